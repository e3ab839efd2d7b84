/*
 * Draws a single rectangle in a 509 by 512 design box, scaled uniformly to fit the given width and
 * height and shifted by the offsets. draw stores scale statically before configurePaint reads it
 * for the miter limit. It then builds the outline in design units, transforms it into pixels, and
 * fills and strokes it through PaintHelper. Every instance shares the static paints, path and
 * matrix, and each draw rebuilds them.
 */
package app.icons2;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;

import app.drawing.PaintHelper;

public final class RectIcon extends Icon
{
    public static final Matrix matrix = new Matrix();
    public static final Paint fillPaint = new Paint();
    public static final Paint strokePaint = new Paint();
    public static final Path path = new Path();
    public static float scale;

    /**
     * Resets the fill paint and reinitialises both paints, then applies stroke options in index
     * order: 0 miter join, 1 miter limit of 4 times scale, 2 butt cap, 3 transparent colour. Other
     * values are ignored.
     */
    public static void configurePaint(final Integer... indices)
    {
        final Paint fillPaint = RectIcon.fillPaint;
        fillPaint.reset();
        final Paint strokePaint = RectIcon.strokePaint;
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
                    strokePaint.setStrokeMiter(4 * RectIcon.scale);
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
        float ratioX = width / 509;
        float ratioY = height / 512;
        scale = ratioX < ratioY ? ratioX : ratioY;
        configurePaint();
        canvas.save();
        canvas.translate(
                PaintHelper.computeOffset(scale, 509f, width, 2f, offsetX),
                PaintHelper.computeOffset(scale, 512f, height, 2f, offsetY)
        );
        final Matrix matrix = RectIcon.matrix;
        matrix.reset();
        matrix.setScale(scale, scale);
        final Paint fillPaint = RectIcon.fillPaint;
        final Paint strokePaint = RectIcon.strokePaint;
        canvas.save();
        // The xfermode is set after the reset in configurePaint, so it is still in place at the
        // fillAndStroke call; the stroke setters that follow do not touch it.
        if (applyXfermode)
        {
            fillPaint.setXfermode(xfermode);
            strokePaint.setXfermode(xfermode);
        }
        strokePaint.setColor(Color.argb(0, 0, 0, 0));
        strokePaint.setStrokeCap(Paint.Cap.BUTT);
        strokePaint.setStrokeJoin(Paint.Join.MITER);
        strokePaint.setStrokeMiter(4 * scale);
        PaintHelper.applyOffset(canvas, 0, 0.2f * scale, 1, 1);
        final Path path = RectIcon.path;
        PaintHelper.moveAndLineTo(path, 72.73f, 74.72f, 434.39f, 74.72f);
        // Each quadTo has its control point and end point equal to the current point, so it adds
        // no curve and the corners stay sharp. The shape spans 361.66 by 362.87 design units, from
        // (72.73, 74.72) to (434.39, 437.59).
        path.quadTo(434.39f, 74.72f, 434.39f, 74.72f);
        path.lineTo(434.39f, 437.59f);
        path.quadTo(434.39f, 437.59f, 434.39f, 437.59f);
        path.lineTo(72.73f, 437.59f);
        path.quadTo(72.73f, 437.59f, 72.73f, 437.59f);
        path.lineTo(72.73f, 74.72f);
        path.quadTo(72.73f, 74.72f, 72.73f, 74.72f);
        path.transform(matrix);
        PaintHelper.fillAndStroke(canvas, path, fillPaint, path, strokePaint);
        configurePaint(3, 2, 0, 1);
        canvas.restore();
        configurePaint();
        canvas.restore();
    }
}
