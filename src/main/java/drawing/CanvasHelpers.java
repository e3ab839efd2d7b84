package drawing;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;

/**
 * The {@link PaintHelper} steps that the renderer icons import statically, plus the two they
 * alone use.
 */
public final class CanvasHelpers extends PaintHelper {
    private CanvasHelpers() { }

    /** Moves and scales the canvas, then opens a group by saving the canvas state. */
    public static void translateScaleSave(Canvas c, float dx, float dy, float sx, float sy) {
        offsetAndScale(c, dx, dy, sx, sy);
    }

    /** Draws the path as {@link PaintHelper#drawFillAndStroke} does and closes its group. */
    public static void drawPaths(Canvas c, Path fillPath, Paint fill, Path strokePath, Paint stroke) {
        drawFillAndStroke(c, fillPath, fill, strokePath, stroke);
    }
}
