package app.events;

import android.view.MotionEvent;
import android.view.View;

/**
 * Swallows every touch on its view, so touches that miss the views on top (the free-style
 * canvas in mode 0, the photo editor's apply icons in mode 1) never reach what lies beneath.
 */
public final class ConstantTouchListener implements View.OnTouchListener {
    public final int mode;

    public ConstantTouchListener(int mode) {
        this.mode = mode;
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        return true;
    }
}
