/*
 * Count-down timer that advances a progress bar on one of three editor screens for five seconds,
 * ticking once a second. Mode 0 drives the background changer, mode 1 the drip editor and any
 * other mode the neon editor. Each tick increments that activity's own counter and sets the bar to
 * counter times 5. The counter lives on the activity, so it carries over between timers unless the
 * activity resets it.
 */
package app.editor.actions;

import android.os.CountDownTimer;
import android.widget.ProgressBar;

import belnonor.galdatia.FreeStyle.Activity.BaseActivity;
import belnonor.galdatia.PhotoEditor.Activity.Activity_BackgroundChanger;
import belnonor.galdatia.PhotoEditor.Activity.Activity_DripEditor;
import belnonor.galdatia.PhotoEditor.Activity.Activity_NeonPhotoEditor;

public final class ProgressCountDownTimer extends CountDownTimer {
    public final int mode;
    public final BaseActivity activity;
    public final ProgressBar progressBar;

    public ProgressCountDownTimer(BaseActivity baseActivity, ProgressBar progressBar, int i) {
        // Runs for 5000 ms with a 1000 ms interval, so onTick fires about five times before
        // onFinish.
        super(5000, 1000);
        this.mode = i;
        this.activity = baseActivity;
        this.progressBar = progressBar;
    }

    @Override
    public final void onFinish() {
        // onFinish does nothing in any mode, so the bar stays where the last tick left it.
        switch (this.mode) {
            case 0:
            default:
        }
    }

    @Override
    public final void onTick(long j) {
        switch (this.mode) {
            case 0:
                Activity_BackgroundChanger activity_BackgroundChanger = (Activity_BackgroundChanger) this.activity;
                activity_BackgroundChanger.selectedTab++;
                ProgressBar progressBar = this.progressBar;
                // Updates the bar only while it reads 90 or less. Counter 3 sets 15; counter 19
                // sets 95 because progress was still 90, and after that later ticks leave the bar
                // alone.
                if (progressBar.getProgress() <= 90) {
                    progressBar.setProgress(activity_BackgroundChanger.selectedTab * 5);
                    return;
                }
                return;
            case 1:
                // Same stepping as mode 0, using the drip editor's currentIndex.
                Activity_DripEditor activity_DripEditor = (Activity_DripEditor) this.activity;
                activity_DripEditor.currentIndex++;
                ProgressBar progressBar2 = this.progressBar;
                if (progressBar2.getProgress() <= 90) {
                    progressBar2.setProgress(activity_DripEditor.currentIndex * 5);
                    return;
                }
                return;
            default:
                // Any mode other than 0 and 1 casts to the neon editor, so a mismatched activity
                // throws ClassCastException on the first tick.
                Activity_NeonPhotoEditor activity_NeonPhotoEditor = (Activity_NeonPhotoEditor) this.activity;
                activity_NeonPhotoEditor.tickCount++;
                ProgressBar progressBar3 = this.progressBar;
                if (progressBar3.getProgress() <= 90) {
                    progressBar3.setProgress(activity_NeonPhotoEditor.tickCount * 5);
                    return;
                }
                return;
        }
    }

    private final void stop() {
        switch (this.mode) {
            case 0:
                return;
            default:
                return;
        }
    }

    private final void reset() {
        switch (this.mode) {
            case 0:
                return;
            default:
                return;
        }
    }

    private final void release() {
        switch (this.mode) {
            case 0:
                return;
            default:
                return;
        }
    }
}
