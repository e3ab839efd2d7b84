/*
 * Switches the blur editor to its second mode: it highlights the undo button, dims save and
 * eraser, and points the blur view at the blurred bitmap. Clearing hasEdits lets ImageExportTask's
 * mode 1 completion push each freshly blurred bitmap into the view.
 */
package app.editor.actions;

import android.view.View;

import belnonor.galdatia.PhotoEditor.Activity.Activity_BlurEditor;
import belnonor.galdatia.R;

/**
 * Second mode: clears {@code hasEdits} and feeds the blurred bitmap into the
 * blur view.
 */
public final class BlurSecondModeListener implements View.OnClickListener {

    private final Activity_BlurEditor editor;

    public BlurSecondModeListener(Activity_BlurEditor editor) {
        this.editor = editor;
    }

    @Override
    public void onClick(View v) {
        Activity_BlurEditor a = this.editor;
        a.undoButton.setBackgroundResource(R.drawable.rounded_button_green);
        a.undoButton.setColorFilter(a.getResources().getColor(R.color.text_color));
        a.saveButton.setColorFilter(a.getResources().getColor(R.color.input_bg));
        a.eraserButton.setColorFilter(a.getResources().getColor(R.color.input_bg));
        a.saveButton.setBackgroundResource(R.drawable.rounded_button_transparent);
        a.eraserButton.setBackgroundResource(R.drawable.rounded_button_transparent);
        a.hasEdits = false;
        Activity_BlurEditor.blurView.state = 0;
        // blurredBitmap is the static field that ImageExportTask's mode 1 assigns, so this shows
        // the output of the latest blur pass that has finished.
        Activity_BlurEditor.blurView.sourceBitmap = Activity_BlurEditor.blurredBitmap;
        Activity_BlurEditor.blurView.imageMatrix.getValues(Activity_BlurEditor.blurView.matrixValues);
        Activity_BlurEditor.blurView.applyShader();
    }
}
