package app.editor.callbacks;

/**
 * The screen the brush holder reports added and removed views to (the photo editor).
 */
public interface PhotoEditorListener {
}
