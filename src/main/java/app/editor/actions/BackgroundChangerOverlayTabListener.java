package app.editor.actions;

import android.view.View;

import belnonor.galdatia.PhotoEditor.Activity.Activity_BackgroundChanger;

/**
 * Selects the gradient tab: shows the gradient button, brings it into focus
 * in the tools container and shows the root layout and the seek bar.
 */
public final class BackgroundChangerOverlayTabListener implements View.OnClickListener {

    private final Activity_BackgroundChanger activity;

    public BackgroundChangerOverlayTabListener(Activity_BackgroundChanger activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Activity_BackgroundChanger a = this.activity;
        // Apply and hide the previous filter views first, so only the gradient button is left
        // visible.
        a.applyFilter();
        a.hideFilterViews();
        a.gradientButton.setVisibility(View.VISIBLE);
        a.toolsContainer.requestChildFocus(a.gradientButton, a.gradientButton);
        // The seek bar is reset before being shown, so this tab starts from the reset value.
        a.resetSeekBar();
        a.rootLayout.setVisibility(View.VISIBLE);
        if (a.intensitySeekBar.getVisibility() != View.VISIBLE) {
            a.intensitySeekBar.setVisibility(View.VISIBLE);
        }
    }
}
