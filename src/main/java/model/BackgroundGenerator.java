package model;

import android.graphics.Bitmap;

/**
 * Makes a blurred background from a photo. Index 1..COUNT picks the blur strength (the photo is
 * shrunk by a larger factor and scaled back up); other indexes fall back to 1.
 */
public final class BackgroundGenerator {
    public static final int COUNT = 8;
    public int currentIndex = 1;

    public Bitmap generate(Bitmap source, int index) {
        if (index < 1 || index > COUNT) {
            index = 1;
        }
        currentIndex = index;
        int width = source.getWidth();
        int height = source.getHeight();
        int factor = 4 * index;
        Bitmap small = Bitmap.createScaledBitmap(source, Math.max(1, width / factor), Math.max(1, height / factor), true);
        Bitmap result = Bitmap.createScaledBitmap(small, width, height, true);
        if (small != result && small != source) {
            small.recycle();
        }
        return result;
    }
}
