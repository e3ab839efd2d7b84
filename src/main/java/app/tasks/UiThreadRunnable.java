package app.tasks;

/**
 * A step run on the main thread right after a response has been delivered.
 */
public interface UiThreadRunnable extends Runnable {
}
