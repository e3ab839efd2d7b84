package touch;

import android.view.GestureDetector;
import android.view.MotionEvent;

import app.collage.view.CollageView;

/**
 * Taps on the collage view (kind 1): a single tap selects the piece under the finger, or
 * deselects the piece that was already selected.
 */
public final class GestureCallback extends GestureDetector.SimpleOnGestureListener {
    public final CollageView view;
    public final int kind;

    public GestureCallback(CollageView view, int kind) {
        this.view = view;
        this.kind = kind;
    }

    @Override
    public final boolean onSingleTapUp(MotionEvent event) {
        view.selectAt(event.getX(), event.getY(), true);
        return true;
    }
}
