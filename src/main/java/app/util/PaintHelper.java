package app.util;

/** Angle arithmetic of the rotation snapping. */
public final class PaintHelper {
    /**
     * How far (degrees) a rotation stands from target: the current angle, minus the rotation
     * applied so far, plus the gesture's delta, compared with target.
     */
    public static float angleDistance(float angle, float applied, float delta, float target) {
        return Math.abs(angle - applied + delta - target);
    }
}
