/*
 * A Runnable that either defers work onto the middle drip view's message queue or processes the
 * editor's source image at once. Which one happens depends on the mode given when the task is
 * built.
 */
package app.editor.actions;

import app.tasks.TaskRunner;
import belnonor.galdatia.PhotoEditor.Activity.Activity_DripEditor;

public final class DelayedEditorTask implements Runnable {

    public final Activity_DripEditor editor;

    public final int mode;

    public DelayedEditorTask(
            final Activity_DripEditor editor,
            final int mode) {
        this.mode = mode;
        this.editor = editor;
    }

    @Override
    public final void run() {
        // Mode 0 posts a TaskRunner that wraps this same task with the value 10. Every other mode,
        // such as 1, calls processSourceImage directly.
        switch (this.mode) {
            case 0:
                this.editor.middleDripView.post(new TaskRunner(
                        this,
                        10));
                break;
            default:
                Activity_DripEditor.processSourceImage(this.editor);
        }
    }
}
