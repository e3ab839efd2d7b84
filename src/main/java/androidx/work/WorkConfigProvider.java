package androidx.work;

/**
 * WorkManager's Configuration.Provider as the application implements it: WorkManager
 * asks the application for its configuration when it starts on demand.
 */
public interface WorkConfigProvider extends Configuration.Provider {
    @Override
    default Configuration getWorkManagerConfiguration() {
        return new Configuration.Builder().setMinimumLoggingLevel(android.util.Log.INFO).build();
    }
}
