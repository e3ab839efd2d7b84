/*
 * Holds collage items with a selected index starting at -1 and autoSelect starting true.
 */
package app.collage.editor;

public final class PatternSelection {
    public final CollageItem[] items;
    public int selectedIndex = -1;
    public boolean autoSelect = true;

    public PatternSelection(CollageItem[] items) {
        this.items = items;
    }
}
