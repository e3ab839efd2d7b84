package download;

import app.download.OnTouchListener;

/**
 * A download listener in the sticker-pack list's words: showContent on progress, processTempFiles
 * when the zip is in, deleteTempFiles when it failed.
 */
public interface DownloadListener extends OnTouchListener {
    void deleteTempFiles();

    void showContent(int progress);

    void processTempFiles();

    @Override
    default void onComplete() {
        processTempFiles();
    }

    @Override
    default void onError() {
        deleteTempFiles();
    }

    @Override
    default void onProgress(int progress) {
        showContent(progress);
    }
}
