package androidx.work;

/**
 * WorkManager's Logger: d() the logger in use, b a debug line, c an info
 * line, each with any throwables.
 */
public final class WorkLog {
    static final String TAG = "WM-Internals";
    public final Logger logger;

    public WorkLog(Logger logger) {
        this.logger = logger;
    }

    public static WorkLog d() {
        return new WorkLog(Logger.get());
    }

    public void b(Throwable... throwables) {
        logger.debug(TAG, "work step", throwables);
    }

    public void c(Throwable... throwables) {
        logger.info(TAG, "work step", throwables);
    }
}
