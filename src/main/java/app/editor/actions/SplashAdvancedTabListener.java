/*
 * Selects the splash editor's fourth tab. It gives the fourth swatch the green background and
 * text_color tint, resets the other three to transparent with the input_bg tint, hides the
 * controls bar and sets the splash view's state to 1.
 */
package app.editor.actions;

import android.view.View;

import belnonor.galdatia.PhotoEditor.Activity.Activity_SplashEffect;
import belnonor.galdatia.R;
import util.TintHelper;

/**
 * Fourth tab: sets the splash view's state to 1, highlights swatch 4 and
 * hides the controls bar.
 */
public final class SplashAdvancedTabListener implements View.OnClickListener {

    private final Activity_SplashEffect activity;

    public SplashAdvancedTabListener(Activity_SplashEffect activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Activity_SplashEffect a = this.activity;
        a.controlsLayout.setVisibility(View.GONE);
        a.fourthSwatch.setBackgroundResource(R.drawable.rounded_button_green);
        a.thirdSwatch.setBackgroundResource(R.drawable.rounded_button_transparent);
        a.firstSwatch.setBackgroundResource(R.drawable.rounded_button_transparent);
        a.secondSwatch.setBackgroundResource(R.drawable.rounded_button_transparent);
        TintHelper.setTint(a, R.color.text_color, a.fourthSwatch);
        TintHelper.setTint(a, R.color.input_bg, a.thirdSwatch);
        TintHelper.setTint(a, R.color.input_bg, a.firstSwatch);
        TintHelper.setTint(a, R.color.input_bg, a.secondSwatch);
        // Unlike the first three tab listeners, which set state 0, this one sets 1 and leaves the
        // source bitmap and colorMode as they were.
        Activity_SplashEffect.splashView.state = 1;
    }
}
