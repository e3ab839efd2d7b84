package collage;

import belnonor.galdatia.Collage.Activity.Activity_GalleryPhoto;

/**
 * Owner of the gallery's photo grid: the picker screen its taps update.
 */
public final class CollageView {
    public final Activity_GalleryPhoto activity;

    public CollageView(Activity_GalleryPhoto activity) {
        this.activity = activity;
    }
}
