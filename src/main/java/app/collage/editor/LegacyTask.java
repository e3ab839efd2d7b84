/*
 * Same single-use lifecycle as BaseTask, but without a cancel flag or a serial queue. execute
 * checks status, calls onPreExecute, stores the parameters and submits future straight to the
 * pool, where a type 0 TaskCallable runs doInBackground. A type 0 ResultHandler delivers a
 * SyncResult to onPostExecute and sets status 3.
 */
package app.collage.editor;

import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import concurrent.TaskFuture;
import threading.TaskThreadFactory;
import util.ArrayIndexer;

public abstract class LegacyTask {

    /**
     * With one core thread and a 10-slot queue, tasks run one at a time until the queue fills;
     * then up to 10 threads run, and further submissions are rejected.
     */
    public static final ThreadPoolExecutor threadPool = new ThreadPoolExecutor(1, 10, 10, TimeUnit.SECONDS, new LinkedBlockingQueue<Runnable>(10), new TaskThreadFactory(1));

    public static final ResultHandler handler = new ResultHandler(0);

    public final TaskCallable worker = new TaskCallable(this, 0);

    public final TaskFuture future = new TaskFuture(this, this.worker, 1);

    // 1 = pending, 2 = running, 3 = finished
    public volatile int status = 1;

    public final void execute(Object... params) {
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
        threadPool.execute(this.future);
    }

    public abstract void doInBackground(Object... params);

    public abstract void onPostExecute(Object obj);

    public abstract void onPreExecute();
}
