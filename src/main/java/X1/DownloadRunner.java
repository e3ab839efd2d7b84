package X1;

import android.os.Handler;
import android.os.Looper;

/**
 * Runs prepared downloads on the downloader (FileDownloader) and takes back those that fail before they
 * start: a marks the download failed and tells its listener on the main thread.
 */
public final class DownloadRunner {
    public static final Handler main = new Handler(Looper.getMainLooper());

    public static void download(DownloadTask task) {
        FileDownloader.run(task, main);
    }

    public static void a(DownloadRunner owner, DownloadTask task) {
        task.g(1003);
        if (task.I != null) {
            main.post(() -> task.I.p());
        }
    }
}
