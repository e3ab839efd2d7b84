package app.effects;

/**
 * The brush view's listener seen from BrushView: a finished gesture (onStrokeEnd) is an added
 * stroke.
 */
public interface EditorController extends app.editor.callbacks.BrushChangeListener {
    default void onStrokeEnd(BrushView brushView) {
        onStrokeAdded(brushView);
    }
}
