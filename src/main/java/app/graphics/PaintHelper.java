package app.graphics;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;

/**
 * Static steps shared by the generated vector icons. Each icon opens and closes canvas groups in a
 * fixed order, so every save here is matched by a restore in the icon or a later step. A step that
 * returns an int hands back the style code its caller passes on to the paint reset that follows,
 * which is also why a colour it sets lasts only until that reset.
 */
public final class PaintHelper {
    private PaintHelper() { }

    /**
     * Scales path points by scale through the matrix and the canvas by factor. Opens a group by
     * saving the canvas state.
     */
    public static void applyScale(float scale, float factor, Matrix m, Canvas c) {
        m.setScale(scale, scale);
        c.save();
        c.scale(factor, factor);
    }

    /** Opens a group by saving the canvas state. Then sets the fill colour and clears the path. */
    public static void beginColoredPath(String color, Paint fill, Canvas c, Path p) {
        c.save();
        fill.setColor(Color.parseColor(color));
        p.reset();
    }

    /** Opens a group by saving the canvas state. Then starts a fresh path at (x, y). */
    public static void beginPath(Canvas c, Path p, float x, float y) {
        c.save();
        p.reset();
        p.moveTo(x, y);
    }

    /**
     * An empty group: the canvas state is saved and restored with nothing drawn between. Returns
     * code for the caller's paint reset.
     */
    public static int emptyGroup(Canvas c, int code) {
        c.save();
        c.restore();
        return code;
    }

    /**
     * An empty group: the canvas state is saved and restored with nothing drawn between. Then sets
     * the fill colour; returns code for the caller's paint reset.
     */
    public static int openColoredGroup(String color, Paint fill, Canvas c, int code) {
        c.save();
        c.restore();
        fill.setColor(Color.parseColor(color));
        return code;
    }

    /**
     * Closes the innermost group by restoring the canvas state saved when it opened. Then sets the
     * fill colour; returns code for the caller's paint reset.
     */
    public static int openNestedColoredGroup(String color, Paint fill, Canvas c, int code) {
        c.restore();
        fill.setColor(Color.parseColor(color));
        return code;
    }

    /** Resets the stroke paint (the caller resets the fill) and sets anti-aliasing on both. */
    public static void preparePaints(
            Paint stroke, Paint fill, boolean fillAntiAlias, boolean strokeAntiAlias) {
        stroke.reset();
        fill.setAntiAlias(fillAntiAlias);
        stroke.setAntiAlias(strokeAntiAlias);
    }

    /** How far the rotated angle lies from target degrees (0 when the rotation lands exactly on it). */
    public static float angleDifference(float angle, float currentRotation, float rotation, float target) { return Math.abs(angle - currentRotation + rotation - target); }
}
