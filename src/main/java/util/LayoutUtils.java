package util;

/** The centring arithmetic of {@link layout.LayoutUtils}, under the name these icons import. */
public final class LayoutUtils extends layout.LayoutUtils {
    private LayoutUtils() { }
}
