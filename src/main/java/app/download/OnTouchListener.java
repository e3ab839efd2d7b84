package app.download;

/**
 * Hears how a download goes (the request's touchListener): progress in percent, then completion
 * or failure, on the main thread. handle(p) is the progress hand-off DispatchRunnable uses.
 */
public interface OnTouchListener {
    void onComplete();

    void onError();

    void onProgress(int progress);

    default void handle(int progress) {
        onProgress(progress);
    }
}
