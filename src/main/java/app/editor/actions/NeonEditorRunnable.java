package app.editor.actions;

import app.tasks.TaskRunner;
import belnonor.galdatia.PhotoEditor.Activity.Activity_NeonPhotoEditor;

/**
 * Mode 0 updates the editor directly; any other mode posts the work to its container view.
 */
public final class NeonEditorRunnable implements Runnable {

    // ── Scalar configuration ──────────────────────────────────────────────────
    public final int mode;

    // ── Collections & framework references ────────────────────────────────────
    public final Activity_NeonPhotoEditor editor;

    public NeonEditorRunnable(Activity_NeonPhotoEditor editor, int mode) {
        this.mode = mode;
        this.editor = editor;
    }

    /**
     * Mode 0 calls update directly on the current thread. Any other mode queues TaskRunner 15 on
     * the container, so it runs later on the UI thread.
     */
    @Override
    public final void run() {
        switch (this.mode) {
            case 0:
                Activity_NeonPhotoEditor.update(this.editor);
                break;
            default:
                this.editor.mainLayout.post(new TaskRunner(this, 15));
                break;
        }
    }
}
