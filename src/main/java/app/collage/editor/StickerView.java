package app.collage.editor;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.MotionEvent;

/**
 * A sticker over the collage: a TextOverlayView that can be snapped in place (its canvas's snap
 * mode, where touches are tested against the unmoved bounds) and that is dragging from the touch
 * that picks it up (startDrag) until the finger lifts.
 */
public class StickerView extends TextOverlayView {
    public final Layer activeSticker = canvas;
    public boolean snapped;
    public boolean dragging;

    public StickerView(Context context, Bitmap bitmap, Object unused, Bitmap deleteIcon, Bitmap scaleIcon, int kind, String path) {
        super(context, bitmap, unused, deleteIcon, scaleIcon, kind, path);
    }

    public void startDrag() {
        dragging = true;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        boolean handled = super.onTouchEvent(event);
        int action = event.getActionMasked();
        if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
            dragging = false;
        }
        return handled;
    }

    /** The rotation applied so far by the rotate gesture (the overlay's currentRotation). */
    public float getRotationAngle() {
        return currentRotation;
    }

    public void setRotationAngle(float angle) {
        currentRotation = angle;
    }

    /** Whether the rotation is held at a right angle (the overlay's rotationSnapped). */
    public boolean isRotateLocked() {
        return rotationSnapped;
    }

    public void setRotateLocked(boolean locked) {
        rotationSnapped = locked;
    }
}
