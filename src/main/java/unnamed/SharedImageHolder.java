package unnamed;

import android.graphics.Bitmap;

/**
 * A picture handed from one screen to the next (the older free-style screen takes it as its
 * background and clears it).
 */
public final class SharedImageHolder {
    public static Bitmap sharedBitmap;
}
