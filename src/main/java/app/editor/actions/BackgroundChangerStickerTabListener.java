package app.editor.actions;

import android.view.View;

import belnonor.galdatia.PhotoEditor.Activity.Activity_BackgroundChanger;

/**
 * Selects the texture tab: shows the texture button, brings it into focus in
 * the tools container and shows the root layout and the seek bar.
 */
public final class BackgroundChangerStickerTabListener implements View.OnClickListener {

    private final Activity_BackgroundChanger activity;

    public BackgroundChangerStickerTabListener(Activity_BackgroundChanger activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Activity_BackgroundChanger a = this.activity;
        // Apply and hide the previous filter views first, then show only the texture button.
        a.applyFilter();
        a.hideFilterViews();
        a.textureButton.setVisibility(View.VISIBLE);
        a.toolsContainer.requestChildFocus(a.textureButton, a.textureButton);
        // The seek bar is reset, then shown only if it is hidden.
        a.resetSeekBar();
        a.rootLayout.setVisibility(View.VISIBLE);
        if (a.intensitySeekBar.getVisibility() != View.VISIBLE) {
            a.intensitySeekBar.setVisibility(View.VISIBLE);
        }
    }
}
