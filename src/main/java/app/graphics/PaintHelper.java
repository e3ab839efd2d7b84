package app.graphics;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;

/** The icon canvas steps of {@link drawing.PaintHelper} under the names this package's callers use. */
public final class PaintHelper extends drawing.PaintHelper {
    private PaintHelper() { }

    public static void beginPath(Canvas c, Path p, float x, float y) {
        beginPathAt(c, p, x, y);
    }
    public static void beginColoredPath(String color, Paint fill, Canvas c, Path p) {
        beginFilledPath(color, fill, c, p);
    }
    public static int openColoredGroup(String color, Paint fill, Canvas c, int code) {
        return applyFillColor(color, fill, c, code);
    }
    public static int openNestedColoredGroup(String color, Paint fill, Canvas c, int code) {
        return applyNestedFillColor(color, fill, c, code);
    }

    /** How far the rotated angle lies from target degrees (0 when the rotation lands exactly on it). */
    public static float angleDifference(float angle, float currentRotation, float rotation, float target) {
        return app.util.PaintHelper.angleDistance(angle, currentRotation, rotation, target);
    }
}
