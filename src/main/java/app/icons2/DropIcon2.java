/*
 * Draws a single filled drop shape, fitted into a w by h area from a 513 by 441 design. draw
 * computes a uniform scale, resets the paints, translates by PaintHelper.centerOffset, scales the
 * path points with the static matrix, and hands fill and stroke to PaintHelper.drawFillAndStroke.
 * The static scale, matrix, paints and path are shared by every instance and set again on each
 * call.
 */
package app.icons2;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import graphics.PaintHelper;

public final class DropIcon2 extends Icon {
    public static float scale;
    public final static Matrix matrix = new Matrix();
    public final static Paint fillPaint = new Paint(), strokePaint = new Paint();
    public final static Path path = new Path();

    /**
     * Resets the fill paint, has PaintHelper prepare both paints and forces their styles. It then
     * applies codes: 0 sets a miter join, 1 a miter limit of 4 times the current scale, 2 a butt
     * cap and 3 a transparent stroke. Other codes are ignored.
     */
    public static void applyPaintOptions(Integer... options) {
        fillPaint.reset();
        PaintHelper.preparePaints(strokePaint, fillPaint, true, true);
        fillPaint.setStyle(Paint.Style.FILL);
        strokePaint.setStyle(Paint.Style.STROKE);
        for (int a: options) {
            switch (a) {
                case 0:
                strokePaint.setStrokeJoin(Paint.Join.MITER);
                break;
                case 1:
                strokePaint.setStrokeMiter(scale*4.0F);
                break;
                case 2:
                strokePaint.setStrokeCap(Paint.Cap.BUTT);
                break;
                case 3:
                strokePaint.setColor(Color.argb(0,0,0,0));
                break;
            }
        }
    }
    @Override
    public void draw(Canvas canvas, float w, float h, float angle, float hp, boolean cast) {
        float scaleX = (w/513), scaleY = (h/441);
        // The smaller factor wins so both axes fit. For example, w=513 and h=882 give 1 and 2, so
        // scale is 1.
        scale = !(scaleX < scaleY) ? scaleY : scaleX;
        applyPaintOptions();
        canvas.save();
        canvas.translate(PaintHelper.centerOffset(scale, 513, w, 2.0F, angle), PaintHelper.centerOffset(scale, 441, h, 2.0F, hp));
        matrix.reset();
        matrix.setScale(scale, scale);
        canvas.save();
        strokePaint.setColor(Color.argb(0,0,0,0));
        strokePaint.setStrokeCap(Paint.Cap.BUTT);
        strokePaint.setStrokeJoin(Paint.Join.MITER);
        strokePaint.setStrokeMiter(4.0F*scale);
        float tpm = 0;
        // The 0.15 factor is multiplied by scale, so this argument tracks the fitted size. tpm
        // stays 0.
        PaintHelper.translateAndScale(canvas, 0.15F*scale, tpm, 1, 1);
        fillPaint.setColor(0xff010101);
        path.reset();
        // drop
        path.moveTo(395.73f,4.41f);
        path.cubicTo(498.96f,22.84f,565.33f,289.53f,460.87f,384.16f);
        path.cubicTo(356.40f,478.79f,-1.23f,454.21f,0.0f,328.85f);
        path.cubicTo(1.23f,203.50f,138.14f,102.91f,179.43f,74.46f);
        path.cubicTo(325.68f,-26.32f,395.73f,4.41f,395.73f,4.41f);
        path.transform(matrix);
        // Cast mode installs the inherited xfermode on both paints after the path is built and
        // before drawing.
        if (cast) {
            fillPaint.setXfermode(xfermode);
            strokePaint.setXfermode(xfermode);
        }
        PaintHelper.drawFillAndStroke(canvas, path, fillPaint, path, strokePaint);
        // Clears the fill paint and reapplies the same transparent, butt-capped, miter-joined
        // stroke that was used for drawing, then sets the fill color back.
        applyPaintOptions(3, 2, 0, 1);
        fillPaint.setColor(0xff010101);
        // These two restores pair with the two saves above, starting with the inner one.
        canvas.restore();
        applyPaintOptions();
        canvas.restore();
    }
}
