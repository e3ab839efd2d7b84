package config;

/**
 * Drawing settings of the collage view.
 */
public final class LayoutConfig {
    // Horizontal room the grid layer gets beyond the view, so zoomed pieces at the sides are not cut.
    public static float layerPadding = 50.0F;
}
