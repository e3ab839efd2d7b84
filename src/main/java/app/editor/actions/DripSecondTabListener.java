/*
 * Selects the second drip tab: redoButton gets the editori background and primary tint, saveButton
 * and undoButton are cleared and tinted white, and colorRecycler becomes the only visible list.
 */
package app.editor.actions;

import android.view.View;

import belnonor.galdatia.PhotoEditor.Activity.Activity_DripEditor;
import belnonor.galdatia.R;

/**
 * Highlights the second tab button and shows the color list.
 */
public final class DripSecondTabListener implements View.OnClickListener {

    public final Activity_DripEditor activity;

    public DripSecondTabListener(Activity_DripEditor activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        this.activity.redoButton.setBackgroundResource(R.drawable.editori);
        this.activity.redoButton.setColorFilter(this.activity.getResources().getColor(R.color.colorPrimary));
        // Setting the background to null removes the highlight that a sibling tab listener may
        // have put on these buttons.
        this.activity.saveButton.setBackground(null);
        this.activity.undoButton.setBackground(null);
        this.activity.saveButton.setColorFilter(this.activity.getResources().getColor(R.color.colorWhite));
        this.activity.undoButton.setColorFilter(this.activity.getResources().getColor(R.color.colorWhite));
        // The other two lists use GONE rather than INVISIBLE, so they take no room in the layout.
        this.activity.textureRecycler.setVisibility(View.GONE);
        this.activity.stickerRecycler.setVisibility(View.GONE);
        this.activity.colorRecycler.setVisibility(View.VISIBLE);
    }
}
