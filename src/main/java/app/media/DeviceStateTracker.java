package app.media;

import android.content.Context;

import androidx.work.impl.constraints.trackers.BatteryNotLowTracker;

import tasks.TaskExecutor;

/** WorkManager's tracker of whether the battery is not low. */
public class DeviceStateTracker extends BatteryNotLowTracker {
    public DeviceStateTracker(Context context, TaskExecutor executor) {
        super(context, executor);
    }
}
