/*
 * Gives this package's icons static aliases for drawing.PaintHelper's canvas steps. Each alias
 * forwards its arguments in the same order to one inherited method and returns any int result
 * unchanged. The set of names differs from paint.PaintHelper's: only this class has drawPaths and
 * resolveIndex, and its nextFillLayer maps to a different delegate.
 */
package q4;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;

/** The icon canvas steps of {@link drawing.PaintHelper} under the names this package's icons call. */
public final class PaintHelper extends drawing.PaintHelper {
    private PaintHelper() { }

    public static void startColoredPath(String color, Paint fill, Canvas c, Path p) {
        beginFilledPath(color, fill, c, p);
    }
    /**
     * Forwards the fill path and paint, then the stroke path and paint, in that order to
     * drawFillAndStroke.
     */
    public static void drawPaths(
            Canvas c, Path fillPath, Paint fill, Path strokePath, Paint stroke) {
        drawFillAndStroke(c, fillPath, fill, strokePath, stroke);
    }
    public static int resolveIndex(Canvas c, int code) {
        return canvasStep(c, code);
    }
    /**
     * restoreAndSave and restoreStep both forward to advanceGroup, so they are interchangeable.
     */
    public static int restoreAndSave(Canvas c, int code) {
        return advanceGroup(c, code);
    }
    public static int restoreStep(Canvas c, int code) {
        return advanceGroup(c, code);
    }
    /**
     * Four names forward to applyFillColor: beginFillGroup, colorGroup, resolveOption and
     * saveWithColor.
     */
    public static int beginFillGroup(String color, Paint fill, Canvas c, int code) {
        return applyFillColor(color, fill, c, code);
    }
    public static int colorGroup(String color, Paint fill, Canvas c, int code) {
        return applyFillColor(color, fill, c, code);
    }
    public static int resolveOption(String color, Paint fill, Canvas c, int code) {
        return applyFillColor(color, fill, c, code);
    }
    public static int saveWithColor(String color, Paint fill, Canvas c, int code) {
        return applyFillColor(color, fill, c, code);
    }
    /**
     * The five names from here through restoreWithColor all forward to applyNestedFillColor.
     */
    public static int beginFill(String color, Paint fill, Canvas c, int code) {
        return applyNestedFillColor(color, fill, c, code);
    }
    public static int colorSubgroup(String color, Paint fill, Canvas c, int code) {
        return applyNestedFillColor(color, fill, c, code);
    }
    public static int openFillLayer(String color, Paint fill, Canvas c, int code) {
        return applyNestedFillColor(color, fill, c, code);
    }
    public static int resolveOptionWithColor(String color, Paint fill, Canvas c, int code) {
        return applyNestedFillColor(color, fill, c, code);
    }
    // Here restoreWithColor closes the innermost group; the inherited one moves on to the next group.
    public static int restoreWithColor(String color, Paint fill, Canvas c, int code) {
        return applyNestedFillColor(color, fill, c, code);
    }
    /**
     * Unlike paint.PaintHelper's method of the same name, this one forwards to nextGroupWithColor,
     * not to applyNestedFillColor.
     */
    public static int nextFillLayer(String color, Paint fill, Canvas c, int code) {
        return nextGroupWithColor(color, fill, c, code);
    }
}
