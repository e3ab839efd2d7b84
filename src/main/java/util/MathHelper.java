package util;

/**
 * Geometry helpers of the collage view's touch handling, under the names it calls; the arithmetic
 * is util.PaintHelper's and app.util.PaintHelper's.
 */
public final class MathHelper {
    // Centres ratio * size in available, from start.
    public static float centerOffset(float ratio, float size, float available, float divisor, float start) {
        return PaintHelper.centeredOffset(ratio, size, available, divisor, start);
    }

    // (a - b)^2 + rest, with rest the square of the other axis.
    public static float distanceSquared(float a, float b, float rest) {
        return PaintHelper.squaredDiffPlus(a, b, rest);
    }

    // How far the turn (current - last + angle) is from target degrees.
    public static float angleGap(float current, float last, float angle, float target) {
        return app.util.PaintHelper.angleDistance(current, last, angle, target);
    }
}
