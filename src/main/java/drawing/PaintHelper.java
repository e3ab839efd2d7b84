package drawing;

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

    /**
     * Ends the current group and opens the next one at the parent's canvas state. Returns code for
     * the caller's paint reset.
     */
    public static int advanceGroup(Canvas c, int code) {
        c.restore();
        c.save();
        return code;
    }

    /**
     * An empty group: the canvas state is saved and restored with nothing drawn between. Then sets
     * the fill colour; returns code for the caller's paint reset.
     */
    public static int applyFillColor(String color, Paint fill, Canvas c, int code) {
        c.save();
        c.restore();
        fill.setColor(Color.parseColor(color));
        return code;
    }

    /**
     * Closes the innermost group by restoring the canvas state saved when it opened. Then sets the
     * fill colour; returns code for the caller's paint reset.
     */
    public static int applyNestedFillColor(String color, Paint fill, Canvas c, int code) {
        c.restore();
        fill.setColor(Color.parseColor(color));
        return code;
    }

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
    public static void beginFilledPath(String color, Paint fill, Canvas c, Path p) {
        c.save();
        fill.setColor(Color.parseColor(color));
        p.reset();
    }

    /**
     * An empty group: the canvas state is saved and restored with nothing drawn between. Then sets
     * the fill colour; returns code for the caller's paint reset.
     */
    public static int beginLayer(String color, Paint fill, Canvas c, int code) {
        c.save();
        c.restore();
        fill.setColor(Color.parseColor(color));
        return code;
    }

    /** Starts the path afresh with a line from (x1, y1) to (x2, y2). */
    public static void beginLine(Path p, float x1, float y1, float x2, float y2) {
        p.reset();
        p.moveTo(x1, y1);
        p.lineTo(x2, y2);
    }

    /** Starts the path afresh with a line from (x1, y1) to (x2, y2). */
    public static void beginPath(Path p, float x1, float y1, float x2, float y2) {
        p.reset();
        p.moveTo(x1, y1);
        p.lineTo(x2, y2);
    }

    /** Opens a group by saving the canvas state. Then sets the fill colour and clears the path. */
    public static void beginPath(String color, Paint fill, Canvas c, Path p) {
        c.save();
        fill.setColor(Color.parseColor(color));
        p.reset();
    }

    /** Opens a group by saving the canvas state. Then starts a fresh path at (x, y). */
    public static void beginPathAt(Canvas c, Path p, float x, float y) {
        c.save();
        p.reset();
        p.moveTo(x, y);
    }

    /**
     * An empty group: the canvas state is saved and restored with nothing drawn between. Returns
     * code for the caller's paint reset.
     */
    public static int canvasStep(Canvas c, int code) {
        c.save();
        c.restore();
        return code;
    }

    /** Offset that centres size * scale in avail, divided by div, plus offset. */
    public static float centerOffset(
            float scale, float size, float avail, float div, float offset) {
        return (avail - scale * size) / div + offset;
    }

    /**
     * Closes the innermost group by restoring the canvas state saved when it opened. Then sets the
     * fill colour; returns code for the caller's paint reset.
     */
    public static int closeGroup(String color, Paint fill, Canvas c, int code) {
        c.restore();
        fill.setColor(Color.parseColor(color));
        return code;
    }

    /**
     * Closes the innermost group by restoring the canvas state saved when it opened. Then sets the
     * fill colour; returns code for the caller's paint reset.
     */
    public static int colorStep(String color, Paint fill, Canvas c, int code) {
        c.restore();
        fill.setColor(Color.parseColor(color));
        return code;
    }

    /**
     * Draws the path filled then stroked, or in outline mode only its outline. Closes the
     * innermost group by restoring the canvas state saved when it opened.
     */
    public static void drawFillAndStroke(
            Canvas c, Path fillPath, Paint fill, Path strokePath, Paint stroke) {
        draw(c, fillPath, fill, strokePath, stroke);
        c.restore();
    }

    /**
     * Draws the path filled then stroked, or in outline mode only its outline. Closes the
     * innermost group by restoring the canvas state saved when it opened.
     */
    public static void drawFilledPath(
            Canvas c, Path fillPath, Paint fill, Path strokePath, Paint stroke) {
        draw(c, fillPath, fill, strokePath, stroke);
        c.restore();
    }

    /**
     * An empty group: the canvas state is saved and restored with nothing drawn between. Then sets
     * the fill colour; returns code for the caller's paint reset.
     */
    public static int emptyFilledGroup(String color, Paint fill, Canvas c, int code) {
        c.save();
        c.restore();
        fill.setColor(Color.parseColor(color));
        return code;
    }

    /**
     * Closes the innermost group by restoring the canvas state saved when it opened. Then sets the
     * fill colour; returns code for the caller's paint reset.
     */
    public static int emptyFilledLayer(String color, Paint fill, Canvas c, int code) {
        c.restore();
        fill.setColor(Color.parseColor(color));
        return code;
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
     * An empty group: the canvas state is saved and restored with nothing drawn between. Returns
     * code for the caller's paint reset.
     */
    public static int emptyLayer(Canvas c, int code) {
        c.save();
        c.restore();
        return code;
    }

    /**
     * Closes the innermost group by restoring the canvas state saved when it opened. Then sets the
     * fill colour; returns code for the caller's paint reset.
     */
    public static int endGroupWithColor(String color, Paint fill, Canvas c, int code) {
        c.restore();
        fill.setColor(Color.parseColor(color));
        return code;
    }

    /**
     * Closes the innermost group by restoring the canvas state saved when it opened. Then sets the
     * fill colour; returns code for the caller's paint reset.
     */
    public static int endLayer(String color, Paint fill, Canvas c, int code) {
        c.restore();
        fill.setColor(Color.parseColor(color));
        return code;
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

    /**
     * An empty group: the canvas state is saved and restored with nothing drawn between. Then sets
     * the fill colour; returns code for the caller's paint reset.
     */
    public static int fillColorStep(String color, Paint fill, Canvas c, int code) {
        c.save();
        c.restore();
        fill.setColor(Color.parseColor(color));
        return code;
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
    public static int nextGroup(Canvas c, int code) {
        c.restore();
        c.save();
        return code;
    }

    /**
     * Ends the current group and opens the next one at the parent's canvas state. Then sets the
     * fill colour; returns code for the caller's paint reset.
     */
    public static int nextGroupWithColor(String color, Paint fill, Canvas c, int code) {
        c.restore();
        c.save();
        fill.setColor(Color.parseColor(color));
        return code;
    }

    /**
     * Ends the current group and opens the next one at the parent's canvas state. Returns code for
     * the caller's paint reset.
     */
    public static int nextLayer(Canvas c, int code) {
        c.restore();
        c.save();
        return code;
    }

    /** Moves and scales the canvas. Opens a group by saving the canvas state. */
    public static void offsetAndScale(Canvas c, float dx, float dy, float sx, float sy) {
        c.translate(dx, dy);
        c.scale(sx, sy);
        c.save();
    }

    /**
     * An empty group: the canvas state is saved and restored with nothing drawn between. Then sets
     * the fill colour; returns code for the caller's paint reset.
     */
    public static int prepareColorStep(String color, Paint fill, Canvas c, int code) {
        c.save();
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

    /** Starts the path afresh with a line from (x1, y1) to (x2, y2). */
    public static void resetMoveLine(Path p, float x1, float y1, float x2, float y2) {
        p.reset();
        p.moveTo(x1, y1);
        p.lineTo(x2, y2);
    }

    /** Resets the stroke paint (the caller resets the fill) and sets anti-aliasing on both. */
    public static void resetPaints(
            Paint stroke, Paint fill, boolean fillAntiAlias, boolean strokeAntiAlias) {
        stroke.reset();
        fill.setAntiAlias(fillAntiAlias);
        stroke.setAntiAlias(strokeAntiAlias);
    }

    /** Resets the stroke paint (the caller resets the fill) and sets anti-aliasing on both. */
    public static void resetStroke(
            Paint stroke, Paint fill, boolean fillAntiAlias, boolean strokeAntiAlias) {
        stroke.reset();
        fill.setAntiAlias(fillAntiAlias);
        stroke.setAntiAlias(strokeAntiAlias);
    }

    /**
     * Closes the innermost group by restoring the canvas state saved when it opened. Then sets the
     * fill colour; returns code for the caller's paint reset.
     */
    public static int resetWithColor(String color, Paint fill, Canvas c, int code) {
        c.restore();
        fill.setColor(Color.parseColor(color));
        return code;
    }

    /** Starts the path afresh with a line from (x1, y1) to (x2, y2). */
    public static void restartPath(Path p, float x1, float y1, float x2, float y2) {
        p.reset();
        p.moveTo(x1, y1);
        p.lineTo(x2, y2);
    }

    /**
     * Ends the current group and opens the next one at the parent's canvas state. Returns code for
     * the caller's paint reset.
     */
    public static int restoreAndGet(Canvas c, int code) {
        c.restore();
        c.save();
        return code;
    }

    /**
     * Ends the current group and opens the next one at the parent's canvas state. Returns code for
     * the caller's paint reset.
     */
    public static int restoreAndReturn(Canvas c, int code) {
        c.restore();
        c.save();
        return code;
    }

    /**
     * Closes the innermost group by restoring the canvas state saved when it opened. Then sets the
     * fill colour; returns code for the caller's paint reset.
     */
    public static int restoreAndSetColor(String color, Paint fill, Canvas c, int code) {
        c.restore();
        fill.setColor(Color.parseColor(color));
        return code;
    }

    /**
     * Closes the innermost group by restoring the canvas state saved when it opened. Then sets the
     * fill colour; returns code for the caller's paint reset.
     */
    public static int restoreAndSetFillColor(String color, Paint fill, Canvas c, int code) {
        c.restore();
        fill.setColor(Color.parseColor(color));
        return code;
    }

    /**
     * Ends the current group and opens the next one at the parent's canvas state. Returns code for
     * the caller's paint reset.
     */
    public static int restoreCanvas(Canvas c, int code) {
        c.restore();
        c.save();
        return code;
    }

    /**
     * Closes the innermost group by restoring the canvas state saved when it opened. Then sets the
     * fill colour; returns code for the caller's paint reset.
     */
    public static int restoreGroupWithColor(String color, Paint fill, Canvas c, int code) {
        c.restore();
        fill.setColor(Color.parseColor(color));
        return code;
    }

    /**
     * Ends the current group and opens the next one at the parent's canvas state. Returns code for
     * the caller's paint reset.
     */
    public static int restoreLayer(Canvas c, int code) {
        c.restore();
        c.save();
        return code;
    }

    /**
     * Ends the current group and opens the next one at the parent's canvas state. Then sets the
     * fill colour; returns code for the caller's paint reset.
     */
    public static int restoreLayerWithColor(String color, Paint fill, Canvas c, int code) {
        c.restore();
        c.save();
        fill.setColor(Color.parseColor(color));
        return code;
    }

    /**
     * Ends the current group and opens the next one at the parent's canvas state. Then sets the
     * fill colour; returns code for the caller's paint reset.
     */
    public static int restoreWithColor(String color, Paint fill, Canvas c, int code) {
        c.restore();
        c.save();
        fill.setColor(Color.parseColor(color));
        return code;
    }

    /**
     * An empty group: the canvas state is saved and restored with nothing drawn between. Returns
     * code for the caller's paint reset.
     */
    public static int saveCanvas(Canvas c, int code) {
        c.save();
        c.restore();
        return code;
    }

    /**
     * Scales path points by scale through the matrix and the canvas by factor. Opens a group by
     * saving the canvas state.
     */
    public static void scaleAndSave(float scale, float factor, Matrix m, Canvas c) {
        m.setScale(scale, scale);
        c.save();
        c.scale(factor, factor);
    }

    /**
     * Scales path points by scale through the matrix and the canvas by factor. Leaves the canvas
     * save stack as it is.
     */
    public static void scaleMatrixAndCanvas(float scale, float factor, Matrix m, Canvas c) {
        m.setScale(scale, scale);
        c.scale(factor, factor);
    }

    /** Offset that centres size * scale in avail, divided by div, plus offset. */
    public static float scaledCenterOffset(
            float scale, float size, float avail, float div, float offset) {
        return (avail - scale * size) / div + offset;
    }

    /**
     * Ends the current group and opens the next one at the parent's canvas state. Then sets the
     * fill colour; returns code for the caller's paint reset.
     */
    public static int setColorAndRestore(String color, Paint fill, Canvas c, int code) {
        c.restore();
        c.save();
        fill.setColor(Color.parseColor(color));
        return code;
    }

    /**
     * Closes the innermost group by restoring the canvas state saved when it opened. Then sets the
     * fill colour; returns code for the caller's paint reset.
     */
    public static int setFillAndRestore(String color, Paint fill, Canvas c, int code) {
        c.restore();
        fill.setColor(Color.parseColor(color));
        return code;
    }

    /**
     * An empty group: the canvas state is saved and restored with nothing drawn between. Then sets
     * the fill colour; returns code for the caller's paint reset.
     */
    public static int setFillAndSave(String color, Paint fill, Canvas c, int code) {
        c.save();
        c.restore();
        fill.setColor(Color.parseColor(color));
        return code;
    }

    /**
     * Closes the innermost group by restoring the canvas state saved when it opened. Then sets the
     * fill colour; returns code for the caller's paint reset.
     */
    public static int setFillColor(String color, Paint fill, Canvas c, int code) {
        c.restore();
        fill.setColor(Color.parseColor(color));
        return code;
    }

    /**
     * Ends the current group and opens the next one at the parent's canvas state. Then sets the
     * fill colour; returns code for the caller's paint reset.
     */
    public static int setFillColorAndRestore(String color, Paint fill, Canvas c, int code) {
        c.restore();
        c.save();
        fill.setColor(Color.parseColor(color));
        return code;
    }

    /**
     * Scales path points by scale through the matrix and the canvas by factor. Opens a group by
     * saving the canvas state.
     */
    public static void setScaleAndTranslate(float scale, float factor, Matrix m, Canvas c) {
        m.setScale(scale, scale);
        c.save();
        c.scale(factor, factor);
    }

    /** Opens a group by saving the canvas state. Then sets the fill colour and clears the path. */
    public static void startFilledPath(String color, Paint fill, Canvas c, Path p) {
        c.save();
        fill.setColor(Color.parseColor(color));
        p.reset();
    }

    /** Opens a group by saving the canvas state. Then starts a fresh path at (x, y). */
    public static void startPath(Canvas c, Path p, float x, float y) {
        c.save();
        p.reset();
        p.moveTo(x, y);
    }

    /** Starts the path afresh with a line from (x1, y1) to (x2, y2). */
    public static void startPath(Path p, float x1, float y1, float x2, float y2) {
        p.reset();
        p.moveTo(x1, y1);
        p.lineTo(x2, y2);
    }

    /** Moves and scales the canvas. Opens a group by saving the canvas state. */
    public static void transformCanvas(Canvas c, float dx, float dy, float sx, float sy) {
        c.translate(dx, dy);
        c.scale(sx, sy);
        c.save();
    }

    /** Moves and scales the canvas. Opens a group by saving the canvas state. */
    public static void translateAndScale(Canvas c, float dx, float dy, float sx, float sy) {
        c.translate(dx, dy);
        c.scale(sx, sy);
        c.save();
    }

    /** Moves and scales the canvas. Opens a group by saving the canvas state. */
    public static void translateScale(Canvas c, float dx, float dy, float sx, float sy) {
        c.translate(dx, dy);
        c.scale(sx, sy);
        c.save();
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
