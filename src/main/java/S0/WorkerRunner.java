package S0;

import androidx.work.ListenableWorker;

import com.google.common.util.concurrent.ListenableFuture;

/**
 * Runs one worker: o is the worker, A the future of its startWork once started.
 */
public final class WorkerRunner {
    public final ListenableWorker o;
    public ListenableFuture A;

    public WorkerRunner(ListenableWorker worker) {
        this.o = worker;
    }
}
