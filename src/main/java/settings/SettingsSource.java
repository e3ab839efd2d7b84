package settings;

/** Schedules later sending of stored jobs. */
public interface SettingsSource {
}
