package scale;

import android.view.ScaleGestureDetector;

import app.collage.editor.CollageItem;
import app.collage.editor.PatternSelection;
import app.collage.view.CollageView;

/**
 * Pinch zoom of the selected piece (kind 2 of the collage view); below the view's minScale a
 * piece may only grow.
 */
public final class ScaleCallback extends ScaleGestureDetector.SimpleOnScaleGestureListener {
    public final CollageView view;
    public final int kind;

    public ScaleCallback(CollageView view, int kind) {
        this.view = view;
        this.kind = kind;
    }

    @Override
    public final boolean onScale(ScaleGestureDetector detector) {
        int selected = view.selectedIndex;
        if (selected < 0) {
            return false;
        }
        CollageItem piece = ((PatternSelection) view.layouts.get(view.layoutIndex)).items[selected];
        float factor = detector.getScaleFactor();
        if (piece.getScale() >= view.minScale || factor > 1.0F) {
            piece.scale(factor, factor);
            view.invalidate();
        }
        return true;
    }
}
