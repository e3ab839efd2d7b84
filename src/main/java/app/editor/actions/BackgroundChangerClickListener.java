/*
 * Click handler that commits the current filter on the background-changer screen and returns its
 * UI to the tool-selection state: filter views hidden, pattern button shown and focused, seek bar
 * reset and made visible.
 */
package app.editor.actions;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import belnonor.galdatia.PhotoEditor.Activity.Activity_BackgroundChanger;

public final class BackgroundChangerClickListener implements View.OnClickListener {
    public final Activity_BackgroundChanger activity;

    public BackgroundChangerClickListener(final Activity_BackgroundChanger activity_BackgroundChanger) {
        this.activity = activity_BackgroundChanger;
    }

    @Override
    public void onClick(final View view) {
        final Activity_BackgroundChanger activity = this.activity;
        activity.applyFilter();
        activity.hideFilterViews();
        activity.patternButton.setVisibility(View.VISIBLE);
        final ViewGroup toolsContainer = activity.toolsContainer;
        final ImageView patternButton = activity.patternButton;
        // Reports the pattern button to the tools container as its focused child.
        toolsContainer.requestChildFocus(patternButton, patternButton);
        activity.resetSeekBar();
        activity.rootLayout.setVisibility(View.VISIBLE);
        // Reveals the intensity seek bar only if it is hidden or gone; a bar that is already
        // visible is left untouched.
        if(activity.intensitySeekBar.getVisibility() == View.VISIBLE)
            return;
        else {
            activity.intensitySeekBar.setVisibility(View.VISIBLE);
        }
    }
}
