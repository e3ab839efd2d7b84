package S0;

import androidx.work.ListenableWorker;

import com.google.common.util.concurrent.ListenableFuture;

/**
 * Runs one worker: o is the worker, A the future of its startWork once started.
 */
public final class l_2 {
    public final ListenableWorker o;
    public ListenableFuture A;

    public l_2(ListenableWorker worker) {
        this.o = worker;
    }
}
