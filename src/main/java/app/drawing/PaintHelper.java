package app.drawing;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;

/** The icon canvas steps of {@link drawing.PaintHelper} under the names this package's callers use. */
public final class PaintHelper extends drawing.PaintHelper {
    private PaintHelper() { }

    public static float computeOffset(
            float scale, float size, float avail, float div, float offset) {
        return centerOffset(scale, size, avail, div, offset);
    }
    public static void applyScaleMatrix(float scale, float factor, Matrix m, Canvas c) {
        applyScale(scale, factor, m, c);
    }
    public static void applyOffset(Canvas c, float dx, float dy, float sx, float sy) {
        offsetAndScale(c, dx, dy, sx, sy);
    }
    public static int nextIndex(Canvas c, int code) {
        return advanceGroup(c, code);
    }
    public static int colorIndex(String color, Paint fill, Canvas c, int code) {
        return applyFillColor(color, fill, c, code);
    }
    public static int colorIndexAlt(String color, Paint fill, Canvas c, int code) {
        return applyFillColor(color, fill, c, code);
    }

    // A path start that keeps the canvas save stack as it is, then sets the fill colour and clears
    // the path.
    public static void fillColoredPath(String color, Paint fill, Canvas c, Path p) {
        fill.setColor(Color.parseColor(color));
        p.reset();
    }
}
