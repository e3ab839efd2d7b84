/*
 * Downloads each request's file over HTTP into its target file. DownloadBuilder.a passes the task
 * to start, which queues run on the pool; DownloadRunner.download calls run directly with its own
 * Handler. run moves the status from 1001 to 1002 or 1003. Progress, completion and failure reach
 * the task's listener (I) only as posts to the given Handler: n(done, total) after each read,
 * o(uri) on success, p() on failure.
 */
package X1;

import android.content.Context;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * The file downloader: b(context) sets it up once, c(name) begins a download request (DownloadBuilder).
 * Downloads run on a small pool; the listener hears of progress, completion and failure on the
 * main thread.
 */
public final class FileDownloader {
    public static FileDownloader instance;
    public static final ExecutorService pool = Executors.newFixedThreadPool(3);
    public final Context context;
    public final Handler main = new Handler(Looper.getMainLooper());

    public FileDownloader(Context context) {
        this.context = context;
    }

    /**
     * Synchronized so that two first calls cannot make two instances; the application context is
     * stored, so a passed activity is not held by the static instance.
     */
    public static synchronized FileDownloader b(Context context) {
        if (instance == null) instance = new FileDownloader(context.getApplicationContext());
        return instance;
    }

    public static DownloadBuilder c(String name) {
        DownloadBuilder request = new DownloadBuilder();
        request.a.F = name;
        return request;
    }

    static void start(DownloadTask task) {
        // When b was never called there is no instance Handler, so a fresh main-looper Handler is
        // used and callbacks still reach the main thread.
        Handler main = instance != null ? instance.main : new Handler(Looper.getMainLooper());
        task.g(1000);
        pool.execute(() -> run(task, main));
    }

    static void run(DownloadTask task, Handler main) {
        task.g(1001);
        try {
            task.c();
            // An existing non-empty target counts as finished unless h asks for replacement; no
            // connection is opened then.
            if (!task.h && task.G.exists() && task.G.length() > 0) {
                finish(task, main);
                return;
            }
            HttpURLConnection connection = (HttpURLConnection) new URL(task.p).openConnection();
            connection.setConnectTimeout(15000);
            connection.setReadTimeout(30000);
            // Any status outside 200–299 is thrown as an IOException, so the catch below marks the
            // task failed; 404 gives 4 here, 206 gives 2 and passes.
            if (connection.getResponseCode() / 100 != 2) {
                int code = connection.getResponseCode();
                connection.disconnect();
                throw new java.io.IOException("HTTP " + code);
            }
            // Without a length header this is -1, so listeners may see a total of -1.
            task.L = connection.getContentLengthLong();
            task.K = 0;
            try (InputStream in = connection.getInputStream(); OutputStream out = new FileOutputStream(task.G)) {
                byte[] buffer = new byte[16384];
                int read;
                while ((read = in.read(buffer)) > 0) {
                    out.write(buffer, 0, read);
                    task.K += read;
                    // The lambda needs effectively final copies, since K keeps growing while
                    // earlier posts still wait on the main thread.
                    long done = task.K, total = task.L;
                    main.post(() -> task.I.n(done, total));
                }
            } finally {
                connection.disconnect();
            }
            finish(task, main);
        } catch (Exception e) {
            task.g(1003);
            // A partly written file would look complete to the next request, so it goes.
            if (task.G != null) task.G.delete();
            main.post(() -> task.I.p());
        }
    }

    static void finish(DownloadTask task, Handler main) {
        // The status reads 1002 on the download thread before the listener hears of it.
        task.g(1002);
        main.post(() -> task.I.o(Uri.fromFile(task.G)));
    }
}
