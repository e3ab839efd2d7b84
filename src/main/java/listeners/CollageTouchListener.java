package listeners;

import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

/**
 * Feeds a view's touches to a GestureDetector (the free-style canvas's double tap asks to delete
 * photos). In mode 1 the view still gets every touch for its own dragging; in mode 0 the
 * detector alone decides.
 */
public final class CollageTouchListener implements View.OnTouchListener {
    public final GestureDetector detector;
    public final int mode;

    public CollageTouchListener(GestureDetector detector, int mode) {
        this.detector = detector;
        this.mode = mode;
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        boolean handled = detector.onTouchEvent(event);
        return mode == 1 ? false : handled;
    }
}
