package app.collage.view;

import belnonor.galdatia.Collage.Activity.Activity_GalleryPhoto;

/**
 * Target of the callback that opens the collage editor with the gallery's picked photos.
 */
public final class GalleryActionHandler {
    public final Activity_GalleryPhoto activity;

    public GalleryActionHandler(Activity_GalleryPhoto activity) {
        this.activity = activity;
    }
}
