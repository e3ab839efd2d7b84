package android.support.v4.media.session;

/**
 * Static helpers under a short name.
 */
public final class a_2 {
    /** Angle in degrees of the point (x, y) seen from (centerX, centerY), in screen axes. */
    public static float q(float x, float y, float centerX, float centerY) {
        return (float) Math.toDegrees(Math.atan2(y - centerY, x - centerX));
    }
}
