package app.crashlog;

import com.google.android.gms.tasks.TaskCompletionSource;

/**
 * Settings being fetched: state holds the settings, scheduler acts on them once they are in,
 * completion is set when the fetch is over; finish marks the holder done.
 */
public final class TaskHolder {
    public final Scheduler scheduler;
    public final State state = new State();
    public final TaskCompletionSource completion = new TaskCompletionSource();
    public volatile boolean finished;

    public TaskHolder(Scheduler scheduler) {
        this.scheduler = scheduler;
    }

    public static void finish(TaskHolder holder) {
        holder.finished = true;
    }

    /** The settings as last read. */
    public static final class State {
        public volatile Object value;
    }

    /** Does the work that waits for the settings. */
    public interface Scheduler {
        void schedule(Object tag, Object settings);
    }
}
