package androidx.work;

/**
 * WorkManager's Configuration.Provider under the name the application implements: WorkManager
 * asks the application for its configuration when it starts on demand.
 */
public interface b_2 extends Configuration.Provider {
    @Override
    default Configuration getWorkManagerConfiguration() {
        return new Configuration.Builder().setMinimumLoggingLevel(android.util.Log.INFO).build();
    }
}
