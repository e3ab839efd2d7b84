/*
 * Two-mode runnable for the profile-frame screen: mode 0 posts a TaskRunner in mode 17 onto the
 * preview view's queue, deferring the work until the view handles it; any other mode calls
 * loadPreview on the frame directly.
 */
package app.editor.actions;

import app.tasks.TaskRunner;
import belnonor.galdatia.PhotoEditor.Activity.Activity_ProfileFrame;

public final class ProfileFrameRunnable implements Runnable {
    public final int mode;
    public final Activity_ProfileFrame frame;

    public ProfileFrameRunnable(Activity_ProfileFrame activity_ProfileFrame, int i) {
        this.mode = i;
        this.frame = activity_ProfileFrame;
    }

    @Override
    public final void run() {
        switch (this.mode) {
            case 0:
                this.frame.previewView.post(new TaskRunner(this, 17));
                return;
            default:
                Activity_ProfileFrame.loadPreview(this.frame);
                return;
        }
    }
}
