package app.effects;

/**
 * Owner of a pinch's pivot: the listener (BitmapHelper) whose TransformSnapshot records where the
 * last pinch event stood.
 */
public interface PivotHolder {
}
