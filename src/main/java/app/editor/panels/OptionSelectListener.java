package app.editor.panels;

/**
 * The screen whose bottom option list an EditorOptionAdapter shows (the photo editor).
 */
public interface OptionSelectListener {
}
