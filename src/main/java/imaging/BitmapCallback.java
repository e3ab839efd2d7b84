package imaging;

import android.graphics.Bitmap;

import app.callbacks.SegmentCallback;

/**
 * A SegmentCallback under the name its implementors use: the cut-out arrives in processBitmap.
 */
public interface BitmapCallback extends SegmentCallback {
    void processBitmap(Bitmap bitmap);

    @Override
    default void onSegmentComplete(Bitmap cutout) {
        processBitmap(cutout);
    }
}
