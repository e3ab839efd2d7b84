package app.editor.actions;

import android.app.Dialog;
import android.view.View;

import belnonor.galdatia.PhotoEditor.Activity.Activity_BlurEditor;

/**
 * Restores the opacity seek bar to the editor's last value and dismisses the
 * dialog.
 */
public final class BlurSeekBarResetListener implements View.OnClickListener {

    private final Activity_BlurEditor editor;
    private final Dialog dialog;

    public BlurSeekBarResetListener(Activity_BlurEditor editor, Dialog dialog) {
        this.editor = editor;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        // Restores the progress saved in lastOpacity, discarding the change just made. The dialog
        // closes afterwards.
        Activity_BlurEditor.opacitySeekBar.setProgress(this.editor.lastOpacity);
        this.dialog.dismiss();
    }
}
