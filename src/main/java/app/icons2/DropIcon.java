/*
 * Draws a single filled outline in a 511 by 509 design box, scaled uniformly to fit the given
 * width and height and shifted by the offsets. draw sets the static scale first, because
 * configurePaint reads it for the miter limit. It then builds the path in design units, transforms
 * it into pixels with the static matrix and hands the fill and stroke paints to PaintHelper. All
 * instances share the static paints, path and matrix, and every draw overwrites them.
 */
package app.icons2;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;

import app.drawing.PaintHelper;

public final class DropIcon extends Icon
{
    public static final Matrix matrix = new Matrix();
    public static final Paint fillPaint = new Paint();
    public static final Paint strokePaint = new Paint();
    public static final Path path = new Path();
    public static float scale;

    /**
     * Resets the fill paint and reinitialises both paints through PaintHelper, then applies stroke
     * options in index order: 0 miter join, 1 miter limit of 4 times scale, 2 butt cap, 3
     * transparent colour. Unknown values do nothing.
     */
    public static void configurePaint(final Integer... indices)
    {
        final Paint fillPaint = DropIcon.fillPaint;
        fillPaint.reset();
        final Paint strokePaint = DropIcon.strokePaint;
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
                    strokePaint.setStrokeMiter(4 * DropIcon.scale);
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
        float ratioX = width / 511;
        float ratioY = height / 509;
        // Taking the smaller ratio keeps the whole design inside the box; for example, a 1022 by
        // 509 box gives ratios 2 and 1, so scale is 1.
        scale = ratioX < ratioY ? ratioX : ratioY;
        configurePaint();
        canvas.save();
        canvas.translate(
                PaintHelper.computeOffset(scale, 511f, width, 2f, offsetX),
                PaintHelper.computeOffset(scale, 509f, height, 2f, offsetY)
        );
        final Matrix matrix = DropIcon.matrix;
        matrix.reset();
        matrix.setScale(scale, scale);
        final Paint fillPaint = DropIcon.fillPaint;
        final Paint strokePaint = DropIcon.strokePaint;
        canvas.save();
        strokePaint.setColor(Color.argb(0, 0, 0, 0));
        strokePaint.setStrokeCap(Paint.Cap.BUTT);
        strokePaint.setStrokeJoin(Paint.Join.MITER);
        strokePaint.setStrokeMiter(4 * scale);
        PaintHelper.applyOffset(canvas, 0.28f * scale, 0, 1, 1);
        fillPaint.setColor(Color.parseColor("#020202"));
        final Path path = DropIcon.path;
        // The outline runs up the straight right edge at x 511.45 and curves down to the
        // bottom-left corner at (0, 510). The final lineTo returns to the start, which forms the
        // bottom edge.
        PaintHelper.moveAndLineTo(path, 511.45f, 509.03f, 511.45f, 0f);
        path.cubicTo(511.45f, 0f, 410.81f, 75.48f, 328.06f, 61.94f);
        path.cubicTo(337.74f, 105f, 207.1f, 124.36f, 180.48f, 186.77f);
        path.cubicTo(134.03f, 253.55f, 64.36f, 342.58f, 63.87f, 340.64f);
        path.cubicTo(70.16f, 379.35f, 39.28f, 473.3f, 0f, 510f);
        path.lineTo(511.45f, 509.03f);
        path.transform(matrix);
        if (applyXfermode)
        {
            fillPaint.setXfermode(xfermode);
            strokePaint.setXfermode(xfermode);
        }
        PaintHelper.fillAndStroke(canvas, path, fillPaint, path, strokePaint);
        configurePaint(3, 2, 0, 1);
        fillPaint.setColor(Color.parseColor("#020202"));
        canvas.restore();
        configurePaint();
        canvas.restore();
    }
}
