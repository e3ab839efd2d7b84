/*
 * Draws a shape with two rounded upper lobes that meet at a dip and taper to a single point at the
 * bottom, symmetric about x ≈ 256, fitted into w by h from a 512 by 424 design. draw fits and
 * centers it, scales the path points with the static matrix, and paints fill and stroke through
 * PaintHelper.drawFillAndStroke. The static paints, path, matrix and scale are shared by every
 * instance and set again on each call.
 */
package app.icons2;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import graphics.PaintHelper;

public final class PinIcon2 extends Icon {
    public static float scale;
    public final static Matrix matrix = new Matrix();
    public final static Paint fillPaint = new Paint(), strokePaint = new Paint();
    public final static Path path = new Path();

    /**
     * Resets the fill paint, lets PaintHelper prepare both paints and fixes their styles. It then
     * applies codes: 0 sets a miter join, 1 a miter limit of 4 times scale, 2 a butt cap and 3 a
     * transparent stroke. Other codes do nothing.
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
        float scaleX = (w/512), scaleY = (h/424);
        // Uses the smaller factor so that the whole design fits. For example, w=512 and h=212 give
        // 1 and 0.5, so scale is 0.5.
        scale = !(scaleX < scaleY) ? scaleY : scaleX;
        applyPaintOptions();
        canvas.save();
        canvas.translate(PaintHelper.centerOffset(scale, 512, w, 2.0F, angle), PaintHelper.centerOffset(scale, 424, h, 2.0F, hp));
        matrix.reset();
        matrix.setScale(scale, scale);
        canvas.save();
        // The xfermode is installed before the stroke settings. The order does not matter, because
        // those later calls set other properties.
        if (cast) {
            fillPaint.setXfermode(xfermode);
            strokePaint.setXfermode(xfermode);
        }
        strokePaint.setColor(Color.argb(0,0,0,0));
        strokePaint.setStrokeCap(Paint.Cap.BUTT);
        strokePaint.setStrokeJoin(Paint.Join.MITER);
        strokePaint.setStrokeMiter(4.0F*scale);
        canvas.scale(1, 1);
        canvas.save();
        fillPaint.setColor(0xff020202);
        path.reset();
        // shape
        path.moveTo(257.06f,58.40f);
        path.cubicTo(186.36f,-28.51f,-11.65f,-28.14f,0.54f,126.22f);
        path.cubicTo(6.14f,189.84f,32.10f,229.04f,65.18f,270.78f);
        path.cubicTo(110.62f,328.09f,254.03f,416.35f,256.06f,424.50f);
        path.cubicTo(258.10f,416.35f,401.98f,328.09f,447.41f,270.78f);
        path.cubicTo(480.49f,229.04f,506.45f,189.84f,512.05f,126.22f);
        path.cubicTo(524.24f,-28.14f,327.75f,-28.51f,257.06f,58.40f);
        // Points are sized here by the matrix, not by the canvas.
        path.transform(matrix);
        PaintHelper.drawFillAndStroke(canvas, path, fillPaint, path, strokePaint);
        // Clears the fill paint and reapplies the transparent, butt-capped, miter-joined stroke,
        // then restores the fill color.
        applyPaintOptions(3, 2, 0, 1);
        fillPaint.setColor(0xff020202);
        canvas.restore();
        applyPaintOptions();
        canvas.restore();
    }
}
