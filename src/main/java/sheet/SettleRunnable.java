package sheet;

import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

import app.tasks.TaskRunner;
import drag.DragTracker;

/**
 * Moves a bottom sheet a step toward targetState every frame (TaskRunner kind 22) until its drag
 * tracker has settled.
 */
public final class SettleRunnable {
    public final View view;
    public final Object behavior;
    public final DragTracker dragTracker;
    public int targetState;
    public boolean isPosted;

    public SettleRunnable(View view, BottomSheetBehavior behavior, DragTracker dragTracker) {
        this.view = view;
        this.behavior = behavior;
        this.dragTracker = dragTracker;
    }

    public void continueSettling(int state) {
        targetState = state;
        if (!isPosted) {
            isPosted = true;
            view.postOnAnimation(new TaskRunner(this, 22));
        }
    }
}
