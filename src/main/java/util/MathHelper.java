package util;

/**
 * Geometry helpers of the collage view's touch handling.
 */
public final class MathHelper {
    // (start + (available - ratio * size) / divisor): centres ratio * size in available.
    public static float centerOffset(float ratio, float size, float available, float divisor, float start) {
        return (available - ratio * size) / divisor + start;
    }

    // (a - b)^2 + rest, with rest the square of the other axis.
    public static float distanceSquared(float a, float b, float rest) {
        return (a - b) * (a - b) + rest;
    }

    // How far the turn (current - last + angle) is from target degrees.
    public static float angleGap(float current, float last, float angle, float target) {
        return Math.abs(current - last + angle - target);
    }
}
