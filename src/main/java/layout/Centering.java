package layout;

/** Centring offsets as {@link LayoutUtils} computes them, under the name StarBadgeIcon uses. */
public final class Centering extends LayoutUtils {
    private Centering() { }
}
