package app.editor.callbacks;

import app.listeners.ColorSelectListener;

/**
 * The photo editor's role as the colour list's listener.
 */
public interface ItemClickListener extends ColorSelectListener {
}
