package app.media;

import android.content.Context;

import androidx.work.impl.constraints.trackers.StorageNotLowTracker;

import tasks.TaskExecutor;

/** WorkManager's tracker of whether storage is not low. */
public class EnvironmentStateTracker extends StorageNotLowTracker {
    public EnvironmentStateTracker(Context context, TaskExecutor executor) {
        super(context, executor);
    }
}
