package app.editor.actions;

import android.view.View;

import belnonor.galdatia.PhotoEditor.Activity.Activity_BackgroundChanger;

/**
 * Blur tab of the background changer: bakes the previous tab's filter, then shows the texture
 * button and the intensity bar, as the other tabs do for theirs.
 */
public final class BackgroundChangerBlurTabListener implements View.OnClickListener {
    public final Activity_BackgroundChanger activity;

    public BackgroundChangerBlurTabListener(Activity_BackgroundChanger activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Activity_BackgroundChanger a = this.activity;
        a.applyFilter();
        a.hideFilterViews();
        a.textureButton.setVisibility(View.VISIBLE);
        a.toolsContainer.requestChildFocus(a.blurTab, a.blurTab);
        a.resetSeekBar();
        a.rootLayout.setVisibility(View.VISIBLE);
        if (a.intensitySeekBar.getVisibility() != View.VISIBLE) {
            a.intensitySeekBar.setVisibility(View.VISIBLE);
        }
    }
}
