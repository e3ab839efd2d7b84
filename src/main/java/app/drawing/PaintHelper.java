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
 * returns an int hands back the style code its caller passes on to the paint reset that follows.
 */
public final class PaintHelper {
    private PaintHelper() { }

    // Reset the stroke paint (the caller resets the fill) and set anti-aliasing on both.
    public static void initPaints(
            Paint stroke, Paint fill, boolean fillAntiAlias, boolean strokeAntiAlias) {
        stroke.reset();
        fill.setAntiAlias(fillAntiAlias);
        stroke.setAntiAlias(strokeAntiAlias);
    }

    // The offset that centres size * scale in avail: (avail - scale * size) / div + offset.
    public static float computeOffset(
            float scale, float size, float avail, float div, float offset) {
        return (avail - scale * size) / div + offset;
    }

    // Scale path points by scale through the matrix, open a group (save the canvas state), then scale
    // the canvas by factor.
    public static void applyScaleMatrix(float scale, float factor, Matrix m, Canvas c) {
        m.setScale(scale, scale);
        c.save();
        c.scale(factor, factor);
    }

    // Move and scale the canvas, then open a group (save the canvas state).
    public static void applyOffset(Canvas c, float dx, float dy, float sx, float sy) {
        c.translate(dx, dy);
        c.scale(sx, sy);
        c.save();
    }

    // Start the path afresh with a line from (x1, y1) to (x2, y2).
    public static void moveAndLineTo(Path p, float x1, float y1, float x2, float y2) {
        p.reset();
        p.moveTo(x1, y1);
        p.lineTo(x2, y2);
    }

    // Path starts that keep the canvas save stack as it is, then set the fill colour and clear the
    // path.
    public static void fillColoredPath(String color, Paint fill, Canvas c, Path p) {
        fill.setColor(Color.parseColor(color));
        p.reset();
    }

    // Draw the path filled then stroked (only its outline in outline mode), then close the innermost
    // group (restore the canvas state saved when it opened).
    public static void fillAndStroke(
            Canvas c, Path fillPath, Paint fill, Path strokePath, Paint stroke) {
        draw(c, fillPath, fill, strokePath, stroke);
        c.restore();
    }

    // Group steps that end the current group and open the next at the parent's canvas state (restore,
    // then save); each returns code for the caller's paint reset.
    public static int nextIndex(Canvas c, int code) {
        c.restore();
        c.save();
        return code;
    }

    // Group steps that leave an empty group (save and restore the canvas with nothing drawn between),
    // then set the fill colour (the caller's paint reset, which follows, clears it again); each
    // returns code for that reset.
    public static int colorIndex(String color, Paint fill, Canvas c, int code) {
        c.save();
        c.restore();
        fill.setColor(Color.parseColor(color));
        return code;
    }
    public static int colorIndexAlt(String color, Paint fill, Canvas c, int code) {
        return colorIndex(color, fill, c, code);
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
