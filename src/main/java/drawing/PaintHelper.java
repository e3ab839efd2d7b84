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
 * returns an int hands back the style code its caller passes on to the paint reset that follows.
 * The other PaintHelper classes extend this one, adding the names their callers use.
 */
public class PaintHelper {
    protected PaintHelper() { }

    // Reset the stroke paint (the caller resets the fill) and set anti-aliasing on both.
    public static void initPaints(
            Paint stroke, Paint fill, boolean fillAntiAlias, boolean strokeAntiAlias) {
        stroke.reset();
        fill.setAntiAlias(fillAntiAlias);
        stroke.setAntiAlias(strokeAntiAlias);
    }
    public static void preparePaints(
            Paint stroke, Paint fill, boolean fillAntiAlias, boolean strokeAntiAlias) {
        initPaints(stroke, fill, fillAntiAlias, strokeAntiAlias);
    }
    public static void resetPaints(
            Paint stroke, Paint fill, boolean fillAntiAlias, boolean strokeAntiAlias) {
        initPaints(stroke, fill, fillAntiAlias, strokeAntiAlias);
    }
    public static void resetStroke(
            Paint stroke, Paint fill, boolean fillAntiAlias, boolean strokeAntiAlias) {
        initPaints(stroke, fill, fillAntiAlias, strokeAntiAlias);
    }

    // The offset that centres size * scale in avail: (avail - scale * size) / div + offset.
    public static float centerOffset(
            float scale, float size, float avail, float div, float offset) {
        return (avail - scale * size) / div + offset;
    }
    public static float scaledCenterOffset(
            float scale, float size, float avail, float div, float offset) {
        return centerOffset(scale, size, avail, div, offset);
    }

    // Scale path points by scale through the matrix, open a group (save the canvas state), then scale
    // the canvas by factor.
    public static void applyScale(float scale, float factor, Matrix m, Canvas c) {
        m.setScale(scale, scale);
        c.save();
        c.scale(factor, factor);
    }
    public static void scaleAndSave(float scale, float factor, Matrix m, Canvas c) {
        applyScale(scale, factor, m, c);
    }
    public static void setScaleAndTranslate(float scale, float factor, Matrix m, Canvas c) {
        applyScale(scale, factor, m, c);
    }

    // Scale path points by scale through the matrix, keep the canvas save stack as it is, then scale
    // the canvas by factor.
    public static void scaleMatrixAndCanvas(float scale, float factor, Matrix m, Canvas c) {
        m.setScale(scale, scale);
        c.scale(factor, factor);
    }

    // Move and scale the canvas, then open a group (save the canvas state).
    public static void offsetAndScale(Canvas c, float dx, float dy, float sx, float sy) {
        c.translate(dx, dy);
        c.scale(sx, sy);
        c.save();
    }
    public static void transformCanvas(Canvas c, float dx, float dy, float sx, float sy) {
        offsetAndScale(c, dx, dy, sx, sy);
    }
    public static void translateAndScale(Canvas c, float dx, float dy, float sx, float sy) {
        offsetAndScale(c, dx, dy, sx, sy);
    }
    public static void translateScale(Canvas c, float dx, float dy, float sx, float sy) {
        offsetAndScale(c, dx, dy, sx, sy);
    }

    // Start the path afresh with a line from (x1, y1) to (x2, y2).
    public static void beginLine(Path p, float x1, float y1, float x2, float y2) {
        p.reset();
        p.moveTo(x1, y1);
        p.lineTo(x2, y2);
    }
    public static void beginPath(Path p, float x1, float y1, float x2, float y2) {
        beginLine(p, x1, y1, x2, y2);
    }
    public static void moveAndLineTo(Path p, float x1, float y1, float x2, float y2) {
        beginLine(p, x1, y1, x2, y2);
    }
    public static void resetMoveLine(Path p, float x1, float y1, float x2, float y2) {
        beginLine(p, x1, y1, x2, y2);
    }
    public static void restartPath(Path p, float x1, float y1, float x2, float y2) {
        beginLine(p, x1, y1, x2, y2);
    }
    public static void startPath(Path p, float x1, float y1, float x2, float y2) {
        beginLine(p, x1, y1, x2, y2);
    }

    // Path starts that open a group (save the canvas state), then begin a fresh path at (x, y).
    public static void beginPathAt(Canvas c, Path p, float x, float y) {
        c.save();
        p.reset();
        p.moveTo(x, y);
    }
    public static void startPath(Canvas c, Path p, float x, float y) {
        beginPathAt(c, p, x, y);
    }

    // Path starts that open a group (save the canvas state), then set the fill colour and clear the
    // path.
    public static void beginFilledPath(String color, Paint fill, Canvas c, Path p) {
        c.save();
        fill.setColor(Color.parseColor(color));
        p.reset();
    }
    public static void beginPath(String color, Paint fill, Canvas c, Path p) {
        beginFilledPath(color, fill, c, p);
    }
    public static void startFilledPath(String color, Paint fill, Canvas c, Path p) {
        beginFilledPath(color, fill, c, p);
    }

    // Draw the path filled then stroked (only its outline in outline mode), then close the innermost
    // group (restore the canvas state saved when it opened).
    public static void drawFillAndStroke(
            Canvas c, Path fillPath, Paint fill, Path strokePath, Paint stroke) {
        draw(c, fillPath, fill, strokePath, stroke);
        c.restore();
    }
    public static void drawFilledPath(
            Canvas c, Path fillPath, Paint fill, Path strokePath, Paint stroke) {
        drawFillAndStroke(c, fillPath, fill, strokePath, stroke);
    }
    public static void fillAndStroke(
            Canvas c, Path fillPath, Paint fill, Path strokePath, Paint stroke) {
        drawFillAndStroke(c, fillPath, fill, strokePath, stroke);
    }

