package app.crashlog;

import java.util.ArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * The crash log of this run: entries stamped in milliseconds since startTime, written by the
 * worker's single thread in the order they were logged.
 */
public final class ReportState {
    public final long startTime = System.currentTimeMillis();
    public final Worker worker = new Worker();
    public final ArrayList<String> entries = new ArrayList<>();

    /** The single thread that writes entries. */
    public static final class Worker {
        public final ExecutorService queue = Executors.newSingleThreadExecutor();
    }
}
