package download;

/**
 * A download listener in the sticker-pack list's words: showContent on progress, processTempFiles
 * when the zip is in, deleteTempFiles when it failed (app.download.OnTouchListener.of adapts it).
 */
public interface DownloadListener {
    void deleteTempFiles();

    void showContent(int progress);

    void processTempFiles();
}
