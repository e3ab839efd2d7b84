package app.editor.callbacks;

import app.effects.BrushView;

/**
 * Told when a brush stroke is finished on the brush view (or put back by redo), so the holder can
 * keep its undo list of added views.
 */
public interface BrushChangeListener {
    void onStrokeAdded(BrushView brushView);
}
