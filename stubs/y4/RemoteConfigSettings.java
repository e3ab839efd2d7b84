// Stand-in for Firebase Remote Config's FirebaseRemoteConfigSettings and its builder (one class,
// as the code uses them), under the name the code uses.
package y4;

/** Fetch settings: the minimum seconds between fetches (12 h unless set) and the fetch timeout. */
public final class RemoteConfigSettings {
    public long fetchIntervalSeconds = 43200L;
    public long fetchTimeoutSeconds = 60L;

    public RemoteConfigSettings() {
    }

    /** Copies the configured builder. */
    public RemoteConfigSettings(RemoteConfigSettings builder) {
        fetchIntervalSeconds = builder.fetchIntervalSeconds;
        fetchTimeoutSeconds = builder.fetchTimeoutSeconds;
    }
}
