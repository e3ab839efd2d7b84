/*
 * Handles the stroke-radius tab. It clears the highlight on all three tool buttons, resets zoom to
 * 1 and sizes both the blur view's brush and the brush preview from the size seek bar, then refits
 * the image and rebuilds the mask.
 */
package app.editor.actions;

import android.view.View;

import belnonor.galdatia.PhotoEditor.Activity.Activity_BlurEditor;
import belnonor.galdatia.R;

/** Stroke-radius tab of the blur toolbar. */
public final class BlurRadiusListener implements View.OnClickListener {

    private final Activity_BlurEditor editor;

    public BlurRadiusListener(Activity_BlurEditor editor) {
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
        // Assigning zoom and reading it back in one expression makes z exactly 1, so the divisions
        // below leave the radius unscaled.
        float z = Activity_BlurEditor.blurView.zoom = 1.0f;
        // The +10 keeps the radius above zero: progress 0 gives 10, and progress 20 gives (20 +
        // 10) / 1 = 30 for both the brush width and the preview ratio.
        float r = (Activity_BlurEditor.sizeSeekBar.getProgress() + 10) / z;
        Activity_BlurEditor.blurView.brushWidth = r;
        float w = (Activity_BlurEditor.sizeSeekBar.getProgress() + 10) / z;
        Activity_BlurEditor.blurBrushView.setShapeRadiusRatio(w);
        Activity_BlurEditor.blurView.fitImageToView();
        Activity_BlurEditor.blurView.updateBlurMask();
    }
}
