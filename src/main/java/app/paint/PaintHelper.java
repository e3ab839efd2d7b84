package app.paint;

import android.graphics.Canvas;
import android.graphics.Paint;

/** The icon canvas steps of {@link drawing.PaintHelper} under the names this package's callers use. */
public final class PaintHelper extends drawing.PaintHelper {
    private PaintHelper() { }

    public static int getStyleCode(Canvas c, int code) {
        return canvasStep(c, code);
    }
    public static int setPaintColor(String color, Paint fill, Canvas c, int code) {
        return applyFillColor(color, fill, c, code);
    }
    public static int saveWithColor(String color, Paint fill, Canvas c, int code) {
        return applyNestedFillColor(color, fill, c, code);
    }
}
