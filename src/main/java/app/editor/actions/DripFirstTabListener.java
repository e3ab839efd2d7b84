/*
 * Selects the first of the drip editor's three tabs: saveButton gets the editori background and
 * primary tint, redoButton and undoButton lose their backgrounds and turn white, and
 * textureRecycler is left as the only visible list.
 */
package app.editor.actions;

import android.view.View;

import belnonor.galdatia.PhotoEditor.Activity.Activity_DripEditor;
import belnonor.galdatia.R;

/**
 * Highlights the first tab button and shows the texture list.
 */
public final class DripFirstTabListener implements View.OnClickListener {

    public final Activity_DripEditor activity;

    public DripFirstTabListener(Activity_DripEditor activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        this.activity.saveButton.setBackgroundResource(R.drawable.editori);
        this.activity.saveButton.setColorFilter(this.activity.getResources().getColor(R.color.colorPrimary));
        // DripSecondTabListener and DripThirdTabListener apply the same pattern to their own
        // button and list, so all three must change together if a tab is added.
        this.activity.redoButton.setBackground(null);
        this.activity.undoButton.setBackground(null);
        this.activity.redoButton.setColorFilter(this.activity.getResources().getColor(R.color.colorWhite));
        this.activity.undoButton.setColorFilter(this.activity.getResources().getColor(R.color.colorWhite));
        this.activity.textureRecycler.setVisibility(View.VISIBLE);
        this.activity.stickerRecycler.setVisibility(View.GONE);
        this.activity.colorRecycler.setVisibility(View.GONE);
    }
}
