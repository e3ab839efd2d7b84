/*
 * Confirms leaving the photo editor from a dialog. It closes the dialog first, then sets the
 * editor's mode field to 0 and finishes the activity, so the dialog is gone before finish is
 * called.
 */
package app.editor.actions;

import android.app.Dialog;
import android.view.View;

import belnonor.galdatia.PhotoEditor.Activity.Activity_PhotoEditor;

public final class ExitConfirmListener implements View.OnClickListener {

    public final Dialog dialog;
    public final Activity_PhotoEditor editor;

    public ExitConfirmListener(Activity_PhotoEditor editor, Dialog dialog) {
        this.editor = editor;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
        // mode 0 ignores back presses while the activity finishes.
        editor.mode = 0;
        editor.finish();
    }
}
