package collage;

import android.view.MotionEvent;

/**
 * One reading of the fingers on the free-style canvas: the centre of the touching fingers and, with
 * two or more, their spread and the angle (radians) of the line between the first two.
 */
public final class TouchPoint {
    public float x;
    public float y;
    public float distance;
    public float angle;
    public int count;
    public int action;

    public void set(MotionEvent event) {
        action = event.getActionMasked();
        // A finger being lifted (ACTION_POINTER_UP / ACTION_UP) is left out of the reading.
        boolean lifting = action == MotionEvent.ACTION_POINTER_UP || action == MotionEvent.ACTION_UP;
        int skip = lifting ? event.getActionIndex() : -1;
        int first = -1;
        int second = -1;
        count = 0;
        for (int i = 0; i < event.getPointerCount(); i++) {
            if (i == skip) {
                continue;
            }
            if (first < 0) {
                first = i;
            } else if (second < 0) {
                second = i;
            }
            count++;
        }
        if (first < 0) {
            first = 0;
        }
        if (second >= 0) {
            float dx = event.getX(second) - event.getX(first);
            float dy = event.getY(second) - event.getY(first);
            x = (event.getX(first) + event.getX(second)) / 2f;
            y = (event.getY(first) + event.getY(second)) / 2f;
            distance = (float) Math.hypot(dx, dy);
            angle = (float) Math.atan2(dy, dx);
        } else {
            x = event.getX(first);
            y = event.getY(first);
            distance = 0f;
            angle = 0f;
        }
    }

    public void set(TouchPoint other) {
        x = other.x;
        y = other.y;
        distance = other.distance;
        angle = other.angle;
        count = other.count;
        action = other.action;
    }
}
