package app.editor.actions;

import android.view.View;

import belnonor.galdatia.PhotoEditor.Activity.Activity_BackgroundChanger;

/**
 * Selects the image tab: shows the image button, brings it into focus in the
 * tools container and shows the root layout and the seek bar.
 */
public final class BackgroundChangerImageTabListener implements View.OnClickListener {

    private final Activity_BackgroundChanger activity;

    public BackgroundChangerImageTabListener(Activity_BackgroundChanger activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Activity_BackgroundChanger a = this.activity;
        // Apply and hide the previous filter views first, so only the image button remains
        // visible.
        a.applyFilter();
        a.hideFilterViews();
        a.imageButton.setVisibility(View.VISIBLE);
        a.toolsContainer.requestChildFocus(a.imageButton, a.imageButton);
        // The seek bar is reset, then made visible only if it is not already.
        a.resetSeekBar();
        a.rootLayout.setVisibility(View.VISIBLE);
        if (a.intensitySeekBar.getVisibility() != View.VISIBLE) {
            a.intensitySeekBar.setVisibility(View.VISIBLE);
        }
    }
}
