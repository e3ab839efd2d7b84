package graphics;

import android.graphics.Canvas;
import android.graphics.Color;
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
    public static void preparePaints(
            Paint stroke, Paint fill, boolean fillAntiAlias, boolean strokeAntiAlias) {
        stroke.reset();
        fill.setAntiAlias(fillAntiAlias);
        stroke.setAntiAlias(strokeAntiAlias);
    }

    // The offset that centres size * scale in avail: (avail - scale * size) / div + offset.
    public static float centerOffset(
            float scale, float size, float avail, float div, float offset) {
        return (avail - scale * size) / div + offset;
    }

    // Move and scale the canvas, then open a group (save the canvas state).
    public static void translateAndScale(Canvas c, float dx, float dy, float sx, float sy) {
        c.translate(dx, dy);
        c.scale(sx, sy);
        c.save();
    }

    // Start the path afresh with a line from (x1, y1) to (x2, y2).
    public static void startWithLine(Path p, float x1, float y1, float x2, float y2) {
        p.reset();
        p.moveTo(x1, y1);
        p.lineTo(x2, y2);
    }

    // Path starts that open a group (save the canvas state), then begin a fresh path at (x, y).
    public static void saveAndMoveTo(Canvas c, Path p, float x, float y) {
        c.save();
        p.reset();
        p.moveTo(x, y);
    }

    // Draw the path filled then stroked (only its outline in outline mode), then close the innermost
    // group (restore the canvas state saved when it opened).
    public static void drawFillAndStroke(
            Canvas c, Path fillPath, Paint fill, Path strokePath, Paint stroke) {
        draw(c, fillPath, fill, strokePath, stroke);
        c.restore();
    }

    // Group steps that end the current group and open the next at the parent's canvas state (restore,
    // then save); each returns code for the caller's paint reset.
    public static int restoreAndReturn(Canvas c, int code) {
        c.restore();
        c.save();
        return code;
    }
    public static int restoreCanvas(Canvas c, int code) {
        return restoreAndReturn(c, code);
    }

    // Group steps that close the innermost group (restore the canvas state saved when it opened), then
    // set the fill colour (the caller's paint reset, which follows, clears it again); each returns
    // code for that reset.
    public static int applyFillAndRestore(String color, Paint fill, Canvas c, int code) {
        c.restore();
        fill.setColor(Color.parseColor(color));
        return code;
    }

    // Group steps that end the current group and open the next at the parent's canvas state (restore,
    // then save), then set the fill colour (the caller's paint reset, which follows, clears it again);
    // each returns code for that reset.
    public static int restoreAndApplyFill(String color, Paint fill, Canvas c, int code) {
        c.restore();
        c.save();
        fill.setColor(Color.parseColor(color));
        return code;
    }

    /** Squared distance of a touch from a handle, given dx already squared. */
    public static float distanceSquared(float y, float handleY, float dxSquared) {
        return (y - handleY) * (y - handleY) + dxSquared;
    }

    /** The span from b to a times ratio, plus base: a width that keeps the aspect ratio of a height. */
    public static float scaledOffset(float a, float b, float ratio, float base) {
        return (a - b) * ratio + base;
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
