package app.collage.view;

import android.view.View;

import belnonor.galdatia.Collage.Activity.Activity_StickerStore;

/**
 * Back button of the sticker store once the pack is under way: hands the result back (OK) to the
 * screen that opened the store, unless the download still runs.
 */
public final class StartClickListener implements View.OnClickListener {
    public final Activity_StickerStore activity;

    public StartClickListener(Activity_StickerStore activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.onBackPressed();
    }
}
