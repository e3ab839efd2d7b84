package androidx.work;

/**
 * WorkManager's Logger under its short name: d() the logger in use, b a debug line, c an info
 * line, each with any throwables.
 */
public final class p_2 {
    static final String TAG = "WM-Internals";
    public final Logger logger;

    public p_2(Logger logger) {
        this.logger = logger;
    }

    public static p_2 d() {
        return new p_2(Logger.get());
    }

    public void b(Throwable... throwables) {
        logger.debug(TAG, "work step", throwables);
    }

    public void c(Throwable... throwables) {
        logger.info(TAG, "work step", throwables);
    }
}
