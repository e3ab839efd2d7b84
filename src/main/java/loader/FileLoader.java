package loader;

import android.content.Context;

/**
 * The file downloader (X1.FileDownloader) under the name the frame list uses: with(context) sets it up,
 * load(path) begins the request for one file.
 */
public final class FileLoader {
    public final X1.FileDownloader downloader;

    public FileLoader(X1.FileDownloader downloader) {
        this.downloader = downloader;
    }

    public static FileLoader with(Context context) {
        return new FileLoader(X1.FileDownloader.b(context));
    }

    public static LoadBuilder load(String path) {
        return new LoadBuilder(X1.FileDownloader.c(path));
    }
}
