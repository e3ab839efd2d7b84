package app.graphics;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;

/**
 * Static steps shared by the generated vector icons. Each icon opens and closes canvas groups in a
 * fixed order, so every save here is matched by a restore in the icon or a later step. A step that
 * returns an int hands back the style code its caller passes on to the paint reset that follows.
 */
public final class PaintHelper {
    private PaintHelper() { }

    // Reset the stroke paint (the caller resets the fill) and set anti-aliasing on both.
    public static void preparePaints(
            Paint stroke, Paint fill, boolean fillAntiAlias, boolean strokeAntiAlias) {
        stroke.reset();
        fill.setAntiAlias(fillAntiAlias);
        stroke.setAntiAlias(strokeAntiAlias);
    }

    // Scale path points by scale through the matrix, open a group (save the canvas state), then scale
    // the canvas by factor.
    public static void applyScale(float scale, float factor, Matrix m, Canvas c) {
        m.setScale(scale, scale);
        c.save();
        c.scale(factor, factor);
    }

    // Path starts that open a group (save the canvas state), then begin a fresh path at (x, y).
    public static void beginPath(Canvas c, Path p, float x, float y) {
        c.save();
        p.reset();
        p.moveTo(x, y);
    }

    // Path starts that open a group (save the canvas state), then set the fill colour and clear the
    // path.
    public static void beginColoredPath(String color, Paint fill, Canvas c, Path p) {
        c.save();
        fill.setColor(Color.parseColor(color));
        p.reset();
    }

    // Group steps that leave an empty group (save and restore the canvas with nothing drawn between);
    // each returns code for the caller's paint reset.
    public static int emptyGroup(Canvas c, int code) {
        c.save();
        c.restore();
        return code;
    }

    // Group steps that leave an empty group (save and restore the canvas with nothing drawn between),
    // then set the fill colour (the caller's paint reset, which follows, clears it again); each
    // returns code for that reset.
    public static int openColoredGroup(String color, Paint fill, Canvas c, int code) {
        c.save();
        c.restore();
        fill.setColor(Color.parseColor(color));
        return code;
    }

    // Group steps that close the innermost group (restore the canvas state saved when it opened), then
    // set the fill colour (the caller's paint reset, which follows, clears it again); each returns
    // code for that reset.
    public static int openNestedColoredGroup(String color, Paint fill, Canvas c, int code) {
        c.restore();
        fill.setColor(Color.parseColor(color));
        return code;
    }

    /** How far the rotated angle lies from target degrees (0 when the rotation lands exactly on it). */
    public static float angleDifference(float angle, float currentRotation, float rotation, float target) {
        return Math.abs(angle - currentRotation + rotation - target);
    }
}
