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

    /**
     * The listener itself, or the sticker store's and sticker-pack list's listeners (which name
     * the three events their own way, and are ad-completion listeners too) seen as one.
     */
    static OnTouchListener of(Object listener) {
        if (listener instanceof OnTouchListener) {
            return (OnTouchListener) listener;
        }
        if (listener instanceof app.touch.OnTouchListener) {
            app.touch.OnTouchListener store = (app.touch.OnTouchListener) listener;
            return new OnTouchListener() {
                public void onComplete() { store.onReady(); }
                public void onError() { store.onDownloadFailed(); }
                public void onProgress(int progress) { store.onProgressChanged(progress); }
            };
        }
        download.DownloadListener packs = (download.DownloadListener) listener;
        return new OnTouchListener() {
            public void onComplete() { packs.processTempFiles(); }
            public void onError() { packs.deleteTempFiles(); }
            public void onProgress(int progress) { packs.showContent(progress); }
        };
    }
}
