package scheduling;

import android.content.Context;

import persistence.EventStore;

/** Schedules the sending of stored reports under the config's per-priority settings. */
public final class WorkScheduler {
    public final Context context;
    public final EventStore eventStore;
    public final SchedulerConfig config;

    public WorkScheduler(Context context, EventStore eventStore, SchedulerConfig config) {
        this.context = context;
        this.eventStore = eventStore;
        this.config = config;
    }
}
