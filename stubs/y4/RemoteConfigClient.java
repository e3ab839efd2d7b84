// Stand-in for Firebase Remote Config (FirebaseRemoteConfig), under the name the code uses. There is
// no config server here: a fetch brings nothing, so the values are the defaults the app sets.
package y4;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

/** Remote config values: fetched values are activated over the defaults; a fetch finds none. */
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
     * Fetches (when the fetch interval has passed) and activates. With no server the fetch adds no
     * values; the result says whether activating changed the active values.
     */
    public Task<Boolean> fetchAndActivate() {
        return Tasks.call(executor, () -> {
            synchronized (this) {
                long now = System.currentTimeMillis();
                if (now - lastFetchMillis >= settings.fetchIntervalSeconds * 1000L) lastFetchMillis = now;
                if (fetched.equals(activated)) return false;
                activated.clear();
                activated.putAll(fetched);
                return true;
            }
        });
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
