package app.crop;

/**
 * Marks an activity that can host a CategoryListFragment; the fragment refuses any other host.
 */
public interface VectorIcon {
}
