/*
 * Lets the user drag a view with one finger by adding the finger's movement to the view's
 * translation. A shared gesture object sees every event first, and dragging pauses while its
 * inProgress flag is set. Pointer ids are tracked so that lifting one of two fingers hands the
 * drag to the other.
 */
package app.effects;

import android.graphics.Matrix;
import android.view.MotionEvent;
import android.view.View;

public final class DragTouchListener implements View.OnTouchListener {
    public TouchEvent gestureState;

    public float lastX;
    public float lastY;
    public float offsetX;
    public float offsetY;
    public int activePointerId;

    /**
     * Maps the local delta through the view's own matrix, whose translation mapVectors ignores, so
     * a rotated or scaled view moves by the matching amount in its parent's coordinates.
     */
    public static void translateView(final View view, float dx, float dy) {
        float[] dsts = new float[2];
        Matrix inverseMatrix = view.getMatrix();

        dsts[0] = dx;
        dsts[1] = dy;
        inverseMatrix.mapVectors(dsts);

        view.setTranslationX(view.getTranslationX() + dsts[0]);
        view.setTranslationY(view.getTranslationY() + dsts[1]);
    }

    @Override
    public boolean onTouch(final View view, final MotionEvent ev) {
        this.gestureState.onTouchEvent(view, ev);
        final int activePointerIndex;
        final int action = ev.getAction();
        final int masked = ev.getActionMasked() & action;

        if (masked == MotionEvent.ACTION_DOWN) {
            this.lastX = ev.getX();
            this.lastY = ev.getY();
            this.activePointerId = ev.getPointerId(0);
        } else if (masked == MotionEvent.ACTION_CANCEL || masked == MotionEvent.ACTION_UP) {
            this.activePointerId = -1;
        } else if (masked == MotionEvent.ACTION_MOVE) {
            // UP and CANCEL set the id to -1, so no pointer matches and the move is dropped.
            // Coordinates are local to the view and the view follows the finger, so lastX and
            // lastY stay as the ACTION_DOWN anchor.
            if ((activePointerIndex = ev.findPointerIndex(this.activePointerId)) == -1) return true;
            final float x = ev.getX(activePointerIndex);
            final float y = ev.getY(activePointerIndex);

            if (!this.gestureState.inProgress) {
                translateView(view, x - this.lastX, y - this.lastY);
            }
        } else if (masked == MotionEvent.ACTION_POINTER_UP) {
            final int pointerIndex = (action & MotionEvent.ACTION_POINTER_INDEX_MASK) >> MotionEvent.ACTION_POINTER_INDEX_SHIFT;
            if (ev.getPointerId(pointerIndex) == this.activePointerId) {
                final int newPointerIndex = pointerIndex == 0 ? 1 : 0;
                this.lastX = ev.getX(newPointerIndex);
                this.lastY = ev.getY(newPointerIndex);
                this.activePointerId = ev.getPointerId(newPointerIndex);
            }
        }
        return true;
    }
}
