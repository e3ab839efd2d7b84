package app.editor.panels;

/**
 * One entry of the photo editor's option list: label string, icon drawable and the tool type the
 * entry opens.
 */
public final class EditorOption {
    public final int label;
    public final int iconRes;
    public final int type;

    public EditorOption(int label, int iconRes, int type) {
        this.label = label;
        this.iconRes = iconRes;
        this.type = type;
    }
}
