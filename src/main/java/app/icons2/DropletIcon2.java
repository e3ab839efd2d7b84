/*
 * Fills one near-black shape with a straight edge between its right and bottom points and curves
 * elsewhere, fitted into a w by h box. draw sets the shared scale for the 512 by 512 artwork and
 * centres the canvas with LayoutUtils. It nudges the canvas by scaled amounts, builds and scales
 * the path, and draws it through the helper. All drawing state is static and shared, and each draw
 * rewrites it.
 */
package app.icons2;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import layout.LayoutUtils;
import paint.PaintHelper;

public final class DropletIcon2 extends Icon {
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
        // Both sides divide by 512 because the artwork is square: for w = 300 and h = 600 the
        // scale is min(0.586, 1.17) = 0.586, which gives a 300 px square.
        scale = Math.min(w/512f, h/512f);
        resetPaints();
        canvas.save();
        // The drawn side in pixels is the same for both axes, so one value serves both centring
        // calls.
        var size = 512*scale;
        canvas.translate(
                LayoutUtils.centerOffset(w, size, 2f, xOffset),
                LayoutUtils.centerOffset(h, size, 2f, yOffset)
        );
        matrix.reset();
        matrix.setScale(scale, scale);
        canvas.save();
        strokePaint.setColor(Color.argb(0, 0, 0, 0));
        strokePaint.setStrokeCap(Paint.Cap.BUTT);
        strokePaint.setStrokeJoin(Paint.Join.MITER);
                 strokePaint.setStrokeMiter(4 * scale);
        canvas.scale(1f, 1f);
        // The shift is multiplied by scale so it stays in proportion: at scale 2 it moves 3.6
        // right and 1 down.
        canvas.translate(1.8f * scale, 0.5f * scale);
        canvas.save();
        // The colour must be set after the last reset, because fillPaint.reset in resetPaints
        // clears it.
        fillPaint.setColor(Color.parseColor("#020202"));
        // The curves below end back at (509.4, 264.18), the first point given to the helper, so
        // the outline returns to where it starts.
        PaintHelper.resetMoveLine(path, 509.4f, 264.18f, 260.89f, 511.5f);
        path.cubicTo(260.89f, 511.5f, -35.89f, 356.04f, 1.79f, 232.38f);
        path.cubicTo(39.48f, 108.71f, 231.75f, 1.54f, 251.47f, -0.82f);
        path.cubicTo(262.06f, -2.08f, 509.4f, 264.18f, 509.4f, 264.18f);
        path.transform(matrix);
        // The transfer mode is applied only when requested and is cleared again by the fill
        // paint's next reset.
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
