/*
 * A point used as a 2D vector, with a helper for the signed angle from one vector to another.
 */
package app.effects;

import android.graphics.PointF;

public final class VectorPoint extends PointF {
    public static final int ZERO = 0;

    /**
     * Normalises both arguments in place, changing the caller's points, and returns degrees
     * between -360 and 360. For example, a=(1,0) and b=(0,2) give 90. A zero-length vector yields
     * NaN.
     */
    public static float angleBetween(VectorPoint a, VectorPoint b) {
        float lenA = (float) Math.sqrt((double) (a.x * a.x + a.y * a.y));
        a.x /= lenA;
        a.y /= lenA;

        float lenB = (float) Math.sqrt((double) (b.x * b.x + b.y * b.y));
        b.x /= lenB;
        b.y /= lenB;

        double radAngle = Math.atan2(b.y, b.x) - Math.atan2(a.y, a.x);
        // radians to degrees
        return (float) (radAngle * 57.29577951308232);
    }

    public VectorPoint() {
        super();
    }

    public VectorPoint(float x, float y) {
        super(x, y);
    }
}
