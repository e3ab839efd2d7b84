/*
 * Applies seek bar moves to the erase screen's EraseView, but only while activity.eraseView is
 * non-null. Modes 0 to 2 set the view's offset from progress and echo progress into the size,
 * hardness or opacity label; mode 3 sets the radius and the spacing label. Any other mode ignores
 * moves and acts only on release, setting the threshold and possibly starting an EraseTask.
 */
package app.editor.actions;

import android.widget.SeekBar;

import app.effects.EraseTask;
import app.effects.EraseView;
import belnonor.galdatia.PhotoEditor.Activity.Activity_ErasePhoto;

/**
 * Seek bar handler for the erase screen; the mode selects which setting it changes.
 */
public final class ErasePhotoSeekListener implements SeekBar.OnSeekBarChangeListener {

    public final Activity_ErasePhoto activity;

    // ── Scalar configuration ──────────────────────────────────────────────────
    public final int mode;

    public ErasePhotoSeekListener(Activity_ErasePhoto activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        switch (this.mode) {
            case 0:
                Activity_ErasePhoto activity_ErasePhoto = this.activity;
                EraseView ev = activity_ErasePhoto.eraseView;
                if (ev != null) {
                    // The offset is centred on 150: progress 150 gives 0, 100 gives -50 and 200
                    // gives 50, while the label shows the raw progress.
                    ev.setOffset(progress - 150);
                    // invalidate schedules a redraw so the new value shows.
                    activity_ErasePhoto.eraseView.invalidate();
                    activity_ErasePhoto.sizeLabel.setText(String.valueOf(progress));
                    break;
                }
                break;

            case 1:
                Activity_ErasePhoto activity_ErasePhoto2 = this.activity;
                EraseView ev2 = activity_ErasePhoto2.eraseView;
                if (ev2 != null) {
                    ev2.setOffset(progress - 150);
                    activity_ErasePhoto2.eraseView.invalidate();
                    activity_ErasePhoto2.hardnessLabel.setText(String.valueOf(progress));
                    break;
                }
                break;

            case 2:
                Activity_ErasePhoto activity_ErasePhoto3 = this.activity;
                EraseView ev3 = activity_ErasePhoto3.eraseView;
                if (ev3 != null) {
                    ev3.setOffset(progress - 150);
                    activity_ErasePhoto3.eraseView.invalidate();
                    activity_ErasePhoto3.opacityLabel.setText(String.valueOf(progress));
                    break;
                }
                break;

            case 3:
                Activity_ErasePhoto activity_ErasePhoto4 = this.activity;
                EraseView ev4 = activity_ErasePhoto4.eraseView;
                if (ev4 != null) {
                    // The radius is progress plus 2, so progress 0 still gives a radius of 2.
                    ev4.setRadius(progress + 2);
                    activity_ErasePhoto4.eraseView.invalidate();
                    activity_ErasePhoto4.spacingLabel.setText(String.valueOf(progress));
                    break;
                }
                break;

            default:
                break;
        }
    }

    @Override
    public final void onStartTrackingTouch(SeekBar seekBar) {
        // Reads the mode and does nothing else, so no mode reacts to the start of a drag.
        int i = this.mode;
    }

    @Override
    public final void onStopTrackingTouch(SeekBar seekBar) {
        // Release is ignored for modes 0 to 3; only other modes read the final position here.
        switch (this.mode) {
            case 0:
            case 1:
            case 2:
            case 3:
                break;
            default:
                Activity_ErasePhoto activity_ErasePhoto5 = this.activity;
                EraseView ev5 = activity_ErasePhoto5.eraseView;
                if (ev5 != null) {
                    // This callback has no progress argument, so the position comes from the seek
                    // bar; progress 40 gives a threshold of 50.
                    ev5.setThreshold(seekBar.getProgress() + 10);
                    EraseView ev6 = activity_ErasePhoto5.eraseView;
                    // Start the background pass only when a source is set and none is running
                    if (ev6.source != null && !ev6.busy) {
                        // busy is raised before execute, so a release during a running pass fails
                        // the check above and starts nothing new.
                        ev6.busy = true;
                        new EraseTask(ev6, EraseView.seed, 0).execute(new Void[0]);
                    }
                    break;
                }
                break;
        }
    }
}
