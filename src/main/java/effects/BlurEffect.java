package effects;

import android.graphics.Bitmap;

/**
 * Something that returns a blurred copy of a bitmap at a given radius.
 */
public interface BlurEffect {
    Bitmap getBlurredBitmap(Bitmap bitmap, int radius);
}
