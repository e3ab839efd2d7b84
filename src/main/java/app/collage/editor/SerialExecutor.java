/*
 * Wraps each runnable in a UiThreadRunnable given this executor and queues it. execute submits
 * only when active is null, and scheduleNext takes the next wrapper, records it as active and
 * hands it to BaseTask.threadPool.
 */
package app.collage.editor;

import java.util.ArrayDeque;
import java.util.concurrent.Executor;

import common.UiThreadRunnable;

public final class SerialExecutor implements Executor {

    public final ArrayDeque<Runnable> tasks = new ArrayDeque<>();

    public Runnable active;

    public final synchronized void scheduleNext() {
        // An empty queue sets active to null, so the next execute starts the queue again.
        Runnable runnable = this.tasks.poll();
        this.active = runnable;
        if (runnable != null) {
            BaseTask.threadPool.execute(runnable);
        }
    }

    @Override
    public final synchronized void execute(Runnable runnable) {
        this.tasks.offer(new UiThreadRunnable(this, runnable, 23, false));
        // Start the queue if nothing is running yet.
        if (this.active == null) {
            scheduleNext();
        }
    }
}
