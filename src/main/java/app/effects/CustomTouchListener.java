package app.effects;

import android.view.MotionEvent;
import android.view.View;

/**
 * Lets the finger move a view and two fingers scale (0.5 to 8 times) and turn it: the erase
 * screen's pan-mode DragTouchListener with its pinch detector, for the drip, profile-frame and
 * background screens' photo layers.
 */
public final class CustomTouchListener implements View.OnTouchListener {
    public final DragTouchListener mover = new DragTouchListener();

    public CustomTouchListener() {
        mover.activePointerId = -1;
        mover.gestureState = new TouchEvent(new BitmapHelper(mover));
        mover.offsetX = 8.0f;
        mover.offsetY = 0.5f;
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        return mover.onTouch(view, event);
    }
}
