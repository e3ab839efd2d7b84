package app.collage.view;

import belnonor.galdatia.Collage.Activity.Activity_StickerStore;

/**
 * Back button of the sticker store once the pack is under way: hands the result back (OK) to the
 * screen that opened the store, unless the download still runs.
 */
public final class StartClickListener extends DismissClickListener {
    public StartClickListener(Activity_StickerStore activity) {
        super(activity);
    }
}
