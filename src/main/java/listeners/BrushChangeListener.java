package listeners;

/**
 * The brush view's change listener, under the name BrushView uses; the methods are those of
 * app.editor.callbacks.BrushChangeListener.
 */
public interface BrushChangeListener extends app.editor.callbacks.BrushChangeListener {
}