    // Group steps that end the current group and open the next at the parent's canvas state (restore,
    // then save); each returns code for the caller's paint reset.
    public static int advanceGroup(Canvas c, int code) {
        c.restore();
        c.save();
        return code;
    }
    public static int nextGroup(Canvas c, int code) {
        return advanceGroup(c, code);
    }
    public static int nextLayer(Canvas c, int code) {
        return advanceGroup(c, code);
    }
    public static int restoreAndGet(Canvas c, int code) {
        return advanceGroup(c, code);
    }
    public static int restoreAndReturn(Canvas c, int code) {
        return advanceGroup(c, code);
    }
    public static int restoreCanvas(Canvas c, int code) {
        return advanceGroup(c, code);
    }
    public static int restoreLayer(Canvas c, int code) {
        return advanceGroup(c, code);
    }

    // Group steps that leave an empty group (save and restore the canvas with nothing drawn between);
    // each returns code for the caller's paint reset.
    public static int canvasStep(Canvas c, int code) {
        c.save();
        c.restore();
        return code;
    }
    public static int emptyGroup(Canvas c, int code) {
        return canvasStep(c, code);
    }
    public static int emptyLayer(Canvas c, int code) {
        return canvasStep(c, code);
    }
    public static int saveCanvas(Canvas c, int code) {
        return canvasStep(c, code);
    }

    // Group steps that leave an empty group (save and restore the canvas with nothing drawn between),
    // then set the fill colour (the caller's paint reset, which follows, clears it again); each
    // returns code for that reset.
    public static int applyFillColor(String color, Paint fill, Canvas c, int code) {
        c.save();
        c.restore();
        fill.setColor(Color.parseColor(color));
        return code;
    }
    public static int beginLayer(String color, Paint fill, Canvas c, int code) {
        return applyFillColor(color, fill, c, code);
    }
    public static int emptyFilledGroup(String color, Paint fill, Canvas c, int code) {
        return applyFillColor(color, fill, c, code);
    }
    public static int fillColorStep(String color, Paint fill, Canvas c, int code) {
        return applyFillColor(color, fill, c, code);
    }
    public static int prepareColorStep(String color, Paint fill, Canvas c, int code) {
        return applyFillColor(color, fill, c, code);
    }
    public static int setFillAndSave(String color, Paint fill, Canvas c, int code) {
        return applyFillColor(color, fill, c, code);
    }

    // Group steps that close the innermost group (restore the canvas state saved when it opened), then
    // set the fill colour (the caller's paint reset, which follows, clears it again); each returns
    // code for that reset.
    public static int applyNestedFillColor(String color, Paint fill, Canvas c, int code) {
        c.restore();
        fill.setColor(Color.parseColor(color));
        return code;
    }
    public static int closeGroup(String color, Paint fill, Canvas c, int code) {
        return applyNestedFillColor(color, fill, c, code);
    }
    public static int colorStep(String color, Paint fill, Canvas c, int code) {
        return applyNestedFillColor(color, fill, c, code);
    }
    public static int emptyFilledLayer(String color, Paint fill, Canvas c, int code) {
        return applyNestedFillColor(color, fill, c, code);
    }
    public static int endGroupWithColor(String color, Paint fill, Canvas c, int code) {
        return applyNestedFillColor(color, fill, c, code);
    }
    public static int endLayer(String color, Paint fill, Canvas c, int code) {
        return applyNestedFillColor(color, fill, c, code);
    }
    public static int resetWithColor(String color, Paint fill, Canvas c, int code) {
        return applyNestedFillColor(color, fill, c, code);
    }
    public static int restoreAndSetColor(String color, Paint fill, Canvas c, int code) {
        return applyNestedFillColor(color, fill, c, code);
    }
    public static int restoreAndSetFillColor(String color, Paint fill, Canvas c, int code) {
        return applyNestedFillColor(color, fill, c, code);
    }
    public static int restoreGroupWithColor(String color, Paint fill, Canvas c, int code) {
        return applyNestedFillColor(color, fill, c, code);
    }
    public static int setFillAndRestore(String color, Paint fill, Canvas c, int code) {
        return applyNestedFillColor(color, fill, c, code);
    }
    public static int setFillColor(String color, Paint fill, Canvas c, int code) {
        return applyNestedFillColor(color, fill, c, code);
    }

    // Group steps that end the current group and open the next at the parent's canvas state (restore,
    // then save), then set the fill colour (the caller's paint reset, which follows, clears it again);
    // each returns code for that reset.
    public static int nextGroupWithColor(String color, Paint fill, Canvas c, int code) {
        c.restore();
        c.save();
        fill.setColor(Color.parseColor(color));
        return code;
    }
    public static int restoreLayerWithColor(String color, Paint fill, Canvas c, int code) {
        return nextGroupWithColor(color, fill, c, code);
    }
    public static int restoreWithColor(String color, Paint fill, Canvas c, int code) {
        return nextGroupWithColor(color, fill, c, code);
    }
    public static int setColorAndRestore(String color, Paint fill, Canvas c, int code) {
        return nextGroupWithColor(color, fill, c, code);
    }
    public static int setFillColorAndRestore(String color, Paint fill, Canvas c, int code) {
        return nextGroupWithColor(color, fill, c, code);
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
