package X1;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

/**
 * Where downloads run: a() the downloader's shared pool, d a single thread for downloads that
 * must not share it.
 */
public final class DownloadExecutors {
    public static final Executor d = Executors.newSingleThreadExecutor();

    public static Executor a() {
        return FileDownloader.pool;
    }
}
