/*
 * Fills one near-black shape with a point at the top, curving out to the left and right and
 * rounding at the bottom, from 505 by 512 artwork. draw sets the shared scale, centres the canvas
 * with the helper and applies scaled shifts. It then builds and scales the path and draws it with
 * the fill and stroke paints. The static fields are shared by every instance, and resetPaints
 * reads scale.
 */
package app.icons2;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import paint.PaintHelper;

public final class TeardropIcon extends Icon {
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
        // Width is divided by 505 here, not height: for w = 505 and h = 1024 the scale is min(1,
        // 2) = 1.
        scale = Math.min(w/505f, h/512f);
        resetPaints();
        canvas.save();
        canvas.translate(
                PaintHelper.scaledCenterOffset(scale, 505f, w, 2f, xOffset),
                PaintHelper.scaledCenterOffset(scale, 512f, h, 2f, yOffset)
        );
        matrix.reset();
        matrix.setScale(scale, scale);
        canvas.save();
        strokePaint.setColor(Color.argb(0, 0, 0, 0));
        strokePaint.setStrokeCap(Paint.Cap.BUTT);
        strokePaint.setStrokeJoin(Paint.Join.MITER);
                 strokePaint.setStrokeMiter(4 * scale);
        // The horizontal shifts add up to -3.75 × scale, which moves the rightmost point at x =
        // 509.33 to 505.58, near the 505 width. The 0.5 shift down lifts the top point at y =
        // -0.48 to 0.02.
        canvas.translate(0.25f * scale, 0f);
        canvas.scale(1f, 1f);
        canvas.translate(-4*scale, 0.5f * scale);
        canvas.save();
        // The colour is set after the last reset, because fillPaint.reset would otherwise clear
        // it.
        fillPaint.setColor(Color.parseColor("#020202"));
        path.reset();
        path.moveTo(259.89f, -0.48f);
        path.cubicTo(259.89f, -0.48f, 5.69f, 240.05f, 4.51f, 253.71f);
        path.cubicTo(3.32f, 267.37f, 113.78f, 474.65f, 229f, 507.91f);
        path.cubicTo(343.45f, 540.94f, 477.26f, 337.46f, 509.33f, 248.96f);
        // The last curve ends at the start point, which closes the outline.
        path.cubicTo(505.77f, 244.21f, 259.89f, -0.48f, 259.89f, -0.48f);
        path.transform(matrix);
        // Both paints take the transfer mode only when requested.
        if (xferPorterDuff) {
            fillPaint.setXfermode(xfermode);
            strokePaint.setXfermode(xfermode);
        }
        PaintHelper.drawFillAndStroke(canvas, path, fillPaint, path, strokePaint);
        resetPaints(3, 2, 0, 1);
        fillPaint.setColor(Color.parseColor("#020202"));
        canvas.restore();
        resetPaints();
        canvas.restore();
    }
}
