/*
 * Gives this package's icons static aliases for canvas steps inherited from drawing.PaintHelper.
 * Each alias passes its arguments in the same order to one inherited method and returns any int
 * result unchanged. Many names share one delegate, so the names within such a group are
 * interchangeable. Because the methods are static, a name declared both here and in the parent is
 * hidden rather than overridden, and the class named at the call decides which one runs.
 */
package paint;

import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;

/** The icon canvas steps of {@link drawing.PaintHelper} under the names this package's icons call. */
public final class PaintHelper extends drawing.PaintHelper {
    private PaintHelper() { }

    /**
     * configurePaints and setupPaints both forward to initPaints. The argument order is stroke,
     * then fill, then the fill flag before the stroke flag.
     */
    public static void configurePaints(
            Paint stroke, Paint fill, boolean fillAntiAlias, boolean strokeAntiAlias) {
        initPaints(stroke, fill, fillAntiAlias, strokeAntiAlias);
    }
    public static void setupPaints(
            Paint stroke, Paint fill, boolean fillAntiAlias, boolean strokeAntiAlias) {
        initPaints(stroke, fill, fillAntiAlias, strokeAntiAlias);
    }
    /**
     * Forwards scale and factor in that order to scaleMatrixAndCanvas; both are float, so swapping
     * them at a call site still compiles.
     */
    public static void prepareMatrix(float scale, float factor, Matrix m, Canvas c) {
        scaleMatrixAndCanvas(scale, factor, m, c);
    }
    public static void beginPath(Canvas c, Path p, float x, float y) {
        beginPathAt(c, p, x, y);
    }
    public static void startPathAt(Canvas c, Path p, float x, float y) {
        beginPathAt(c, p, x, y);
    }
    public static void beginColoredPath(String color, Paint fill, Canvas c, Path p) {
        beginFilledPath(color, fill, c, p);
    }
    public static void startPath(String color, Paint fill, Canvas c, Path p) {
        beginFilledPath(color, fill, c, p);
    }
    /**
     * beginGroup and canvasOption both forward to canvasStep, and closeGroup and restoreAndSave
     * both forward to advanceGroup.
     */
    public static int beginGroup(Canvas c, int code) {
        return canvasStep(c, code);
    }
    public static int canvasOption(Canvas c, int code) {
        return canvasStep(c, code);
    }
    public static int closeGroup(Canvas c, int code) {
        return advanceGroup(c, code);
    }
    public static int restoreAndSave(Canvas c, int code) {
        return advanceGroup(c, code);
    }
    /**
     * The five names from here through openGroupWithColor forward to applyFillColor, passing
     * color, fill, canvas and code unchanged.
     */
    public static int applyFill(String color, Paint fill, Canvas c, int code) {
        return applyFillColor(color, fill, c, code);
    }
    public static int beginColoredSubgroup(String color, Paint fill, Canvas c, int code) {
        return applyFillColor(color, fill, c, code);
    }
    public static int colorGroup(String color, Paint fill, Canvas c, int code) {
        return applyFillColor(color, fill, c, code);
    }
    public static int fillColorOption(String color, Paint fill, Canvas c, int code) {
        return applyFillColor(color, fill, c, code);
    }
    public static int openGroupWithColor(String color, Paint fill, Canvas c, int code) {
        return applyFillColor(color, fill, c, code);
    }
    /**
     * The nine names from here through restoreWithColor all forward to applyNestedFillColor.
     */
    public static int applyGroupFill(String color, Paint fill, Canvas c, int code) {
        return applyNestedFillColor(color, fill, c, code);
    }
    public static int beginColoredGroup(String color, Paint fill, Canvas c, int code) {
        return applyNestedFillColor(color, fill, c, code);
    }
    public static int closeGroupWithColor(String color, Paint fill, Canvas c, int code) {
        return applyNestedFillColor(color, fill, c, code);
    }
    public static int closeGroupWithFill(String color, Paint fill, Canvas c, int code) {
        return applyNestedFillColor(color, fill, c, code);
    }
    public static int colorOption(String color, Paint fill, Canvas c, int code) {
        return applyNestedFillColor(color, fill, c, code);
    }
    public static int fillAndRestore(String color, Paint fill, Canvas c, int code) {
        return applyNestedFillColor(color, fill, c, code);
    }
    public static int nestedColorGroup(String color, Paint fill, Canvas c, int code) {
        return applyNestedFillColor(color, fill, c, code);
    }
    /**
     * Here nextFillLayer forwards to applyNestedFillColor, whereas q4.PaintHelper.nextFillLayer
     * forwards to nextGroupWithColor, so the same name does different steps in the two packages.
     */
    public static int nextFillLayer(String color, Paint fill, Canvas c, int code) {
        return applyNestedFillColor(color, fill, c, code);
    }
    // Here restoreWithColor closes the innermost group; the inherited one moves on to the next group.
    public static int restoreWithColor(String color, Paint fill, Canvas c, int code) {
        // A call written as paint.PaintHelper.restoreWithColor runs this method, while one written
        // against drawing.PaintHelper runs the inherited one.
        return applyNestedFillColor(color, fill, c, code);
    }
    /**
     * The five names from here to the end of the class forward to nextGroupWithColor.
     */
    public static int closeEmptyGroupWithFill(String color, Paint fill, Canvas c, int code) {
        return nextGroupWithColor(color, fill, c, code);
    }
    public static int nextFill(String color, Paint fill, Canvas c, int code) {
        return nextGroupWithColor(color, fill, c, code);
    }
    public static int restoreAndFill(String color, Paint fill, Canvas c, int code) {
        return nextGroupWithColor(color, fill, c, code);
    }
    public static int restoreAndSaveWithColor(String color, Paint fill, Canvas c, int code) {
        return nextGroupWithColor(color, fill, c, code);
    }
    public static int restoreWithFillColor(String color, Paint fill, Canvas c, int code) {
        return nextGroupWithColor(color, fill, c, code);
    }
}
