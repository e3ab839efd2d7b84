package geometry;

/** Centring offset for the icons that import it statically. */
public final class Centering {
    private Centering() { }

    /** (avail - content) / div + offset, as {@link layout.LayoutUtils#centerOffset}. */
    public static float offset(float avail, float content, float div, float offset) {
        return layout.LayoutUtils.centerOffset(avail, content, div, offset);
    }
}
