// Stand-in for Firebase Remote Config (FirebaseRemoteConfig), under the name the code uses. There is
// no config server here: a fetch reads the values from a plain JSON file, the one the setting
// (system property "galdatia.remoteconfig", default stubs/remote-config.json) names. A missing or
// empty file brings no values, so the app has only its defaults and its ads stay off.
package y4;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import org.json.JSONObject;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

/** Remote config values: fetched values are activated over the defaults; a fetch reads the config file. */
public final class RemoteConfigClient {
    public final Executor executor = Executors.newSingleThreadExecutor(r -> {
        // A daemon thread, so a pending task never keeps the process alive.
        Thread t = new Thread(r, "remote-config");
        t.setDaemon(true);
        return t;
    });
    public final Map<String, String> defaults = new HashMap<>();
    public final Map<String, String> activated = new HashMap<>();
    public final Map<String, String> fetched = new HashMap<>();
    public RemoteConfigSettings settings = new RemoteConfigSettings();
    public long lastFetchMillis;
    public boolean initialized;

    /** Loads the stored values once; the stand-in keeps them in memory, so only the flag is set. */
    public synchronized Task<Void> ensureInitialized() {
        initialized = true;
        return Tasks.forResult(null);
    }

    public synchronized Void setConfigSettings(RemoteConfigSettings settings) {
        this.settings = settings;
        return null;
    }

    /**
     * Fetches (when the fetch interval has passed) and activates. The fetch takes the config file's
     * values; the result says whether activating changed the active values.
     */
    public Task<Boolean> fetchAndActivate() {
        return Tasks.call(executor, () -> {
            synchronized (this) {
                long now = System.currentTimeMillis();
                if (now - lastFetchMillis >= settings.fetchIntervalSeconds * 1000L) {
                    lastFetchMillis = now;
                    fetched.clear();
                    fetched.putAll(serverValues());
                }
                if (fetched.equals(activated)) return false;
                activated.clear();
                activated.putAll(fetched);
                return true;
            }
        });
    }

    /** The config "server": the string values of the JSON object in the configured file, if any. */
    static Map<String, String> serverValues() throws Exception {
        File file = new File(System.getProperty("galdatia.remoteconfig", "stubs/remote-config.json"));
        Map<String, String> values = new HashMap<>();
        String text = file.isFile() ? new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8).trim() : "";
        if (text.isEmpty()) return values;
        JSONObject json = new JSONObject(text);
        for (Iterator<String> keys = json.keys(); keys.hasNext(); ) {
            String key = keys.next();
            values.put(key, json.getString(key));
        }
        return values;
    }

    /** Whether activated (fetched) values are present, i.e. the server's config is in force. */
    public synchronized boolean b() {
        return !activated.isEmpty();
    }

    /** The string for a key: activated value, else default, else "" (as remote config answers). */
    public synchronized String c(String key) {
        String v = activated.get(key);
        if (v == null) v = defaults.get(key);
        return v == null ? "" : v;
    }
}
