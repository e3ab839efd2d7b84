/*
 * Immutable record of a width:height ratio, an int selectedItem and a name, each set once by the
 * constructor and returned unchanged by a getter.
 */
package belnonor.galdatia.PhotoEditor.ModelClass;

/**
 * A crop or collage ratio width:height with its thumbnail and label.
 */
public class Model_Ratio {
    public final int width;
    public final int height;
    public final int selectedItem;
    public final String name;

    public Model_Ratio(int width, int height, int selectedItem, String name) {
        this.width = width;
        this.height = height;
        this.selectedItem = selectedItem;
        this.name = name;
    }

    public int getWidth() { return width; }
    public int getHeight() { return height; }
    /**
     * The getter's spelling differs from the field; it returns selectedItem, so callers must use
     * this name.
     */
    public int getSelectedIem() { return selectedItem; }
    public String getName() { return name; }
}
