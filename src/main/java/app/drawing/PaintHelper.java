package app.drawing;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import app.icons2.Icon;

/**
 * Static steps shared by the generated vector icons. Each icon opens and closes canvas groups in a
 * fixed order, so every save here is matched by a restore in the icon or a later step. A step that
 * returns an int hands back the style code its caller passes on to the paint reset that follows,
 * which is also why a colour it sets lasts only until that reset.
 */
public final class PaintHelper {
    private PaintHelper() { }

    /** Moves and scales the canvas. Opens a group by saving the canvas state. */
    public static void applyOffset(Canvas c, float dx, float dy, float sx, float sy) {
        c.translate(dx, dy);
        c.scale(sx, sy);
        c.save();
    }

    /**
     * Scales path points by scale through the matrix and the canvas by factor. Opens a group by
     * saving the canvas state.
     */
    public static void applyScaleMatrix(float scale, float factor, Matrix m, Canvas c) {
        m.setScale(scale, scale);
        c.save();
        c.scale(factor, factor);
    }

    /**
     * An empty group: the canvas state is saved and restored with nothing drawn between. Then sets
     * the fill colour; returns code for the caller's paint reset.
     */
    public static int colorIndex(String color, Paint fill, Canvas c, int code) {
        c.save();
        c.restore();
        fill.setColor(Color.parseColor(color));
        return code;
    }

    /**
     * An empty group: the canvas state is saved and restored with nothing drawn between. Then sets
     * the fill colour; returns code for the caller's paint reset.
     */
    public static int colorIndexAlt(String color, Paint fill, Canvas c, int code) {
        c.save();
        c.restore();
        fill.setColor(Color.parseColor(color));
        return code;
    }

    /** Offset that centres size * scale in avail, divided by div, plus offset. */
    public static float computeOffset(
            float scale, float size, float avail, float div, float offset) {
        return (avail - scale * size) / div + offset;
    }

    /**
     * Draws the path filled then stroked, or in outline mode only its outline. Closes the
     * innermost group by restoring the canvas state saved when it opened.
     */
    public static void fillAndStroke(
            Canvas c, Path fillPath, Paint fill, Path strokePath, Paint stroke) {
        draw(c, fillPath, fill, strokePath, stroke);
        c.restore();
    }

    /** Leaves the canvas save stack as it is. Then sets the fill colour and clears the path. */
    public static void fillColoredPath(String color, Paint fill, Canvas c, Path p) {
        fill.setColor(Color.parseColor(color));
        p.reset();
    }

    /** Resets the stroke paint (the caller resets the fill) and sets anti-aliasing on both. */
    public static void initPaints(
            Paint stroke, Paint fill, boolean fillAntiAlias, boolean strokeAntiAlias) {
        stroke.reset();
        fill.setAntiAlias(fillAntiAlias);
        stroke.setAntiAlias(strokeAntiAlias);
    }

    /** Starts the path afresh with a line from (x1, y1) to (x2, y2). */
    public static void moveAndLineTo(Path p, float x1, float y1, float x2, float y2) {
        p.reset();
        p.moveTo(x1, y1);
        p.lineTo(x2, y2);
    }

    /**
     * Ends the current group and opens the next one at the parent's canvas state. Returns code for
     * the caller's paint reset.
     */
    public static int nextIndex(Canvas c, int code) {
        c.restore();
        c.save();
        return code;
    }

    // Outline mode strokes only the outline, in Icon's colour and width; otherwise fill, then stroke.
    private static void draw(Canvas c, Path fillPath, Paint fill, Path strokePath, Paint stroke) {
        if (Icon.outlineMode) {
            stroke.setColor(Icon.outlineColor);
            stroke.setStrokeWidth(Icon.outlineWidth);
            c.drawPath(strokePath, stroke);
        } else {
            c.drawPath(fillPath, fill);
            c.drawPath(strokePath, stroke);
        }
    }
}
