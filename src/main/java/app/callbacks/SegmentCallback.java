package app.callbacks;

import android.graphics.Bitmap;

/**
 * Receives the cut-out (original with the background cleared) when a SegmentTask ends; null when
 * the segmentation failed.
 */
public interface SegmentCallback {
    void onSegmentComplete(Bitmap cutout);
}
