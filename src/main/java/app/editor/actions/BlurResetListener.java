/*
 * Resets the blur editor's tools: it drops the highlight from the save, undo and eraser buttons
 * and restores the blur view at zoom 1. The same view reset runs at the end of ImageExportTask's
 * mode 1 completion.
 */
package app.editor.actions;

import android.view.View;

import belnonor.galdatia.PhotoEditor.Activity.Activity_BlurEditor;
import belnonor.galdatia.R;

/**
 * Clears the tool highlights and resets the blur view with zoom=1.
 */
public final class BlurResetListener implements View.OnClickListener {

    private final Activity_BlurEditor editor;

    public BlurResetListener(Activity_BlurEditor editor) {
        this.editor = editor;
    }

    @Override
    public void onClick(View v) {
        Activity_BlurEditor a = this.editor;
        a.saveButton.setBackgroundResource(R.drawable.rounded_button_transparent);
        a.undoButton.setBackgroundResource(R.drawable.rounded_button_transparent);
        a.eraserButton.setBackgroundResource(R.drawable.rounded_button_transparent);
        a.saveButton.setColorFilter(a.getResources().getColor(R.color.input_bg));
        a.undoButton.setColorFilter(a.getResources().getColor(R.color.input_bg));
        a.eraserButton.setColorFilter(a.getResources().getColor(R.color.input_bg));
        // Paints are set up first and zoom is set to 1 before fitImageToView, so the fit, mask and
        // stroke-width updates all work from the reset values.
        Activity_BlurEditor.blurView.setupPaints();
        Activity_BlurEditor.blurView.zoom = 1.0f;
        Activity_BlurEditor.blurView.fitImageToView();
        Activity_BlurEditor.blurView.updateBlurMask();
        Activity_BlurEditor.blurView.updateStrokeWidth();
    }
}
