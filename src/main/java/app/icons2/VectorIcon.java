package app.icons2;

/**
 * The icons that name their base VectorIcon. Its outlineMode, outlineColor and outlineWidth are
 * Icon's own static fields, so outline mode set through either name reaches every icon.
 */
public abstract class VectorIcon extends Icon {
}
