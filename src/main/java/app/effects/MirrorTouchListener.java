/*
 * Pans and pinch-zooms the first child of a mirror layout and keeps all gesture state in public
 * fields of the layout itself. Each event first updates touchMode and the pan anchor, then goes to
 * the scale detector. While one finger pans at enough zoom, or while two fingers are down, the
 * translation is clamped and scale and translation are written to the child. touchMode is 1 after
 * the last finger lifts, 2 while one finger pans and 3 while a second finger is down. The two
 * branches differ only in the layout class and the zoom threshold.
 */
package app.effects;

import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;
import android.widget.RelativeLayout;

import belnonor.galdatia.PhotoEditor.Class.Class_Mirror3D_2Layer;
import belnonor.galdatia.PhotoEditor.Class.Class_Mirror3D_4Layer;

public final class MirrorTouchListener implements View.OnTouchListener {
    /**
     * 0 selects the two-layer layout class and its 1.2 zoom threshold, and any other value selects
     * the four-layer class and 2.6. The layout passed in must be of the matching class, or the
     * casts throw ClassCastException.
     */
    public final int mode;
    public final RelativeLayout layout;
    public final ScaleGestureDetector scaleDetector;

    public MirrorTouchListener(final RelativeLayout view, final ScaleGestureDetector detector, final int mode){
        this.mode = mode;
        this.layout = view;
        this.scaleDetector = detector;
    }

