package b1;

import android.net.Uri;

/**
 * Callback of one file download, called on the main thread: n(downloaded, total) while bytes
 * arrive, o(uri) when the file is complete at uri, p() when the download failed.
 */
public abstract class FileDownloadListener {
    public final int kind;

    public FileDownloadListener(int kind) {
        this.kind = kind;
    }

    public abstract void n(long downloaded, long total);

    public abstract void o(Uri uri);

    public abstract void p();
}
