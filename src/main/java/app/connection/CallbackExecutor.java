package app.connection;

import java.util.concurrent.Executor;
import java.util.concurrent.TimeUnit;

import app.concurrent.TaskScheduler;

/** Runs callbacks on the task scheduler, each after the given delay unit has passed once. */
public final class CallbackExecutor implements Executor {
    public final TaskScheduler scheduler;
    public final TimeUnit unit;

    public CallbackExecutor(TaskScheduler scheduler, TimeUnit unit) {
        this.scheduler = scheduler;
        this.unit = unit;
    }

    @Override
    public void execute(Runnable command) {
        scheduler.schedule(command, 1, unit);
    }
}
