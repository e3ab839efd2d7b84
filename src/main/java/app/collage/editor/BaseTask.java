/*
 * Runs a subclass's work once on a worker thread. execute checks status, calls onPreExecute on the
 * calling thread, stores the parameters in worker and queues future on serialExecutor, which feeds
 * the shared threadPool. TaskCallable then runs doInBackground and posts a TaskResult to
 * uiHandler, which calls onPostExecute unless cancelled is set, and then sets status to 3.
 */
package app.collage.editor;

import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;

import concurrent.TaskFuture;
import threading.TaskThreadFactory;
import util.ArrayIndexer;

public abstract class BaseTask {

    public static final ThreadPoolExecutor threadPool;

    public static volatile SerialExecutor serialExecutor = new SerialExecutor();

    public static final ResultHandler uiHandler = new ResultHandler(1);

    public final AtomicBoolean cancelled = new AtomicBoolean();

    // 1 = pending, 2 = running, 3 = finished
    public volatile int status = 1;

    public final AtomicBoolean taskInvoked = new AtomicBoolean();

    public final TaskCallable worker = new TaskCallable(this, 1);

    public final TaskFuture future = new TaskFuture(this, this.worker, 2);

    static {
        // Pool size follows the processor count: 4 processors give 5 core and 9 maximum threads,
        // with extra threads ending after one idle second.
        int availableProcessors = Runtime.getRuntime().availableProcessors();
        LinkedBlockingQueue<Runnable> queue = new LinkedBlockingQueue<>(128);
        TaskThreadFactory threadFactory = new TaskThreadFactory(2);
        threadPool = new ThreadPoolExecutor(availableProcessors + 1, (availableProcessors * 2) + 1, 1, TimeUnit.SECONDS, queue, threadFactory);
    }

    public final void execute(Object... params) {
        // The volatile field is read once, so the checks and the submit use the same executor even
        // if the field is replaced meanwhile.
        SerialExecutor executor = serialExecutor;
        if (this.status != 1) {
            int ordinal = ArrayIndexer.ordinal(this.status);
            if (ordinal == 1) {
                throw new IllegalStateException("Cannot execute task: the task is already running.");
            }
            if (ordinal == 2) {
                throw new IllegalStateException("Cannot execute task: the task has already been executed (a task can be executed only once)");
            }
        }
        this.status = 2;
        onPreExecute();
        this.worker.params = params;
        executor.execute(this.future);
    }

    public abstract void doInBackground(Object... params);

    public abstract void onPostExecute(Object obj);

    public abstract void onPreExecute();
}
