package X1;

import android.os.Handler;
import android.os.Looper;

/**
 * Runs prepared downloads on the downloader (b_2) and takes back those that fail before they
 * start: a marks the download failed and tells its listener on the main thread.
 */
public final class l_2 {
    public static final Handler main = new Handler(Looper.getMainLooper());

    public static void download(m_2 task) {
        b_2.run(task, main);
    }

    public static void a(l_2 owner, m_2 task) {
        task.g(1003);
        if (task.I != null) {
            main.post(() -> task.I.p());
        }
    }
}
