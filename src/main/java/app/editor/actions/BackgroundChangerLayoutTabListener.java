package app.editor.actions;

import android.view.View;

import belnonor.galdatia.PhotoEditor.Activity.Activity_BackgroundChanger;

/**
 * Selects the layout-color tab: shows the solid-color button, brings the
 * color tab into focus in the tools container and shows the root layout and
 * the seek bar.
 */
public final class BackgroundChangerLayoutTabListener implements View.OnClickListener {

    private final Activity_BackgroundChanger activity;

    public BackgroundChangerLayoutTabListener(Activity_BackgroundChanger activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Activity_BackgroundChanger a = this.activity;
        // Same order as the other tabs: apply and hide the previous filter views before showing
        // this tab's button.
        a.applyFilter();
        a.hideFilterViews();
        a.solidColorButton.setVisibility(View.VISIBLE);
        // Focus goes to colorTab while the button made visible is solidColorButton.
        a.toolsContainer.requestChildFocus(a.colorTab, a.colorTab);
        a.resetSeekBar();
        a.rootLayout.setVisibility(View.VISIBLE);
        // The seek bar is reset first and only made visible if it is not already.
        if (a.intensitySeekBar.getVisibility() != View.VISIBLE) {
            a.intensitySeekBar.setVisibility(View.VISIBLE);
        }
    }
}
