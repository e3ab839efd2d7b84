package drawing;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;

/**
 * The {@link PaintHelper} steps that the renderer icons import statically, plus the two they
 * alone use.
 */
public final class CanvasHelpers {
    private CanvasHelpers() { }

    public static void initPaints(Paint stroke, Paint fill, boolean fillAntiAlias, boolean strokeAntiAlias) {
        PaintHelper.initPaints(stroke, fill, fillAntiAlias, strokeAntiAlias);
    }

    public static float centerOffset(float scale, float size, float avail, float div, float offset) {
        return PaintHelper.centerOffset(scale, size, avail, div, offset);
    }

    public static int restoreAndReturn(Canvas c, int code) {
        return PaintHelper.restoreAndReturn(c, code);
    }

    /** Moves and scales the canvas, then opens a group by saving the canvas state. */
    public static void translateScaleSave(Canvas c, float dx, float dy, float sx, float sy) {
        c.translate(dx, dy);
        c.scale(sx, sy);
        c.save();
    }

    /** Draws the path as {@link PaintHelper#drawFillAndStroke} does and closes its group. */
    public static void drawPaths(Canvas c, Path fillPath, Paint fill, Path strokePath, Paint stroke) {
        PaintHelper.drawFillAndStroke(c, fillPath, fill, strokePath, stroke);
    }
}
