/*
 * Runnable with two modes for the background-changer screen: mode 0 defers the work by posting a
 * TaskRunner in mode 7 onto the preview image's message queue, while any other mode calls
 * processBackground directly.
 */
package app.editor.actions;

import app.tasks.TaskRunner;
import belnonor.galdatia.PhotoEditor.Activity.Activity_BackgroundChanger;

public final class BackgroundChangerRunnable implements Runnable {
    public final int mode;
    public final Activity_BackgroundChanger changer;

    public BackgroundChangerRunnable(Activity_BackgroundChanger activity_BackgroundChanger, int i) {
        this.mode = i;
        this.changer = activity_BackgroundChanger;
    }

    @Override
    public final void run() {
        switch (this.mode) {
            case 0:
                this.changer.previewImage.post(new TaskRunner(this, 7));
                return;
            default:
                this.changer.processBackground();
                return;
        }
    }
}
