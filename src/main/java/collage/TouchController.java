package collage;

import android.view.MotionEvent;

/**
 * Moves, scales and turns the picture under the fingers of a TransformState: one finger drags
 * (when handleSingleTouch is on), two fingers also pinch and twist. mode is the number of fingers
 * the gesture is anchored to (0 none, 1 drag, 2 pinch); the anchor is taken again whenever that
 * number changes, so lifting one of two fingers does not make the picture jump.
 */
public final class TouchController {
    public StickerItem selectedObject;
    public PositionScale positionScale;
    public boolean dragging;
    public int mode;
    public TouchPoint currentPoint;
    public TouchPoint previousPoint;
    public boolean handleSingleTouch;
    public TransformState view;

    public boolean onTouchEvent(TouchPoint point) {
        previousPoint.set(currentPoint);
        currentPoint.set(point);
        switch (point.action) {
            case MotionEvent.ACTION_DOWN:
                selectedObject = view.getItemAt(point.x, point.y);
                if (selectedObject != null) {
                    // The touched picture comes to the top of the pile.
                    view.items.remove(selectedObject);
                    view.items.add(selectedObject);
                }
                anchor();
                view.invalidate();
                return selectedObject != null;
            case MotionEvent.ACTION_MOVE:
                if (selectedObject == null) {
                    return false;
                }
                if (point.count != mode) {
                    anchor();
                } else if (dragging) {
                    move();
                }
                return true;
            case MotionEvent.ACTION_POINTER_DOWN:
            case MotionEvent.ACTION_POINTER_UP:
                anchor();
                return selectedObject != null;
            default:
                // ACTION_UP / ACTION_CANCEL end the gesture; the picture stays selected.
                dragging = false;
                mode = 0;
                view.invalidate();
                return selectedObject != null;
        }
    }

    private void anchor() {
        mode = currentPoint.count;
        dragging = selectedObject != null && (mode >= 2 || handleSingleTouch);
        if (selectedObject != null) {
            positionScale.set(selectedObject);
        }
        previousPoint.set(currentPoint);
        anchorPoint.set(currentPoint);
    }

    private final TouchPoint anchorPoint = new TouchPoint();

    private void move() {
        StickerItem item = selectedObject;
        float centerX = positionScale.centerX + currentPoint.x - anchorPoint.x;
        float centerY = positionScale.centerY + currentPoint.y - anchorPoint.y;
        float scaleX = positionScale.scaleX;
        float scaleY = positionScale.scaleY;
        float angle = positionScale.angle;
        if (mode >= 2 && anchorPoint.distance > 0f) {
            float factor = currentPoint.distance / anchorPoint.distance;
            scaleX *= factor;
            scaleY *= factor;
            angle += currentPoint.angle - anchorPoint.angle;
        }
        if (item.setPosition(centerX, centerY, scaleX, scaleY, angle)) {
            view.invalidate();
        }
    }
}
