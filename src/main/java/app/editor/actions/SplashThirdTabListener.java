/*
 * Selects the splash editor's third tab. It highlights the secondSwatch button, dims the other
 * three, hides the controls bar and loads the toGrayscale result of the source bitmap into the
 * splash view with colorMode -2. The view setup is the same as in SplashFirstTabListener, but the
 * controls stay hidden and the color list is not refreshed.
 */
package app.editor.actions;

import android.view.View;

import belnonor.galdatia.PhotoEditor.Activity.Activity_SplashEffect;
import belnonor.galdatia.PhotoEditor.Class.Class_SplashView;
import belnonor.galdatia.R;
import util.TintHelper;

/**
 * Third tab: switches the splash view to the converted source bitmap (mode -2) and hides the controls. */
public final class SplashThirdTabListener implements View.OnClickListener {

    private final Activity_SplashEffect activity;

    public SplashThirdTabListener(Activity_SplashEffect activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Activity_SplashEffect a = this.activity;
        // The swatch fields do not follow tab order: this tab highlights secondSwatch, the first
        // tab thirdSwatch and the second tab firstSwatch.
        a.secondSwatch.setBackgroundResource(R.drawable.rounded_button_green);
        a.firstSwatch.setBackgroundResource(R.drawable.rounded_button_transparent);
        a.fourthSwatch.setBackgroundResource(R.drawable.rounded_button_transparent);
        a.thirdSwatch.setBackgroundResource(R.drawable.rounded_button_transparent);
        TintHelper.setTint(a, R.color.text_color, a.secondSwatch);
        TintHelper.setTint(a, R.color.input_bg, a.firstSwatch);
        TintHelper.setTint(a, R.color.input_bg, a.fourthSwatch);
        TintHelper.setTint(a, R.color.input_bg, a.thirdSwatch);
        a.controlsLayout.setVisibility(View.GONE);
        Class_SplashView sv = Activity_SplashEffect.splashView;
        // State 0 clears the state 1 that SplashAdvancedTabListener may have set.
        sv.state = 0;
        // The static sourceBitmap itself is not replaced, so switching to the second tab later can
        // still restore the unconverted image.
        Activity_SplashEffect.splashView.sourceBitmap = Activity_SplashEffect.toGrayscale(
                Activity_SplashEffect.sourceBitmap);
        Activity_SplashEffect.splashView.imageMatrix.getValues(Activity_SplashEffect.splashView.matrixValues);
        Activity_SplashEffect.splashView.applyShader();
        // colorMode is set after applyShader, so the shader is built before the view reports -2.
        Activity_SplashEffect.splashView.colorMode = -2;
    }
}
