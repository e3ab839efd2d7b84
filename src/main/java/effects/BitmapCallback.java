package effects;

import android.graphics.Bitmap;

import app.callbacks.SegmentCallback;

/**
 * A SegmentCallback under the name the neon editor's handler uses: the cut-out arrives in
 * applyNeonBitmap.
 */
public interface BitmapCallback extends SegmentCallback {
    void applyNeonBitmap(Bitmap bitmap);

    @Override
    default void onSegmentComplete(Bitmap cutout) {
        applyNeonBitmap(cutout);
    }
}
