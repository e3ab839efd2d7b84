package app.session2;

/**
 * Session settings kept in a ConfigCache. There is no settings server here, so an update only
 * records when the settings were last refreshed.
 */
public final class ConfigSettings {
    public final ConfigCache cache = new ConfigCache();

    public Object updateSettings(StepContinuation continuation) {
        return cache.updateValue(ConfigCache.CACHE_UPDATED_TIME, System.currentTimeMillis(), null);
    }
}
