/*
 * Draws a square frame icon, a rounded-square ring with diagonal stripes inside, scaled to fit a w
 * by h area. draw computes one uniform scale, resets the paints through applyPaintOptions, centers
 * and shrinks the canvas, builds a single path of many contours, scales it with the matrix, and
 * paints it either filled or as an outline. The scale, matrix, paints and path are static, so
 * every instance shares them and each draw call sets them again before use. drawOutline reuses
 * draw with the inherited outlineMode flag raised.
 */
package app.icons2;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import graphics.PaintHelper;
import layout.LayoutUtils;

public final class BoxIcon extends Icon {
    /**
     * Uniform fit factor from the latest draw call. Option code 2 in applyPaintOptions reads it,
     * so scale must be set before that code is applied.
     */
    public static float scale;
    public final static Matrix matrix = new Matrix();
    public final static Paint fillPaint = new Paint(), strokePaint = new Paint();
    public final static Path path = new Path();

    /**
     * Resets the fill paint, lets PaintHelper prepare both paints, and forces the fill and stroke
     * styles. It then applies each option code in turn: 0 gives a black fill, 1 a miter join, 2 a
     * miter limit of 4 times scale, 3 a butt cap and 4 a transparent stroke. Codes outside 0 to 4
     * fall through the switch with no effect. Each code sets a different property, so their order
     * does not change the result. Resetting also clears any xfermode left on the fill paint.
     */
    public static void applyPaintOptions(Integer... options) {
        fillPaint.reset();
        PaintHelper.preparePaints(strokePaint, fillPaint, true, true);
        fillPaint.setStyle(Paint.Style.FILL);
        strokePaint.setStyle(Paint.Style.STROKE);
        for (int a: options) {
            switch (a) {
                case 0:
                fillPaint.setColor(Color.parseColor("#000000"));
                break;
                case 1:
                strokePaint.setStrokeJoin(Paint.Join.MITER);
                break;
                case 2:
                strokePaint.setStrokeMiter(scale*4.0F);
                break;
                case 3:
                strokePaint.setStrokeCap(Paint.Cap.BUTT);
                break;
                case 4:
                strokePaint.setColor(Color.argb(0,0,0,0));
                break;
            }
        }
    }
    @Override
    public void draw(Canvas canvas, float w, float h, float angle, float hp, boolean cast) {
        float scaleX = (w/512), scaleY = (h/512);
        // Picks the smaller of the two factors so that the whole 512-unit design fits. For
        // example, w=1024 and h=512 give 2 and 1, so scale is 1 and height is the limit.
        scale = !(scaleX < scaleY) ? scaleY : scaleX;
        applyPaintOptions();
        canvas.save();
        // This is the fitted extent on both axes. It goes to LayoutUtils.centerOffset together
        // with the available size, the divisor 2 and angle or hp to produce the translation.
        float size = scale*512;
        canvas.translate(LayoutUtils.centerOffset(w, size, 2.0F, angle), LayoutUtils.centerOffset(h, size, 2.0F, hp));
        matrix.reset();
        // The matrix scales the path coordinates themselves, separately from the canvas
        // transforms.
        matrix.setScale(scale, scale);
        canvas.save();
        // The stroke is made fully transparent, so under default source-over blending the stroke
        // pass adds nothing visible and the fill carries the shape.
        strokePaint.setColor(Color.argb(0,0,0,0));
        strokePaint.setStrokeCap(Paint.Cap.BUTT);
        strokePaint.setStrokeJoin(Paint.Join.MITER);
        strokePaint.setStrokeMiter(4.0F*scale);
        // Path coordinates run to 612 rather than 512. This shrink brings the drawn extent to
        // about the fitted size, since 612 × 0.84 = 514.08 units before the matrix scale.
        canvas.scale(0.84F, 0.84F);
        canvas.save();
        canvas.save();
        fillPaint.setColor(0xff000000);
        path.reset();
        // shape
        path.moveTo(530.53f,32.08f);
        path.cubicTo(557.77f,32.08f,579.92f,54.23f,579.92f,81.47f);
        path.lineTo(579.92f,530.63f);
        path.cubicTo(579.92f,557.81f,557.76f,579.92f,530.53f,579.92f);
        path.lineTo(81.36f,579.92f);
        path.cubicTo(54.19f,579.92f,32.07f,557.81f,32.07f,530.63f);
        path.lineTo(32.07f,81.47f);
        path.cubicTo(32.07f,54.23f,54.19f,32.08f,81.36f,32.08f);
        path.lineTo(530.53f,32.08f);
        // The outer rounded square is wound the opposite way. Under Path's default nonzero fill
        // the two cancel inside the inner square, which leaves only a filled ring from 0 to about
        // 32 units.
        path.moveTo(530.53f,0.0f);
        path.lineTo(81.36f,0.0f);
        path.cubicTo(36.57f,0.0f,0.0f,36.57f,0.0f,81.47f);
        path.lineTo(0.0f,530.63f);
        path.cubicTo(0.0f,575.54f,36.57f,612.0f,81.36f,612.0f);
        path.lineTo(530.53f,612.0f);
        path.cubicTo(575.43f,612.0f,612.0f,575.54f,612.0f,530.64f);
        path.lineTo(612.0f,81.47f);
        path.cubicTo(612.0f,36.57f,575.43f,0.0f,530.53f,0.0f);
        path.lineTo(530.53f,0.0f);
        // The remaining contours are the stripe pieces inside the inner square. They are filled
        // because the two frame contours cancel there.
        path.moveTo(292.31f,557.58f);
        path.lineTo(292.31f,487.44f);
        path.lineTo(218.06f,557.58f);
        path.lineTo(292.31f,557.58f);
        path.moveTo(431.85f,557.58f);
        path.lineTo(431.85f,355.48f);
        path.lineTo(319.80f,461.45f);
        path.lineTo(319.80f,557.58f);
        path.lineTo(431.85f,557.58f);
        path.moveTo(530.53f,557.58f);
        path.cubicTo(545.45f,557.58f,557.58f,545.50f,557.58f,530.64f);
        path.lineTo(557.58f,236.72f);
        path.lineTo(459.32f,329.52f);
        path.lineTo(459.32f,557.58f);
        path.lineTo(530.53f,557.58f);
        path.lineTo(530.53f,557.58f);
        path.moveTo(178.10f,557.58f);
        path.lineTo(557.58f,198.88f);
        path.lineTo(557.58f,81.48f);
        path.cubicTo(557.58f,66.56f,545.44f,54.42f,530.53f,54.42f);
        path.lineTo(469.18f,54.42f);
        path.lineTo(54.42f,446.48f);
        path.lineTo(54.42f,530.64f);
        path.cubicTo(54.42f,545.49f,66.50f,557.57f,81.36f,557.57f);
        path.lineTo(178.10f,557.57f);
        path.moveTo(319.80f,157.95f);
        path.lineTo(429.19f,54.42f);
        path.lineTo(319.80f,54.42f);
        path.lineTo(319.80f,157.95f);
        path.moveTo(180.16f,289.99f);
        path.lineTo(292.31f,183.91f);
        path.lineTo(292.31f,54.42f);
        path.lineTo(180.16f,54.42f);
        path.lineTo(180.16f,289.99f);
        path.moveTo(54.42f,408.78f);
        path.lineTo(152.68f,315.84f);
        path.lineTo(152.68f,54.42f);
        path.lineTo(81.36f,54.42f);
        path.cubicTo(66.51f,54.42f,54.42f,66.56f,54.42f,81.48f);
        path.lineTo(54.42f,408.78f);
        path.lineTo(54.42f,408.78f);
        // Scales every point by scale once. The path is reset at the start of each draw, so the
        // transform never compounds across calls.
        path.transform(matrix);
        // Cast mode installs the inherited xfermode on both paints. The fill paint's mode is
        // cleared again by the reset in the next applyPaintOptions call.
        if (cast) {
            fillPaint.setXfermode(xfermode);
            strokePaint.setXfermode(xfermode);
        }
        // Outline mode draws only the stroke, replacing the transparent stroke with the inherited
        // outline color and width. Otherwise the fill is drawn first and the stroke second.
        if (outlineMode) {
            strokePaint.setColor(outlineColor);
            strokePaint.setStrokeWidth(outlineWidth);
            canvas.drawPath(path, strokePaint);
        } else {
            canvas.drawPath(path, fillPaint);
            canvas.drawPath(path, strokePaint);
        }
        canvas.restore();
        // Each later call passes the helper's return value as an extra option code alongside the
        // fixed ones. A returned value outside 0 to 4 therefore has no paint effect.
        applyPaintOptions(4, 3, 1, 2);
        applyPaintOptions(PaintHelper.applyFillAndRestore("#000000", fillPaint, canvas, 4), 3, 1, 2);
        applyPaintOptions(PaintHelper.restoreAndApplyFill("#000000", fillPaint, canvas, 4), 3, 1, 2, 0);
        applyPaintOptions(PaintHelper.restoreCanvas(canvas, 4), 3, 1, 2, 0);
        applyPaintOptions(PaintHelper.restoreCanvas(canvas, 4), 3, 1, 2, 0);
        applyPaintOptions(PaintHelper.restoreCanvas(canvas, 4), 3, 1, 2, 0);
        applyPaintOptions(PaintHelper.restoreCanvas(canvas, 4), 3, 1, 2, 0);
        applyPaintOptions(PaintHelper.restoreCanvas(canvas, 4), 3, 1, 2, 0);
        applyPaintOptions(PaintHelper.restoreCanvas(canvas, 4), 3, 1, 2, 0);
        applyPaintOptions(PaintHelper.restoreCanvas(canvas, 4), 3, 1, 2, 0);
        applyPaintOptions(PaintHelper.restoreCanvas(canvas, 4), 3, 1, 2, 0);
        applyPaintOptions(PaintHelper.restoreCanvas(canvas, 4), 3, 1, 2, 0);
        applyPaintOptions(PaintHelper.restoreCanvas(canvas, 4), 3, 1, 2, 0);
        applyPaintOptions(PaintHelper.restoreCanvas(canvas, 4), 3, 1, 2, 0);
        applyPaintOptions(PaintHelper.restoreCanvas(canvas, 4), 3, 1, 2, 0);
        applyPaintOptions(PaintHelper.restoreCanvas(canvas, 4), 3, 1, 2, 0);
        applyPaintOptions(PaintHelper.restoreCanvas(canvas, 4), 3, 1, 2, 0);
        canvas.restore();
        // Returns the shared paints to the option-free baseline before the outermost restore.
        applyPaintOptions();
        canvas.restore();
    }
    @Override
    public void drawOutline(Canvas canvas, float w, float h, float angle, float hp) {
        // The raised flag sends the single draw call to the stroke-only branch. cast is passed as
        // false, so no xfermode is installed.
        outlineMode = true;
        draw(canvas, w, h, angle, hp, false);
        outlineMode = false;
    }
}
