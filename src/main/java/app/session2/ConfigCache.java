package app.session2;

import e0.b_2;
import e0.e_2;

/**
 * Stored session settings: the preferences they are kept in and the snapshot read from them,
 * which is rebuilt after every edit.
 */
public final class ConfigCache {
    public static final e_2 ENABLED = new e_2("firebase_sessions_enabled");
    public static final e_2 SAMPLING_RATE = new e_2("firebase_sessions_sampling_rate");
    public static final e_2 RESTART_TIMEOUT = new e_2("firebase_sessions_restart_timeout");
    public static final e_2 CACHE_DURATION = new e_2("firebase_sessions_cache_duration");
    public static final e_2 CACHE_UPDATED_TIME = new e_2("firebase_sessions_cache_updated_time");
    public final b_2 preferences = new b_2(false);
    public SessionConfigs configs = new SessionConfigs(null, null, null, null, null);

    public static void applyPreferences(ConfigCache cache, b_2 prefs) {
        cache.configs = new SessionConfigs((Boolean) prefs.a.get(ENABLED), (Double) prefs.a.get(SAMPLING_RATE),
                (Integer) prefs.a.get(RESTART_TIMEOUT), (Integer) prefs.a.get(CACHE_DURATION), (Long) prefs.a.get(CACHE_UPDATED_TIME));
    }

    /** Stores (or, for null, removes) one value; the edit never has to wait. */
    public synchronized Object updateValue(e_2 key, Object value, FetchContinuation continuation) {
        if (key == null) return P5.k.a;
        return new CacheUpdateLambda(value, key, this, continuation).e(preferences, continuation);
    }
}
