package handler;

import app.collage.editor.CollageItem;
import app.collage.editor.PatternSelection;
import app.collage.editor.RotationGestureDetector;
import app.collage.editor.RotationListener;
import app.collage.view.CollageView;

/**
 * Two-finger rotation of the selected free-style piece (kind 11 of the collage view).
 */
public final class TouchCallback implements RotationListener {
    public final CollageView view;
    public final int kind;
    // Where the current two-finger gesture started and how far it had turned at the last event.
    public float startX = Float.NaN;
    public float startY = Float.NaN;
    public float lastDelta;

    public TouchCallback(CollageView view, int kind) {
        this.view = view;
        this.kind = kind;
    }

    @Override
    public final void onRotate(RotationGestureDetector detector) {
        int selected = view.selectedIndex;
        if (selected < 0) {
            return;
        }
        CollageItem piece = ((PatternSelection) view.layouts.get(view.layoutIndex)).items[selected];
        if (detector.firstX != startX || detector.firstY != startY) {
            startX = detector.firstX;
            startY = detector.firstY;
            lastDelta = 0.0F;
        }
        // rotationDelta is the start angle minus the current one, counted from the gesture start,
        // so the piece turns by the change since the last event, negated.
        piece.rotate(lastDelta - detector.rotationDelta);
        lastDelta = detector.rotationDelta;
        view.invalidate();
    }
}
