/*
 * Handles the blur toolbar's close button by running the editor's back handling and then finishing
 * it.
 */
package app.editor.actions;

import android.view.View;

import belnonor.galdatia.PhotoEditor.Activity.Activity_BlurEditor;

/** Close / back path from the blur toolbar. */
public final class BlurEditorCloseListener implements View.OnClickListener {

    private final Activity_BlurEditor editor;

    public BlurEditorCloseListener(Activity_BlurEditor editor) {
        this.editor = editor;
    }

    @Override
    public void onClick(View v) {
        this.editor.onBackPressed();
        // finish() runs unconditionally after onBackPressed, so the editor closes whatever the
        // back handling does.
        this.editor.finish();
    }
}
