/*
 * Turns pinch gestures into a scale factor held in public fields, using a ScaleGestureDetector
 * that this view listens to. Touch events go to a MirrorTouchListener, which receives the view and
 * the detector. Only scaleFactor and lastScale change here; the translate, start and touchMode
 * fields are public state that this class never writes.
 */
package belnonor.galdatia.PhotoEditor.Class;

import app.effects.MirrorTouchListener;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ScaleGestureDetector;
import android.widget.RelativeLayout;

/**
 * scaleFactor starts at 2.61 and pinch gestures keep it within [2.6, 3.0]. Touches go to a
 * MirrorTouchListener built with this detector and 1.
 */
public class Class_Mirror3D_4Layer extends RelativeLayout implements ScaleGestureDetector.OnScaleGestureListener {
    public float translateX = 0.0f;
    public float translateY = 0.0f;
    public float scaleFactor = 2.61f;
    public float lastScale = 2.61f;
    public float lastTranslateX = 0.0f;
    public float lastTranslateY = 0.0f;
    public float startX = 0.0f;
    public float startY = 0.0f;
    public int touchMode = 1;

    public Class_Mirror3D_4Layer(Context context, AttributeSet attrs) {
        super(context, attrs);


        ScaleGestureDetector scaleDetector = new ScaleGestureDetector(context, this);
        OnTouchListener onTouchListener = new MirrorTouchListener(this, scaleDetector, 1);
        this.setOnTouchListener(onTouchListener);
    }

    @Override
    public final boolean onScale(ScaleGestureDetector detector) {
        float curScale = detector.getScaleFactor();

        // A factor whose sign differs from the previous one is skipped and lastScale is zeroed.
        // Because of the nonzero test, the factor after that is applied normally.
        if (lastScale != 0 && (Math.signum(curScale) != Math.signum(lastScale))) {
            // Scale direction changed.
            lastScale = 0;
            return true;
        }

        scaleFactor *= curScale;
        // Example: 2.61 × 0.9 = 2.349, which is raised to 2.6; 2.8 × 1.2 = 3.36, which is lowered
        // to 3.0. The whole range allows about ×1.15 of zoom.
        scaleFactor = Math.max(2.6f, Math.min(scaleFactor, 3.0f));
        lastScale = curScale;

        return true;
    }

    @Override
    public final boolean onScaleBegin(ScaleGestureDetector detector) {
        return true;
    }

    @Override
    public final void onScaleEnd(ScaleGestureDetector detector) {

    }
}
