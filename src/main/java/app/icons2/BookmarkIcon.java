/*
 * Draws one filled shape with straight left and top edges and curved right and lower edges, scaled
 * to fit a w by h box. draw sets the shared scale, centres the canvas, builds the outline in 512
 * by 505 artwork units, scales it with the matrix and passes it to the helper with the fill and
 * stroke paints. The static scale, matrix, paints and path are shared by every instance and
 * rewritten on each draw. resetPaints reads scale, so scale must be set before code 1 is applied.
 */
package app.icons2;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import paint.PaintHelper;

public final class BookmarkIcon extends Icon {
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
        // Codes run in the order passed, and any outside 0 to 3 is ignored. An empty call only
        // resets. A null element throws NullPointerException when it is unboxed into code.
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
        // The smaller ratio keeps the whole artwork inside the box: for w = h = 1024 it takes
        // min(2.0, 2.03) = 2.0.
        scale = Math.min(w/512f, h/505f);
        resetPaints();
        canvas.save();
        // Centres the scaled artwork and then shifts it 4 left and 3 up. With the 1024 box above,
        // x is xOffset - 4 and y is yOffset + (1024 - 1010)/2 - 3 = yOffset + 4.
        canvas.translate(
                xOffset+(w-512*scale)/2-4,
                yOffset+(h-505*scale)/2-3
        );
        matrix.reset();
        matrix.setScale(scale, scale);
        canvas.save();
        // The stroke colour has zero alpha, so the stroke adds nothing visible. The miter limit
        // grows with scale.
        strokePaint.setColor(Color.argb(0, 0, 0, 0));
        strokePaint.setStrokeCap(Paint.Cap.BUTT);
        strokePaint.setStrokeJoin(Paint.Join.MITER);
                 strokePaint.setStrokeMiter(4 * scale);
        PaintHelper.translateScale(canvas, 0.14f * scale, 0f, 1f, 1f);
        path.reset();
        path.moveTo(0f, 498.31f);
        path.cubicTo(0f, 467.67f, 0.32f, 327.96f, 0.32f, 205.28f);
        path.cubicTo(0.32f, 95.63f, 0.33f, 0f, 0.33f, 0f);
        path.cubicTo(0.33f, 0f, 359.13f, 0f, 432.71f, 0f);
        path.cubicTo(505.1f, 54.89f, 581.21f, 330.75f, 399.36f, 502.26f);
        path.cubicTo(399.36f, 502.26f, 345.23f, 468.93f, 280.11f, 454.61f);
        path.cubicTo(211.49f, 439.98f, 113.07f, 429.96f, 0f, 504.94f);
        path.cubicTo(0.16f, 504.94f, 0f, 508.14f, 0f, 498.31f);
        // The path is built in artwork units, and the matrix turns it into pixels only once it is
        // complete.
        path.transform(matrix);
        // Both paints take the base class's transfer mode only on request. The reset of the fill
        // paint in resetPaints clears it again.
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
