package colors;

import android.graphics.Bitmap;
import android.graphics.Color;

/**
 * Finds a bitmap's dominant colour: opaque pixels are grouped by colour (4 bits a channel) and
 * the fullest group's mean is dominantSample. A bitmap with no opaque pixel (an empty cut-out)
 * has none, and dominantSample stays null.
 */
public final class ColorExtractor {
    public final Bitmap bitmap;
    public Integer dominantSample;

    public ColorExtractor(Bitmap bitmap) {
        this.bitmap = bitmap;
    }

    public ColorExtractor extract() {
        int width = bitmap.getWidth(), height = bitmap.getHeight();
        // Sample at most about 100x100 pixels.
        int step = Math.max(1, Math.max(width, height) / 100);
        int[] counts = new int[4096];
        long[] sums = new long[4096 * 3];
        int best = -1;
        for (int y = 0; y < height; y += step) {
            for (int x = 0; x < width; x += step) {
                int c = bitmap.getPixel(x, y);
                if (Color.alpha(c) < 128) {
                    continue;
                }
                int r = Color.red(c), g = Color.green(c), b = Color.blue(c);
                int bucket = (r >> 4) << 8 | (g >> 4) << 4 | b >> 4;
                counts[bucket]++;
                sums[bucket * 3] += r;
                sums[bucket * 3 + 1] += g;
                sums[bucket * 3 + 2] += b;
                if (best < 0 || counts[bucket] > counts[best]) {
                    best = bucket;
                }
            }
        }
        if (best >= 0) {
            int n = counts[best];
            dominantSample = Color.rgb((int) (sums[best * 3] / n), (int) (sums[best * 3 + 1] / n), (int) (sums[best * 3 + 2] / n));
        }
        return this;
    }
}
