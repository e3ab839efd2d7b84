package paint;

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
    public static void configurePaints(
            Paint stroke, Paint fill, boolean fillAntiAlias, boolean strokeAntiAlias) {
        stroke.reset();
        fill.setAntiAlias(fillAntiAlias);
        stroke.setAntiAlias(strokeAntiAlias);
    }
    public static void initPaints(
            Paint stroke, Paint fill, boolean fillAntiAlias, boolean strokeAntiAlias) {
        configurePaints(stroke, fill, fillAntiAlias, strokeAntiAlias);
    }
    public static void preparePaints(
            Paint stroke, Paint fill, boolean fillAntiAlias, boolean strokeAntiAlias) {
        configurePaints(stroke, fill, fillAntiAlias, strokeAntiAlias);
    }
    public static void resetPaints(
            Paint stroke, Paint fill, boolean fillAntiAlias, boolean strokeAntiAlias) {
        configurePaints(stroke, fill, fillAntiAlias, strokeAntiAlias);
    }
    public static void setupPaints(
            Paint stroke, Paint fill, boolean fillAntiAlias, boolean strokeAntiAlias) {
        configurePaints(stroke, fill, fillAntiAlias, strokeAntiAlias);
    }

    // The offset that centres size * scale in avail: (avail - scale * size) / div + offset.
    public static float scaledCenterOffset(
            float scale, float size, float avail, float div, float offset) {
        return (avail - scale * size) / div + offset;
    }

    // Scale path points by scale through the matrix, open a group (save the canvas state), then scale
    // the canvas by factor.
    public static void applyScale(float scale, float factor, Matrix m, Canvas c) {
        m.setScale(scale, scale);
        c.save();
        c.scale(factor, factor);
    }

    // Scale path points by scale through the matrix, keep the canvas save stack as it is, then scale
    // the canvas by factor.
    public static void prepareMatrix(float scale, float factor, Matrix m, Canvas c) {
        m.setScale(scale, scale);
        c.scale(factor, factor);
    }

    // Move and scale the canvas, then open a group (save the canvas state).
    public static void translateScale(Canvas c, float dx, float dy, float sx, float sy) {
        c.translate(dx, dy);
        c.scale(sx, sy);
        c.save();
    }

    // Start the path afresh with a line from (x1, y1) to (x2, y2).
    public static void resetMoveLine(Path p, float x1, float y1, float x2, float y2) {
        p.reset();
        p.moveTo(x1, y1);
        p.lineTo(x2, y2);
    }
    public static void startPath(Path p, float x1, float y1, float x2, float y2) {
        resetMoveLine(p, x1, y1, x2, y2);
    }

    // Path starts that open a group (save the canvas state), then begin a fresh path at (x, y).
    public static void beginPath(Canvas c, Path p, float x, float y) {
        c.save();
        p.reset();
        p.moveTo(x, y);
    }
    public static void beginPathAt(Canvas c, Path p, float x, float y) {
        beginPath(c, p, x, y);
    }
    public static void startPath(Canvas c, Path p, float x, float y) {
        beginPath(c, p, x, y);
    }
    public static void startPathAt(Canvas c, Path p, float x, float y) {
        beginPath(c, p, x, y);
    }

    // Path starts that open a group (save the canvas state), then set the fill colour and clear the
    // path.
    public static void beginColoredPath(String color, Paint fill, Canvas c, Path p) {
        c.save();
        fill.setColor(Color.parseColor(color));
        p.reset();
    }
    public static void beginFilledPath(String color, Paint fill, Canvas c, Path p) {
        beginColoredPath(color, fill, c, p);
    }
    public static void startFilledPath(String color, Paint fill, Canvas c, Path p) {
        beginColoredPath(color, fill, c, p);
    }
    public static void startPath(String color, Paint fill, Canvas c, Path p) {
        beginColoredPath(color, fill, c, p);
    }

    // Draw the path filled then stroked (only its outline in outline mode), then close the innermost
    // group (restore the canvas state saved when it opened).
    public static void drawFillAndStroke(
            Canvas c, Path fillPath, Paint fill, Path strokePath, Paint stroke) {
        draw(c, fillPath, fill, strokePath, stroke);
        c.restore();
    }

    // Group steps that leave an empty group (save and restore the canvas with nothing drawn between);
    // each returns code for the caller's paint reset.
    public static int beginGroup(Canvas c, int code) {
        c.save();
        c.restore();
        return code;
    }
    public static int canvasOption(Canvas c, int code) {
        return beginGroup(c, code);
    }
    public static int emptyGroup(Canvas c, int code) {
        return beginGroup(c, code);
    }

    // Group steps that end the current group and open the next at the parent's canvas state (restore,
    // then save); each returns code for the caller's paint reset.
    public static int closeGroup(Canvas c, int code) {
        c.restore();
        c.save();
        return code;
    }
    public static int nextGroup(Canvas c, int code) {
        return closeGroup(c, code);
    }
    public static int nextLayer(Canvas c, int code) {
        return closeGroup(c, code);
    }
    public static int restoreAndReturn(Canvas c, int code) {
        return closeGroup(c, code);
    }
    public static int restoreAndSave(Canvas c, int code) {
        return closeGroup(c, code);
    }
    public static int restoreCanvas(Canvas c, int code) {
        return closeGroup(c, code);
    }

    // Group steps that leave an empty group (save and restore the canvas with nothing drawn between),
    // then set the fill colour (the caller's paint reset, which follows, clears it again); each
    // returns code for that reset.
    public static int applyFill(String color, Paint fill, Canvas c, int code) {
        c.save();
        c.restore();
        fill.setColor(Color.parseColor(color));
        return code;
    }
    public static int beginColoredSubgroup(String color, Paint fill, Canvas c, int code) {
        return applyFill(color, fill, c, code);
    }
    public static int colorGroup(String color, Paint fill, Canvas c, int code) {
        return applyFill(color, fill, c, code);
    }
    public static int fillColorOption(String color, Paint fill, Canvas c, int code) {
        return applyFill(color, fill, c, code);
    }
    public static int openGroupWithColor(String color, Paint fill, Canvas c, int code) {
        return applyFill(color, fill, c, code);
    }

    // Group steps that close the innermost group (restore the canvas state saved when it opened), then
    // set the fill colour (the caller's paint reset, which follows, clears it again); each returns
    // code for that reset.
    public static int applyGroupFill(String color, Paint fill, Canvas c, int code) {
        c.restore();
        fill.setColor(Color.parseColor(color));
        return code;
    }
    public static int beginColoredGroup(String color, Paint fill, Canvas c, int code) {
        return applyGroupFill(color, fill, c, code);
    }
    public static int closeGroupWithColor(String color, Paint fill, Canvas c, int code) {
        return applyGroupFill(color, fill, c, code);
    }
    public static int closeGroupWithFill(String color, Paint fill, Canvas c, int code) {
        return applyGroupFill(color, fill, c, code);
    }
    public static int colorOption(String color, Paint fill, Canvas c, int code) {
        return applyGroupFill(color, fill, c, code);
    }
    public static int fillAndRestore(String color, Paint fill, Canvas c, int code) {
        return applyGroupFill(color, fill, c, code);
    }
    public static int nestedColorGroup(String color, Paint fill, Canvas c, int code) {
        return applyGroupFill(color, fill, c, code);
    }
    public static int nextFillLayer(String color, Paint fill, Canvas c, int code) {
        return applyGroupFill(color, fill, c, code);
    }
    public static int restoreWithColor(String color, Paint fill, Canvas c, int code) {
        return applyGroupFill(color, fill, c, code);
    }

    // Group steps that end the current group and open the next at the parent's canvas state (restore,
    // then save), then set the fill colour (the caller's paint reset, which follows, clears it again);
    // each returns code for that reset.
    public static int closeEmptyGroupWithFill(String color, Paint fill, Canvas c, int code) {
        c.restore();
        c.save();
        fill.setColor(Color.parseColor(color));
        return code;
    }
    public static int nextFill(String color, Paint fill, Canvas c, int code) {
        return closeEmptyGroupWithFill(color, fill, c, code);
    }
    public static int restoreAndFill(String color, Paint fill, Canvas c, int code) {
        return closeEmptyGroupWithFill(color, fill, c, code);
    }
    public static int restoreAndSaveWithColor(String color, Paint fill, Canvas c, int code) {
        return closeEmptyGroupWithFill(color, fill, c, code);
    }
    public static int restoreWithFillColor(String color, Paint fill, Canvas c, int code) {
        return closeEmptyGroupWithFill(color, fill, c, code);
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
