/*
 * Switches the blur editor to its first mode: it highlights the save button, dims undo and eraser,
 * and points the blur view at the original bitmap. Setting hasEdits makes ImageExportTask's mode 1
 * completion keep this source instead of swapping in the blurred bitmap.
 */
package app.editor.actions;

import android.view.View;

import belnonor.galdatia.PhotoEditor.Activity.Activity_BlurEditor;
import belnonor.galdatia.R;

/**
 * First mode: sets {@code hasEdits} and feeds the original, unblurred bitmap
 * into the blur view.
 */
public final class BlurFirstModeListener implements View.OnClickListener {

    private final Activity_BlurEditor editor;

    public BlurFirstModeListener(Activity_BlurEditor editor) {
        this.editor = editor;
    }

    @Override
    public void onClick(View v) {
        Activity_BlurEditor a = this.editor;
        a.saveButton.setBackgroundResource(R.drawable.rounded_button_green);
        a.saveButton.setColorFilter(a.getResources().getColor(R.color.text_color));
        a.undoButton.setColorFilter(a.getResources().getColor(R.color.input_bg));
        a.eraserButton.setColorFilter(a.getResources().getColor(R.color.input_bg));
        a.undoButton.setBackgroundResource(R.drawable.rounded_button_transparent);
        a.eraserButton.setBackgroundResource(R.drawable.rounded_button_transparent);
        a.hasEdits = true;
        // The state is reset and the matrix values are read before applyShader, so that
        // applyShader, called last, sees the new source bitmap and the current transform.
        Activity_BlurEditor.blurView.state = 0;
        Activity_BlurEditor.blurView.sourceBitmap = Activity_BlurEditor.originalBitmap;
        Activity_BlurEditor.blurView.imageMatrix.getValues(Activity_BlurEditor.blurView.matrixValues);
        Activity_BlurEditor.blurView.applyShader();
    }
}
