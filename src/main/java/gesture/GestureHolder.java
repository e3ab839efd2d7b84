package gesture;

/**
 * Holds the collage view's GestureDetector.
 */
public final class GestureHolder {
    public Object detector;
}
