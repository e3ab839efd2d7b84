package app.touch;

/**
 * A download listener in the sticker store's words: onProgressChanged, then onReady or
 * onDownloadFailed.
 */
public interface OnTouchListener extends app.download.OnTouchListener {
    void onDownloadFailed();

    void onProgressChanged(int percent);

    void onReady();

    @Override
    default void onComplete() {
        onReady();
    }

    @Override
    default void onError() {
        onDownloadFailed();
    }

    @Override
    default void onProgress(int progress) {
        onProgressChanged(progress);
    }
}
