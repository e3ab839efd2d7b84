package model;

import android.graphics.Bitmap;

/**
 * A picture chosen as the collage background.
 */
public final class BackgroundImage {
    public Bitmap bitmap;

    public BackgroundImage(Bitmap bitmap) {
        this.bitmap = bitmap;
    }
}
