/*
 * Draws a flat-topped hexagon onto an Android Canvas, scaled to fit a w by h box and centred in
 * it. draw takes a uniform scale from a 512-unit design square, builds the outline in the shared
 * static Path, maps it through the shared Matrix and paints it with the shared fill and stroke
 * Paints. applyStyleOps rebuilds the paint state between drawing stages from numbered operations.
 * drawOutline reuses draw with the static Icon.outlineMode flag switched on, so only the stroke is
 * painted.
 */
package app.icons2;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuffXfermode;
import drawing.PaintHelper;
import layout.LayoutUtils;

public final class HexagonIcon extends Icon {
    /**
     * Uniform factor from design units to pixels, written by each draw call and read by
     * applyStyleOps for the miter limit, so draw must set it before style ops that depend on it.
     */
    public static float scale;

    /**
     * These four objects are static, so every HexagonIcon instance shares them and each draw call
     * overwrites what the previous one left.
     */
    public static final Matrix matrix = new Matrix();
    public static final Paint fillPaint = new Paint();
    public static final Paint strokePaint = new Paint();
    public static final Path path = new Path();

    // Resets the paints, then applies each numbered style operation in order.
    public static void applyStyleOps(Integer... styleOpList) {
        fillPaint.reset();
        PaintHelper.initPaints(strokePaint, fillPaint, true, true);

        fillPaint.setStyle(Paint.Style.FILL);
        strokePaint.setStyle(Paint.Style.STROKE);

        // Ids are applied left to right, and any id other than 0 to 3 falls to default and changes
        // nothing; with no arguments only the reset and the two styles above take effect.
        for (int styleOpId : styleOpList) {
            switch (styleOpId) {
                case 0:
                    strokePaint.setStrokeJoin(Paint.Join.MITER);
                    break;

                case 1:
                    // The limit grows with the icon size: at scale 0.5 it is 2.0, at scale 1.0 it
                    // is 4.0.
                    strokePaint.setStrokeMiter(scale * 4.0f);
                    break;

                case 2:
                    strokePaint.setStrokeCap(Paint.Cap.BUTT);
                    break;

                case 3:
                    strokePaint.setColor(Color.argb(0, 0, 0, 0));
                    break;

                default:
                    break;
            }

        }
    }

    @Override
    public final void draw(Canvas canvas, float w, float h, float x, float y, boolean hasXferMode) {
        float widthScale = w / 512.0f;
        float heightScale = h / 512.0f;
        // The smaller ratio keeps the whole 512-unit square inside the box: w=256, h=128 gives 0.5
        // and 0.25, so scale is 0.25 and the icon is drawn 128 pixels square.
        scale = widthScale < heightScale ? widthScale : heightScale;

        applyStyleOps();
        canvas.save();

        canvas.translate(LayoutUtils.centerOffset(w, scale * 512.0f, 2.0f, x), LayoutUtils.centerOffset(h, scale * 512.0f, 2.0f, y));
        matrix.reset();
        PaintHelper.scaleAndSave(scale, 2.77f, matrix, canvas);
        // A fully transparent stroke colour means the normal branch below shows only the fill; the
        // stroke shows only in outline mode, where this colour is replaced.
        strokePaint.setColor(Color.argb(0, 0, 0, 0));
        strokePaint.setStrokeCap(Paint.Cap.BUTT);
        strokePaint.setStrokeJoin(Paint.Join.MITER);
        strokePaint.setStrokeMiter(scale * 4.0f);
        canvas.save();
        // The outline runs through (46.19,12.38), (138.57,12.38), (184.75,92.38), (138.57,172.38)
        // and (46.19,172.38) and ends back at (0,92.38), so the shape is 184.75 units wide and 160
        // tall before the matrix scales it.
        PaintHelper.resetMoveLine(path, 0.0f, 92.38f, 46.19f, 12.38f);
        path.lineTo(138.57f, 12.38f);
        path.lineTo(184.75f, 92.38f);
        path.lineTo(138.57f, 172.38f);
        path.lineTo(46.19f, 172.38f);
        path.lineTo(0.0f, 92.38f);
        path.transform(matrix);

        // Without the flag the paints keep whatever transfer mode initPaints and the reset leave
        // them.
        if (hasXferMode) {
            PorterDuffXfermode xferMode = this.xfermode;
            fillPaint.setXfermode(xferMode);
            strokePaint.setXfermode(xferMode);
        }

        // Outline mode draws only the stroke, in the outline colour and width.
        if (Icon.outlineMode) {
            strokePaint.setColor(Icon.outlineColor);
            strokePaint.setStrokeWidth(Icon.outlineWidth);
            canvas.drawPath(path, strokePaint);
        } else {
            // The fill goes down first so the stroke is painted over its edge.
            canvas.drawPath(path, fillPaint);
            canvas.drawPath(path, strokePaint);
        }
        canvas.restore();

        // Ids 3, 2, 0 and 1 restore the same transparent colour, butt cap, miter join and miter
        // limit that were set by hand above; each following call passes the value returned by
        // restoreAndReturn as its first id.
        applyStyleOps(3, 2, 0, 1);
        applyStyleOps(PaintHelper.restoreAndReturn(canvas, 3), 2, 0, 1);
        applyStyleOps(PaintHelper.restoreAndReturn(canvas, 3), 2, 0, 1);
        applyStyleOps(PaintHelper.restoreAndReturn(canvas, 3), 2, 0, 1);
        applyStyleOps(PaintHelper.restoreAndReturn(canvas, 3), 2, 0, 1);
        applyStyleOps(PaintHelper.restoreAndReturn(canvas, 3), 2, 0, 1);
        applyStyleOps(PaintHelper.restoreAndReturn(canvas, 3), 2, 0, 1);
        applyStyleOps(PaintHelper.restoreAndReturn(canvas, 3), 2, 0, 1);
        applyStyleOps(PaintHelper.restoreAndReturn(canvas, 3), 2, 0, 1);
        applyStyleOps(PaintHelper.restoreAndReturn(canvas, 3), 2, 0, 1);
        applyStyleOps(PaintHelper.restoreAndReturn(canvas, 3), 2, 0, 1);
        applyStyleOps(PaintHelper.restoreAndReturn(canvas, 3), 2, 0, 1);
        applyStyleOps(PaintHelper.restoreAndReturn(canvas, 3), 2, 0, 1);
        applyStyleOps(PaintHelper.restoreAndReturn(canvas, 3), 2, 0, 1);
        applyStyleOps(PaintHelper.restoreAndReturn(canvas, 3), 2, 0, 1);
        applyStyleOps(PaintHelper.restoreAndReturn(canvas, 3), 2, 0, 1);
        canvas.restore();

        // Called with no ids, so the fill paint is reset before the last restore and the next icon
        // starts from the base styles.
        applyStyleOps();
        canvas.restore();
    }

    @Override
    public final void drawOutline(Canvas canvas, float cx, float cy, float w, float h) {
        // outlineMode is a static flag on Icon shared by every icon class; it is cleared only
        // after draw returns, and there is no finally block, so an exception from draw leaves it
        // set.
        Icon.outlineMode = true;
        draw(canvas, cx, cy, w, h, false);
        Icon.outlineMode = false;
    }
}
