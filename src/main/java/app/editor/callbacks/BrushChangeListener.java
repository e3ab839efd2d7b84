package app.editor.callbacks;

import app.effects.BrushView;

/**
 * Told when a brush stroke is finished on (onStrokeAdded) or taken off (onStrokeRemoved) the
 * brush view, so the holder can keep its undo list of added views.
 */
public interface BrushChangeListener {
    void onStrokeAdded(BrushView brushView);

    void onStrokeRemoved(BrushView brushView);
}
