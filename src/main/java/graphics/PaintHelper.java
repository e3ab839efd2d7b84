package graphics;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;

/** The icon canvas steps of {@link drawing.PaintHelper} under the names this package's callers use. */
public final class PaintHelper extends drawing.PaintHelper {
    private PaintHelper() { }

    public static void startWithLine(Path p, float x1, float y1, float x2, float y2) {
        beginLine(p, x1, y1, x2, y2);
    }
    public static void saveAndMoveTo(Canvas c, Path p, float x, float y) {
        beginPathAt(c, p, x, y);
    }
    public static int applyFillAndRestore(String color, Paint fill, Canvas c, int code) {
        return applyNestedFillColor(color, fill, c, code);
    }
    public static int restoreAndApplyFill(String color, Paint fill, Canvas c, int code) {
        return nextGroupWithColor(color, fill, c, code);
    }

    /** Squared distance of a touch from a handle, given dx already squared. */
    public static float distanceSquared(float y, float handleY, float dxSquared) {
        return util.PaintHelper.squaredDiffPlus(y, handleY, dxSquared);
    }

    /** The span from b to a times ratio, plus base: a width that keeps the aspect ratio of a height. */
    public static float scaledOffset(float a, float b, float ratio, float base) {
        return util.PaintHelper.diffTimesPlus(a, b, ratio, base);
    }
}
