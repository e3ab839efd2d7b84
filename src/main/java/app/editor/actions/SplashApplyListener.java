/*
 * Resets the splash editor's tabs and view. It hides the controls, drops the highlight from all
 * four swatches and brings the splash view back to zoom 1, with a brush width taken from the
 * radius seek bar, before refitting the image and updating the brush.
 */
package app.editor.actions;

import android.view.View;

import belnonor.galdatia.PhotoEditor.Activity.Activity_SplashEffect;
import belnonor.galdatia.PhotoEditor.Class.Class_SplashView;
import belnonor.galdatia.R;
import util.TintHelper;

/**
 * Clears the tab highlights, hides the controls, resets the zoom to 1 and
 * sets the brush width from the radius seek bar.
 */
public final class SplashApplyListener implements View.OnClickListener {

    private final Activity_SplashEffect activity;

    public SplashApplyListener(Activity_SplashEffect activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Activity_SplashEffect a = this.activity;
        a.controlsLayout.setVisibility(View.GONE);
        a.secondSwatch.setBackgroundResource(R.drawable.rounded_button_transparent);
        a.firstSwatch.setBackgroundResource(R.drawable.rounded_button_transparent);
        a.fourthSwatch.setBackgroundResource(R.drawable.rounded_button_transparent);
        a.thirdSwatch.setBackgroundResource(R.drawable.rounded_button_transparent);
        TintHelper.setTint(a, R.color.input_bg, a.secondSwatch);
        TintHelper.setTint(a, R.color.input_bg, a.firstSwatch);
        TintHelper.setTint(a, R.color.input_bg, a.fourthSwatch);
        TintHelper.setTint(a, R.color.input_bg, a.thirdSwatch);
        Class_SplashView splash = Activity_SplashEffect.splashView;
        // Zoom is set before the width is computed because the width is divided by it: with zoom
        // 1, progress 25 gives (25 + 10) / 1 = 35, and progress 0 still gives 10.
        splash.zoom = 1.0f;
        splash.brushWidth = (Activity_SplashEffect.radiusSeekBar.getProgress() + 10) / splash.zoom;
        splash.fitImageToView();
        splash.updateBrush();
    }
}
