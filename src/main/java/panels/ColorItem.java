package panels;

/** One swatch of the splash editor's colour list. */
public final class ColorItem {
    public int color;
    public boolean selected;
}
