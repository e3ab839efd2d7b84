package X1;

import android.net.Uri;

import java.io.File;

/**
 * Names a download's target file: i takes the name the server path gives, c the name the request
 * was made under; both place it in dir, or in the downloader's files folder when dir is null.
 */
public final class DownloadFileNamer {
    public static File i(DownloadTask task, File dir) {
        String name = Uri.parse(task.p).getLastPathSegment();
        return c(name == null || name.isEmpty() ? "download" : name, task, dir);
    }

    public static File c(String name, DownloadTask task, File dir) {
        File folder = dir != null ? dir : FileDownloader.instance.context.getFilesDir();
        return new File(folder, new File(name).getName());
    }
}
