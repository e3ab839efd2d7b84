/*
 * Draws a block the size of its 512 by 483 design, with the top-left and bottom-right corners
 * rounded and the other two square, fitted into w by h. draw picks a uniform scale, centers with
 * PaintHelper.centerOffset, scales the path with the static matrix, and paints it through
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

public final class TabIcon extends Icon {
    public static float scale;
    public final static Matrix matrix = new Matrix();
    public final static Paint fillPaint = new Paint(), strokePaint = new Paint();
    public final static Path path = new Path();

    /**
     * Resets the fill paint, has PaintHelper prepare both paints and fixes their styles. It then
     * applies codes: 0 sets a miter join, 1 a miter limit of 4 times the current scale, 2 a butt
     * cap and 3 a transparent stroke. Unknown codes are skipped.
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
        float scaleX = (w/512), scaleY = (h/483);
        // The smaller factor keeps both axes inside the area. For example, w=256 and h=483 give
        // 0.5 and 1, so scale is 0.5.
        scale = !(scaleX < scaleY) ? scaleY : scaleX;
        applyPaintOptions();
        canvas.save();
        canvas.translate(PaintHelper.centerOffset(scale, 512, w, 2.0F, angle), PaintHelper.centerOffset(scale, 483, h, 2.0F, hp));
        matrix.reset();
        matrix.setScale(scale, scale);
        canvas.save();
        strokePaint.setColor(Color.argb(0,0,0,0));
        strokePaint.setStrokeCap(Paint.Cap.BUTT);
        strokePaint.setStrokeJoin(Paint.Join.MITER);
        strokePaint.setStrokeMiter(4.0F*scale);
        float tpm = 0;
        // The 0.05 factor is multiplied by scale so it follows the fitted size. tpm stays 0.
        PaintHelper.translateAndScale(canvas, 0.05F*scale, tpm, 1, 1);
        fillPaint.setColor(0xff010101);
        path.reset();
        // shape
        path.moveTo(0.68f,483.06f);
        path.cubicTo(0.68f,483.06f,346.10f,483.06f,360.41f,483.06f);
        path.cubicTo(391.75f,484.08f,499.40f,456.83f,512.0f,347.82f);
        path.cubicTo(512.0f,326.50f,512.0f,0.01f,512.0f,0.01f);
        path.cubicTo(512.0f,0.01f,189.06f,0.01f,144.10f,0.01f);
        path.cubicTo(93.34f,-1.01f,2.73f,53.50f,0.0f,142.58f);
        path.cubicTo(0.0f,182.60f,0.68f,483.06f,0.68f,483.06f);
        path.transform(matrix);
        // Cast mode puts the inherited xfermode on both paints just before drawing.
        if (cast) {
            fillPaint.setXfermode(xfermode);
            strokePaint.setXfermode(xfermode);
        }
        PaintHelper.drawFillAndStroke(canvas, path, fillPaint, path, strokePaint);
        // Clears the fill paint and reapplies the transparent stroke settings, then sets the fill
        // color back.
        applyPaintOptions(3, 2, 0, 1);
        fillPaint.setColor(0xff010101);
        canvas.restore();
        applyPaintOptions();
        canvas.restore();
    }
}
