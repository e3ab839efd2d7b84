package app.collage.view;

import belnonor.galdatia.Collage.Activity.Activity_CollageEdit;

/**
 * Target of the line colour picker's callback: the editor whose preview is redrawn on a change.
 */
public final class CollageEditorHolder {
    public final Activity_CollageEdit editor;

    public CollageEditorHolder(Activity_CollageEdit editor) {
        this.editor = editor;
    }
}
