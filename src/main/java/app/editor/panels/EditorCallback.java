package app.editor.panels;

/**
 * The screen a colour option list (EditorOptionAdapter kind 0) belongs to (the drip editor).
 */
public interface EditorCallback {
}
