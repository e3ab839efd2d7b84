/*
 * Fills one shape with four curved sides, scaled from 512 by 501 artwork to fit a w by h box. draw
 * sets the shared scale, centres the canvas with the helper, applies small scaled shifts and
 * builds the path. It then scales the path with the matrix and draws it with the fill and stroke
 * paints. The static scale, matrix, paints and path are shared by all instances, and resetPaints
 * reads scale.
 */
package app.icons2;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import paint.PaintHelper;

public final class LeafIcon4 extends Icon {
    public static float scale;
    public static final Matrix matrix = new Matrix();
    public static final Paint fillPaint = new Paint();
    public static final Paint strokePaint = new Paint();
    public static final Path path = new Path();

    // Resets both paints, then applies each style code in turn:
    // 0 miter join, 1 miter limit, 2 butt cap, 3 transparent stroke.
    public static void resetPaints(Integer... styles) {
        fillPaint.reset();
        PaintHelper.setupPaints(strokePaint, fillPaint, true, true);
        fillPaint.setStyle(Paint.Style.FILL);
        strokePaint.setStyle(Paint.Style.STROKE);
        for (Integer style : styles) {
            int code = style;
            if (code == 0) {
                strokePaint.setStrokeJoin(Paint.Join.MITER);
            } else if (code == 1) {
                strokePaint.setStrokeMiter(4 * scale);
            } else if (code == 2) {
                strokePaint.setStrokeCap(Paint.Cap.BUTT);
            } else if (code == 3) {
                strokePaint.setColor(Color.argb(0, 0, 0, 0));
            }
        }
    }

    @Override
    public void draw(
         Canvas canvas,
         float w,
         float h,
         float xOffset,
         float yOffset,
         boolean xferPorterDuff
    ) {
        // Height is divided by 501, not 512, to match the artwork's box: for w = 512 and h = 1002
        // the scale is min(1, 2) = 1.
        scale = Math.min(w/512f, h/501f);
        resetPaints();
        canvas.save();
        canvas.translate(
                PaintHelper.scaledCenterOffset(scale, 512f, w, 2f, xOffset),
                PaintHelper.scaledCenterOffset(scale, 501f, h, 2f, yOffset)
        );
        matrix.reset();
        matrix.setScale(scale, scale);
        canvas.save();
        strokePaint.setColor(Color.argb(0, 0, 0, 0));
        strokePaint.setStrokeCap(Paint.Cap.BUTT);
        strokePaint.setStrokeJoin(Paint.Join.MITER);
                 strokePaint.setStrokeMiter(4 * scale);
        // The horizontal shifts add up to 2.18 × scale, so the leftmost point at x = -1.77 lands
        // at about 0.41. The -9.75 shift lifts the lowest point at y = 511.5 to 501.75, close to
        // the 501 height used for scale.
        canvas.translate(0.38f * scale, 0f);
        canvas.scale(1f, 1f);
        canvas.translate(1.8f * scale, -9.75f * scale);
        canvas.save();
        path.reset();
        path.moveTo(-1.77f, 269.73f);
        path.cubicTo(-1.77f, 269.73f, 211.7f, 38.57f, 244.72f, 12.62f);
        path.cubicTo(277.74f, -13.32f, 499.47f, 144.71f, 510.08f, 252.04f);
        path.cubicTo(517.88f, 330.89f, 348.51f, 481.43f, 240.4f, 511.5f);
        path.cubicTo(196.76f, 467.86f, -1.77f, 269.73f, -1.77f, 269.73f);
        // The path is complete before it is scaled, so every point is converted from artwork units
        // to pixels in one step.
        path.transform(matrix);
        // Only when requested do both paints take the base class's transfer mode.
        if (xferPorterDuff) {
            fillPaint.setXfermode(xfermode);
            strokePaint.setXfermode(xfermode);
        }
        PaintHelper.drawFillAndStroke(canvas, path, fillPaint, path, strokePaint);
        resetPaints(3, 2, 0, 1);
        canvas.restore();
        resetPaints();
        canvas.restore();
    }
}
