/*
 * Starts the blur export task in mode 1 for the blur editor, then closes the dialog whose button
 * was clicked.
 */
package app.editor.actions;

import android.app.Dialog;
import android.view.View;

import belnonor.galdatia.PhotoEditor.Activity.Activity_BlurEditor;

/**
 * Starts the blur pass via {@link ImageExportTask} mode 1 and dismisses the
 * dialog.
 */
public final class BlurApplyDialogListener implements View.OnClickListener {

    private final Activity_BlurEditor editor;
    private final Dialog dialog;

    public BlurApplyDialogListener(Activity_BlurEditor editor, Dialog dialog) {
        this.editor = editor;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        // execute() returns at once and the task shows its own progress dialog in onPreExecute, so
        // this dialog can be dismissed straight away.
        new ImageExportTask(this.editor, 1).execute();
        this.dialog.dismiss();
    }
}
