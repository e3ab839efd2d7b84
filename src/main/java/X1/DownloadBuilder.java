package X1;

import java.io.File;

import b1.FileDownloadListener;

/**
 * Builder of one download (a is the download): b(file) sets the target, a(listener) starts it.
 */
public final class DownloadBuilder {
    public final DownloadTask a = new DownloadTask();

    public DownloadBuilder b(File file) {
        a.G = file;
        return this;
    }

    public void a(FileDownloadListener listener) {
        a.I = listener;
        FileDownloader.start(a);
    }
}
