/*
 * Exposes WorkManager's network state tracker under this package; construction passes context and
 * executor straight through and adds no state.
 */
package app.media;

import android.content.Context;

import androidx.work.impl.constraints.trackers.NetworkStateTracker;

import tasks.TaskExecutor;

/** WorkManager's tracker of the network state. */
public class SystemStateTracker extends NetworkStateTracker {
    public SystemStateTracker(Context context, TaskExecutor executor) {
        super(context, executor);
    }
}
