/*
 * Entry for EditorOptionAdapter: color is a color value when isColor, else a resource id.
 */
package app.editor.panels;

public final class ColorOption {
    public int color;
    public boolean isColor;
}
