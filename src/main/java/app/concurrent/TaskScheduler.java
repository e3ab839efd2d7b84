/*
 * Single shared scheduler backed by one daemon thread, so delayed tasks run one at a time and this
 * thread does not keep the process alive.
 */
package app.concurrent;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

/** The process's scheduler of background tasks. */
public final class TaskScheduler {
    public static final TaskScheduler INSTANCE = new TaskScheduler();
    public final ScheduledExecutorService executor = Executors.newSingleThreadScheduledExecutor(r -> {
        Thread t = new Thread(r, "task-scheduler");
        t.setDaemon(true);
        return t;
    });

    public void schedule(Runnable task, long delay, TimeUnit unit) {
        executor.schedule(task, delay, unit);
    }
}
