package app.media;

import android.content.Context;

import androidx.work.impl.constraints.trackers.BatteryChargingTracker;

import tasks.TaskExecutor;

/** WorkManager's tracker of whether the device is charging. */
public class AppStateTracker extends BatteryChargingTracker {
    public AppStateTracker(Context context, TaskExecutor executor) {
        super(context, executor);
    }
}
