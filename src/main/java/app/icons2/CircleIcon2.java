/*
 * Draws one closed shape built from four cubic curves, scaled uniformly to fit a width-by-height
 * box and shifted by the offsets. draw stores the scale in the static scale field before
 * configurePaint reads it for the miter limit. It then scales the path's design coordinates into
 * pixels with the static matrix and fills and strokes the result through PaintHelper. Every
 * instance shares the static paints, path and matrix, and each draw rebuilds them.
 */
package app.icons2;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;

import app.drawing.PaintHelper;

public final class CircleIcon2 extends Icon
{
    public static final Matrix matrix = new Matrix();
    public static final Paint fillPaint = new Paint();
    public static final Paint strokePaint = new Paint();
    public static final Path path = new Path();
    public static float scale;

    /**
     * Resets the fill paint and reinitialises both paints through PaintHelper, then applies stroke
     * settings in the order of the indices: 0 miter join, 1 miter limit of 4 times scale, 2 butt
     * cap, 3 fully transparent stroke colour. Other values are skipped, and a null element fails
     * on unboxing.
     */
    public static void configurePaint(final Integer... indices)
    {
        final Paint fillPaint = CircleIcon2.fillPaint;
        fillPaint.reset();
        final Paint strokePaint = CircleIcon2.strokePaint;
        PaintHelper.initPaints(strokePaint, fillPaint, true, true);
        fillPaint.setStyle(Paint.Style.FILL);
        strokePaint.setStyle(Paint.Style.STROKE);
        for (int index : indices)
            switch (index)
            {
                case 0:
                    strokePaint.setStrokeJoin(Paint.Join.MITER);
                    break;
                case 1:
                    strokePaint.setStrokeMiter(4 * CircleIcon2.scale);
                    break;
                case 2:
                    strokePaint.setStrokeCap(Paint.Cap.BUTT);
                    break;
                case 3:
                    strokePaint.setColor(Color.argb(0, 0, 0, 0));
                    break;
            }
    }

    @Override
    public void draw(final Canvas canvas, float width, float height, float offsetX, float offsetY, boolean applyXfermode)
    {
        float ratioX = width / 510;
        float ratioY = height / 504;
        // The smaller ratio keeps the 510 by 504 design box inside both dimensions without
        // distortion; for example, width 255 and height 504 give ratios 0.5 and 1, so scale is
        // 0.5.
        scale = ratioX < ratioY ? ratioX : ratioY;
        configurePaint();
        canvas.save();
        canvas.translate(
                PaintHelper.computeOffset(scale, 510f, width, 2f, offsetX),
                PaintHelper.computeOffset(scale, 504f, height, 2f, offsetY)
        );
        final Matrix matrix = CircleIcon2.matrix;
        matrix.reset();
        matrix.setScale(scale, scale);
        final Paint fillPaint = CircleIcon2.fillPaint;
        final Paint strokePaint = CircleIcon2.strokePaint;
        canvas.save();
        strokePaint.setColor(Color.argb(0, 0, 0, 0));
        strokePaint.setStrokeCap(Paint.Cap.BUTT);
        strokePaint.setStrokeJoin(Paint.Join.MITER);
        strokePaint.setStrokeMiter(4 * scale);
        canvas.scale(1f, 1f);
        // The offsets are multiplied by scale because the path is already in pixels. The -6.67
        // shift lifts the top point from y 6.88 to 0.21 and the bottom point from 510.25 to
        // 503.58, inside the 504-unit height.
        canvas.translate(0.5f * scale, -6.67f * scale);
        canvas.save();
        fillPaint.setColor(Color.parseColor("#010101"));
        final Path path = CircleIcon2.path;
        path.reset();
        path.moveTo(246.01f, 6.88f);
        path.cubicTo(246.01f, 6.88f, 506.66f, 237.64f, 510.25f, 253.19f);
        path.cubicTo(513.83f, 268.73f, 371.55f, 531.77f, 236.44f, 510.25f);
        path.cubicTo(102.1f, 488.85f, 2.1f, 271.12f, -0.29f, 251.99f);
        path.cubicTo(35.58f, 218.51f, 246.01f, 6.88f, 246.01f, 6.88f);
        path.transform(matrix);
        if (applyXfermode)
        {
            fillPaint.setXfermode(xfermode);
            strokePaint.setXfermode(xfermode);
        }
        PaintHelper.fillAndStroke(canvas, path, fillPaint, path, strokePaint);
        configurePaint(3, 2, 0, 1);
        fillPaint.setColor(Color.parseColor("#010101"));
        canvas.restore();
        configurePaint();
        canvas.restore();
    }
}
