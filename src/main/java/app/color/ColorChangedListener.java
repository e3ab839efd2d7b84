package app.color;

/**
 * Told when a colour picker's selected colour changes.
 */
public interface ColorChangedListener {
    void onColorChanged(int color);
}
