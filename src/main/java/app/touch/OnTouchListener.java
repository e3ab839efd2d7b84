package app.touch;

/**
 * A download listener in the sticker store's words: onProgressChanged, then onReady or
 * onDownloadFailed (app.download.OnTouchListener.of adapts it).
 */
public interface OnTouchListener {
    void onDownloadFailed();

    void onProgressChanged(int percent);

    void onReady();
}
