package app.session2;

import e0.EditablePreferences;
import e0.PreferenceKey;
import kotlin.Unit;

/**
 * Stored session settings: the preferences they are kept in and the snapshot read from them,
 * which is rebuilt after every edit.
 */
public final class ConfigCache {
    public static final PreferenceKey ENABLED = new PreferenceKey("firebase_sessions_enabled");
    public static final PreferenceKey SAMPLING_RATE = new PreferenceKey("firebase_sessions_sampling_rate");
    public static final PreferenceKey RESTART_TIMEOUT = new PreferenceKey("firebase_sessions_restart_timeout");
    public static final PreferenceKey CACHE_DURATION = new PreferenceKey("firebase_sessions_cache_duration");
    public static final PreferenceKey CACHE_UPDATED_TIME = new PreferenceKey("firebase_sessions_cache_updated_time");
    public final EditablePreferences preferences = new EditablePreferences(false);
    public SessionConfigs configs = new SessionConfigs(null, null, null, null, null);

    public static void applyPreferences(ConfigCache cache, EditablePreferences prefs) {
        cache.configs = new SessionConfigs((Boolean) prefs.a.get(ENABLED), (Double) prefs.a.get(SAMPLING_RATE),
                (Integer) prefs.a.get(RESTART_TIMEOUT), (Integer) prefs.a.get(CACHE_DURATION), (Long) prefs.a.get(CACHE_UPDATED_TIME));
    }

    /** Stores (or, for null, removes) one value; the edit never has to wait. */
    public synchronized Object updateValue(PreferenceKey key, Object value, FetchContinuation continuation) {
        if (key == null) return Unit.INSTANCE;
        return new CacheUpdateLambda(value, key, this, continuation).invoke(preferences, continuation);
    }
}
