package app.effects;

import android.view.View;

/**
 * Shows (show true) or hides the progress bar of a SegmentTask; posted to the UI thread before and
 * after the segmentation. kind 0 is the only progress display.
 */
public final class ProgressRunnable implements Runnable {
    public final SegmentTask task;
    public final boolean show;
    public final int kind;

    public ProgressRunnable(SegmentTask task, boolean show, int kind) {
        this.task = task;
        this.show = show;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (task.progressBar != null) {
            task.progressBar.setVisibility(show ? View.VISIBLE : View.GONE);
        }
    }
}
