/*
 * Fills one shape with a flat bottom, a straight left edge and a curved top and right side, fitted
 * from 512 by 405 artwork into a w by h box. draw sets the shared scale, centres the canvas and
 * applies a small scaled shift. It builds the outline, scales it with the matrix and draws it
 * through the helper with the fill and transparent stroke paints. All the static drawing state is
 * shared and rewritten per call.
 */
package app.icons2;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import paint.PaintHelper;

public final class ShieldIcon3 extends Icon {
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
        // Height is divided by 405 to match the artwork: for w = 512 and h = 810 the scale is
        // min(1, 2) = 1.
        scale = Math.min(w/512f, h/405f);
        resetPaints();
        canvas.save();
        // x is centred inline and nudged 4 pixels left, while y comes from the helper. In the 512
        // by 810 case, x is xOffset - 4.
        canvas.translate(
                xOffset+(w-512*scale)/2-4,
                PaintHelper.scaledCenterOffset(scale, 405f, h, 2f, yOffset)
        );
        matrix.reset();
        matrix.setScale(scale, scale);
        canvas.save();
        strokePaint.setColor(Color.argb(0, 0, 0, 0));
        strokePaint.setStrokeCap(Paint.Cap.BUTT);
        strokePaint.setStrokeJoin(Paint.Join.MITER);
                 strokePaint.setStrokeMiter(4 * scale);
        PaintHelper.translateScale(canvas, 0.21f * scale, 0f, 1f, 1f);
        // The outline starts at the lower right, and the final curve returns to (507.32, 404.93).
        PaintHelper.resetMoveLine(path, 507.32f, 404.93f, -0.09f, 405f);
        path.lineTo(-0.46f, 54.45f);
        path.cubicTo(-0.46f, 54.45f, 45.01f, 20.27f, 106.13f, 7.68f);
        path.cubicTo(149.87f, -3.4f, 199.39f, -0.41f, 244.69f, 8.91f);
        path.cubicTo(308.86f, 22.11f, 375.9f, 57.2f, 420.8f, 106.59f);
        path.cubicTo(456.44f, 145.8f, 531.4f, 226.17f, 507.32f, 404.93f);
        path.transform(matrix);
        // The transfer mode goes onto both paints only on request, and the fill paint's next reset
        // clears it.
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
