package app.editor.callbacks;

import app.listeners.RatioSelectListener;

/**
 * The photo editor's role as the adjustment list's owner.
 */
public interface ToolSelectListener extends RatioSelectListener {
}
