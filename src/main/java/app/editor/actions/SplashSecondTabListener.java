/*
 * Selects the splash editor's second tab. It highlights the firstSwatch button, dims the other
 * three, hides the controls bar and puts the source bitmap back into the splash view with
 * colorMode -1. Unlike the first and third tab listeners, it passes sourceBitmap directly rather
 * than through toGrayscale.
 */
package app.editor.actions;

import android.view.View;

import belnonor.galdatia.PhotoEditor.Activity.Activity_SplashEffect;
import belnonor.galdatia.PhotoEditor.Class.Class_SplashView;
import belnonor.galdatia.R;
import util.TintHelper;

/**
 * Second tab: switches the splash view back to the source bitmap (mode -1) and hides the controls. */
public final class SplashSecondTabListener implements View.OnClickListener {

    private final Activity_SplashEffect activity;

    public SplashSecondTabListener(Activity_SplashEffect activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Activity_SplashEffect a = this.activity;
        a.firstSwatch.setBackgroundResource(R.drawable.rounded_button_green);
        a.thirdSwatch.setBackgroundResource(R.drawable.rounded_button_transparent);
        a.fourthSwatch.setBackgroundResource(R.drawable.rounded_button_transparent);
        a.secondSwatch.setBackgroundResource(R.drawable.rounded_button_transparent);
        TintHelper.setTint(a, R.color.text_color, a.firstSwatch);
        TintHelper.setTint(a, R.color.input_bg, a.thirdSwatch);
        TintHelper.setTint(a, R.color.input_bg, a.fourthSwatch);
        TintHelper.setTint(a, R.color.input_bg, a.secondSwatch);
        a.controlsLayout.setVisibility(View.GONE);
        Class_SplashView splash = Activity_SplashEffect.splashView;
        // State 0 is restored first, undoing the state 1 that SplashAdvancedTabListener sets.
        splash.state = 0;
        splash.sourceBitmap = Activity_SplashEffect.sourceBitmap;
        // The matrix values are read into matrixValues before applyShader, so that it runs with
        // the current transform and the new source.
        splash.imageMatrix.getValues(splash.matrixValues);
        splash.applyShader();
        // colorMode changes only after the shader is rebuilt, the same order the other tab
        // listeners use.
        splash.colorMode = -1;
    }
}
