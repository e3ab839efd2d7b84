/*
 * Selects the splash editor's first tab. It highlights the thirdSwatch button, dims the rest and
 * shows the controls bar. It then loads the toGrayscale result of the source bitmap into the
 * splash view with colorMode -2 and refreshes the color list's adapter. The view setup matches
 * SplashThirdTabListener, which differs only in the swatch it highlights, in keeping the controls
 * hidden and in skipping the list refresh.
 */
package app.editor.actions;

import android.view.View;

import app.editor.panels.SplashEffectAdapter;
import belnonor.galdatia.PhotoEditor.Activity.Activity_SplashEffect;
import belnonor.galdatia.PhotoEditor.Class.Class_SplashView;
import belnonor.galdatia.R;
import util.TintHelper;

/**
 * First tab: highlights its button, shows the controls, switches the splash
 * view to the converted source bitmap (mode -2) and refreshes the color list.
 */
public final class SplashFirstTabListener implements View.OnClickListener {

    private final Activity_SplashEffect activity;

    public SplashFirstTabListener(Activity_SplashEffect activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Activity_SplashEffect a = this.activity;
        a.thirdSwatch.setBackgroundResource(R.drawable.rounded_button_green);
        a.firstSwatch.setBackgroundResource(R.drawable.rounded_button_transparent);
        a.fourthSwatch.setBackgroundResource(R.drawable.rounded_button_transparent);
        a.secondSwatch.setBackgroundResource(R.drawable.rounded_button_transparent);
        TintHelper.setTint(a, R.color.text_color, a.thirdSwatch);
        TintHelper.setTint(a, R.color.input_bg, a.firstSwatch);
        TintHelper.setTint(a, R.color.input_bg, a.fourthSwatch);
        TintHelper.setTint(a, R.color.input_bg, a.secondSwatch);
        a.controlsLayout.setVisibility(View.VISIBLE);
        Class_SplashView sv = Activity_SplashEffect.splashView;
        sv.state = 0;
        // The conversion reads the activity's static sourceBitmap, which this listener leaves
        // unchanged, so repeated clicks start from the same input and the second tab can still
        // restore it.
        Activity_SplashEffect.splashView.sourceBitmap = Activity_SplashEffect.toGrayscale(
                Activity_SplashEffect.sourceBitmap);
        // Matrix values are read before applyShader, so that applyShader runs with the new source
        // and the current transform.
        Activity_SplashEffect.splashView.imageMatrix.getValues(Activity_SplashEffect.splashView.matrixValues);
        Activity_SplashEffect.splashView.applyShader();
        // colorMode is set after applyShader, so the shader is built before the view switches to
        // -2.
        Activity_SplashEffect.splashView.colorMode = -2;
        D0.ListRowAdapter adapter = (SplashEffectAdapter) a.colorList.getAdapter();
        // The adapter is refreshed only when the color list has one; a list without an adapter is
        // skipped instead of failing.
        if (adapter != null) {
            adapter.d();
        }
    }
}
