/*
 * Fills one shape with a flat top, a straight right side and curved left and lower edges, fitted
 * into a w by h box from 512 by 501 artwork. draw computes the shared scale and centres the canvas
 * with a fixed pixel nudge. It builds the outline, scales it with the matrix, and hands it to the
 * helper with the fill and the transparent stroke. The static fields are shared by every instance
 * and rewritten on each call.
 */
package app.icons2;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import paint.PaintHelper;

public final class RibbonIcon extends Icon {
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
        // For w = h = 512, min(1, 1.022) = 1.
        scale = Math.min(w/512f, h/501f);
        resetPaints();
        canvas.save();
        // The offsets are fixed pixels added after centring. In the 512 box, x is xOffset + 5 and
        // y is yOffset + (512 - 501)/2 - 13 = yOffset - 7.5.
        canvas.translate(
                xOffset+(w-512*scale)/2+5,
                yOffset+(h-501*scale)/2-13
        );
        matrix.reset();
        matrix.setScale(scale, scale);
        canvas.save();
        strokePaint.setColor(Color.argb(0, 0, 0, 0));
        strokePaint.setStrokeCap(Paint.Cap.BUTT);
        strokePaint.setStrokeJoin(Paint.Join.MITER);
                 strokePaint.setStrokeMiter(4 * scale);
        // This shift is multiplied by scale, unlike the pixel nudge above.
        PaintHelper.translateScale(canvas, 0.06f * scale, 0f, 1f, 1f);
        path.reset();
        path.moveTo(86.33f, 209.26f);
        path.cubicTo(77.27f, 135.35f, 56.38f, 48.53f, 1.93f, 0.13f);
        // Two straight lines form the top edge at y = 0.13 and the right edge at x = 511.98.
        path.lineTo(511.98f, 0.13f);
        path.lineTo(511.98f, 428.96f);
        path.cubicTo(524.52f, 419.53f, 420.03f, 499.26f, 298.57f, 500.78f);
        path.cubicTo(197.56f, 501.28f, 123.99f, 479.05f, 50.34f, 431.56f);
        path.cubicTo(74.07f, 384.91f, 94.13f, 300.95f, 86.33f, 209.26f);
        path.transform(matrix);
        // Both paints take the base class's transfer mode only when requested.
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