    @Override
    public boolean onTouch(final View v, final MotionEvent motionEvent) {

        if (mode==0)
        {
            // Masking with ACTION_MASK drops the pointer index, so POINTER_DOWN and POINTER_UP
            // match for any finger.
            final int type = motionEvent.getAction() & MotionEvent.ACTION_MASK;

            if (type == MotionEvent.ACTION_DOWN)
            {
                // A pan starts only when zoomed past the threshold. Subtracting the saved
                // translation from the touch point makes a later move give the saved translation
                // plus the finger's displacement: with 40 saved, a touch at 300 and a move to 350,
                // translateX becomes 90.
                if (((Class_Mirror3D_2Layer) layout).scaleFactor > 1.2f)
                {
                    ((Class_Mirror3D_2Layer) layout).touchMode = 2;
                    ((Class_Mirror3D_2Layer) layout).startX = motionEvent.getX() - ((Class_Mirror3D_2Layer) layout).lastTranslateX;
                    ((Class_Mirror3D_2Layer) layout).startY = motionEvent.getY() - ((Class_Mirror3D_2Layer) layout).lastTranslateY;
                }
            }
            else if (type == MotionEvent.ACTION_UP)
            {
                ((Class_Mirror3D_2Layer) layout).touchMode = 1;
                ((Class_Mirror3D_2Layer) layout).lastTranslateX = ((Class_Mirror3D_2Layer) layout).translateX;
                ((Class_Mirror3D_2Layer) layout).lastTranslateY = ((Class_Mirror3D_2Layer) layout).translateY;

            }
            else if (type == MotionEvent.ACTION_POINTER_DOWN)
            {
                ((Class_Mirror3D_2Layer) layout).touchMode = 3;
            }
            else if (type == MotionEvent.ACTION_POINTER_UP)
            {
                ((Class_Mirror3D_2Layer) layout).touchMode = 2;
                // The finger still down is index 1 if index 0 lifted, else index 0. Its anchor is
                // rebuilt from the current translation, so panning goes on from where the pinch
                // left the child.
                final int keep = motionEvent.getActionIndex() == 0 ? 1 : 0;
                ((Class_Mirror3D_2Layer) layout).startX = motionEvent.getX(keep) - ((Class_Mirror3D_2Layer) layout).translateX;
                ((Class_Mirror3D_2Layer) layout).startY = motionEvent.getY(keep) - ((Class_Mirror3D_2Layer) layout).translateY;
            }
            else if (type == MotionEvent.ACTION_MOVE )
            {
                // Only touchMode 2 pans, and getX() without an index reads pointer index 0.
                if (((Class_Mirror3D_2Layer) layout).touchMode == 2)
                {
                    ((Class_Mirror3D_2Layer) layout).translateX = motionEvent.getX() - ((Class_Mirror3D_2Layer) layout).startX;
                    ((Class_Mirror3D_2Layer) layout).translateY = motionEvent.getY() - ((Class_Mirror3D_2Layer) layout).startY;
                }
            }

            // The detector sees each event after the pan fields are updated and before they are
            // clamped and applied.
            scaleDetector.onTouchEvent(motionEvent);

            // Uses >= where ACTION_DOWN uses >, so at exactly 1.2 a pan already in mode 2 is still
            // applied, but a new touch does not start one. Disallowing intercept keeps a scrolling
            // parent from taking the gesture.
            if ((((Class_Mirror3D_2Layer) layout).touchMode == 2 && ((Class_Mirror3D_2Layer) layout).scaleFactor >= 1.2f) || ((Class_Mirror3D_2Layer) layout).touchMode == 3)
            {
                ((Class_Mirror3D_2Layer) layout).getParent().requestDisallowInterceptTouchEvent(true);
                // The bound is W − W/s, halved and multiplied by s, which equals W·(s − 1)/2. For
                // a 1000-pixel-wide child at s = 1.5 it is 250, so translateX stays within ±250;
                // at s = 1 it is 0 and the child cannot move.
                float scaleWidth = (((Class_Mirror3D_2Layer) layout).getChildAt(0).getWidth()) - (((Class_Mirror3D_2Layer) layout).getChildAt(0).getWidth() / ((Class_Mirror3D_2Layer) layout).scaleFactor);
                scaleWidth = scaleWidth/2 * ((Class_Mirror3D_2Layer) layout).scaleFactor;

                // The same bound, taken from the child's height.
                float scaleHeight = (((Class_Mirror3D_2Layer) layout).getChildAt(0).getHeight()) - (((Class_Mirror3D_2Layer) layout).getChildAt(0).getHeight() / ((Class_Mirror3D_2Layer) layout).scaleFactor);
                scaleHeight = scaleHeight/2 * ((Class_Mirror3D_2Layer) layout).scaleFactor;

                ((Class_Mirror3D_2Layer) layout).translateX = Math.min(Math.max(((Class_Mirror3D_2Layer) layout).translateX, -scaleWidth), scaleWidth);
                ((Class_Mirror3D_2Layer) layout).translateY = Math.min(Math.max(((Class_Mirror3D_2Layer) layout).translateY, -scaleHeight), scaleHeight);
                ((Class_Mirror3D_2Layer) layout).getChildAt(0).getWidth();
                ((Class_Mirror3D_2Layer) layout).getChildAt(0).setScaleX(((Class_Mirror3D_2Layer) layout).scaleFactor);
                ((Class_Mirror3D_2Layer) layout).getChildAt(0).setScaleY(((Class_Mirror3D_2Layer) layout).scaleFactor);
                ((Class_Mirror3D_2Layer) layout).getChildAt(0).setTranslationX(((Class_Mirror3D_2Layer) layout).translateX);
                ((Class_Mirror3D_2Layer) layout).getChildAt(0).setTranslationY(((Class_Mirror3D_2Layer) layout).translateY);
            }
            // Consuming every event keeps the rest of the gesture coming to this listener.
            return true;
        }
        else
        {
            final int type = motionEvent.getAction() & MotionEvent.ACTION_MASK;

            if (type == MotionEvent.ACTION_DOWN)
            {
                // Same flow as the two-layer branch, on the four-layer layout with a 2.6
                // threshold.
                if (((Class_Mirror3D_4Layer) layout).scaleFactor > 2.6f)
                {
                    ((Class_Mirror3D_4Layer) layout).touchMode = 2;
                    ((Class_Mirror3D_4Layer) layout).startX = motionEvent.getX() - ((Class_Mirror3D_4Layer) layout).lastTranslateX;
                    ((Class_Mirror3D_4Layer) layout).startY = motionEvent.getY() - ((Class_Mirror3D_4Layer) layout).lastTranslateY;
                }
            }
            else if (type == MotionEvent.ACTION_UP)
            {
                ((Class_Mirror3D_4Layer) layout).touchMode = 1;
                ((Class_Mirror3D_4Layer) layout).lastTranslateX = ((Class_Mirror3D_4Layer) layout).translateX;
                ((Class_Mirror3D_4Layer) layout).lastTranslateY = ((Class_Mirror3D_4Layer) layout).translateY;

            }
            else if (type == MotionEvent.ACTION_POINTER_DOWN)
            {
                ((Class_Mirror3D_4Layer) layout).touchMode = 3;
            }
            else if (type == MotionEvent.ACTION_POINTER_UP)
            {
                ((Class_Mirror3D_4Layer) layout).touchMode = 2;
                final int keep = motionEvent.getActionIndex() == 0 ? 1 : 0;
                ((Class_Mirror3D_4Layer) layout).startX = motionEvent.getX(keep) - ((Class_Mirror3D_4Layer) layout).translateX;
                ((Class_Mirror3D_4Layer) layout).startY = motionEvent.getY(keep) - ((Class_Mirror3D_4Layer) layout).translateY;
            }
            else if (type == MotionEvent.ACTION_MOVE )
            {
                if (((Class_Mirror3D_4Layer) layout).touchMode == 2)
                {
                    ((Class_Mirror3D_4Layer) layout).translateX = motionEvent.getX() - ((Class_Mirror3D_4Layer) layout).startX;
                    ((Class_Mirror3D_4Layer) layout).translateY = motionEvent.getY() - ((Class_Mirror3D_4Layer) layout).startY;
                }
            }

            scaleDetector.onTouchEvent(motionEvent);

            if ((((Class_Mirror3D_4Layer) layout).touchMode == 2 && ((Class_Mirror3D_4Layer) layout).scaleFactor >= 2.6f) || ((Class_Mirror3D_4Layer) layout).touchMode == 3)
            {
                ((Class_Mirror3D_4Layer) layout).getParent().requestDisallowInterceptTouchEvent(true);
                // Same bound W·(s − 1)/2; at the 2.6 threshold a 1000-pixel child may move 800
                // pixels each way.
                float scaleWidth = (((Class_Mirror3D_4Layer) layout).getChildAt(0).getWidth()) - (((Class_Mirror3D_4Layer) layout).getChildAt(0).getWidth() / ((Class_Mirror3D_4Layer) layout).scaleFactor);
                scaleWidth = scaleWidth/2 * ((Class_Mirror3D_4Layer) layout).scaleFactor;

                float scaleHeight = (((Class_Mirror3D_4Layer) layout).getChildAt(0).getHeight()) - (((Class_Mirror3D_4Layer) layout).getChildAt(0).getHeight() / ((Class_Mirror3D_4Layer) layout).scaleFactor);
                scaleHeight = scaleHeight/2 * ((Class_Mirror3D_4Layer) layout).scaleFactor;

                ((Class_Mirror3D_4Layer) layout).translateX = Math.min(Math.max(((Class_Mirror3D_4Layer) layout).translateX, -scaleWidth), scaleWidth);
                ((Class_Mirror3D_4Layer) layout).translateY = Math.min(Math.max(((Class_Mirror3D_4Layer) layout).translateY, -scaleHeight), scaleHeight);
                ((Class_Mirror3D_4Layer) layout).getChildAt(0).getWidth();
                ((Class_Mirror3D_4Layer) layout).getChildAt(0).setScaleX(((Class_Mirror3D_4Layer) layout).scaleFactor);
                ((Class_Mirror3D_4Layer) layout).getChildAt(0).setScaleY(((Class_Mirror3D_4Layer) layout).scaleFactor);
                ((Class_Mirror3D_4Layer) layout).getChildAt(0).setTranslationX(((Class_Mirror3D_4Layer) layout).translateX);
                ((Class_Mirror3D_4Layer) layout).getChildAt(0).setTranslationY(((Class_Mirror3D_4Layer) layout).translateY);
            }
            return true;
        }
    }
}
