package app.effects;

import android.view.MotionEvent;
import android.view.View;

/**
 * Two-finger gesture detector fed with a view's touches: while two pointers are down
 * (inProgress) it reports to its BitmapHelper the focus (positionX, positionY), the vector from
 * the first finger to the second (state, a VectorPoint) and the scale since the last event.
 */
public class TouchEvent {
    public final BitmapHelper listener;
    public boolean inProgress;
    public float positionX;
    public float positionY;
    public Object state = new VectorPoint();
    public float scaleFactor = 1f;
    public float span;

    public TouchEvent(BitmapHelper listener) {
        this.listener = listener;
    }

    public boolean onTouchEvent(View view, MotionEvent event) {
        int action = event.getActionMasked();
        boolean ending = action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL
                || action == MotionEvent.ACTION_POINTER_UP || event.getPointerCount() < 2;
        if (ending) {
            if (inProgress) {
                listener.onScaleEnd(view, this);
                inProgress = false;
            }
            return true;
        }
        float x0 = event.getX(0), y0 = event.getY(0), x1 = event.getX(1), y1 = event.getY(1);
        positionX = (x0 + x1) / 2f;
        positionY = (y0 + y1) / 2f;
        ((VectorPoint) state).set(x1 - x0, y1 - y0);
        float newSpan = (float) Math.hypot(x1 - x0, y1 - y0);
        if (!inProgress) {
            span = newSpan;
            scaleFactor = 1f;
            inProgress = listener.onScaleBegin(view, this);
        } else if (action == MotionEvent.ACTION_MOVE) {
            scaleFactor = span > 0 ? newSpan / span : 1f;
            span = newSpan;
            listener.onScale(view, this);
        }
        return true;
    }
}
