package app.collage.view;

import android.view.View;

import belnonor.galdatia.Collage.Activity.Activity_StickerStore;

/**
 * Back button of the sticker store: leaves as the back key does, which waits while a pack is
 * still downloading. StartClickListener is this one under its own name.
 */
public class DismissClickListener implements View.OnClickListener {
    public final Activity_StickerStore activity;

    public DismissClickListener(Activity_StickerStore activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.onBackPressed();
    }
}
