package math;

/** Centring offsets as {@link layout.LayoutUtils} computes them, under the name these icons use. */
public final class MathUtils extends layout.LayoutUtils {
    private MathUtils() { }
}
