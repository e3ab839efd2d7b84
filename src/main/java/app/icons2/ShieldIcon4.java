/*
 * Draws a single filled outline in a 505 by 509 design box, scaled uniformly to fit the given
 * size. It is placed with a horizontal offset from PaintHelper and a vertical offset computed
 * here. draw sets the static scale before configurePaint reads it, builds the path in design
 * units, scales it into pixels with the shared matrix, and fills and strokes it through
 * PaintHelper. The paints, path and matrix are static, and every draw rebuilds them.
 */
package app.icons2;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;

import app.drawing.PaintHelper;

public final class ShieldIcon4 extends Icon
{
    public static final Matrix matrix = new Matrix();
    public static final Paint fillPaint = new Paint();
    public static final Paint strokePaint = new Paint();
    public static final Path path = new Path();
    public static float scale;

    /**
     * Resets the fill paint and reinitialises both paints, then applies stroke settings in index
     * order: 0 miter join, 1 miter limit of 4 times scale, 2 butt cap, 3 transparent colour. Other
     * values are skipped.
     */
    public static void configurePaint(final Integer... indices)
    {
        final Paint fillPaint = ShieldIcon4.fillPaint;
        fillPaint.reset();
        final Paint strokePaint = ShieldIcon4.strokePaint;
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
                    strokePaint.setStrokeMiter(4 * ShieldIcon4.scale);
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
        float ratioX = width / 505;
        float ratioY = height / 509;
        scale = ratioX < ratioY ? ratioX : ratioY;
        configurePaint();
        canvas.save();
        // The vertical offset centres the scaled 509-unit height, then adds offsetY and a fixed 8
        // pixels that does not grow with scale; for example, height 600 and scale 1 give 45.5 +
        // offsetY + 8.
        canvas.translate(
                PaintHelper.computeOffset(scale, 505f, width, 2f, offsetX),
                (height - (scale * 509f)) / 2f + offsetY + 8f
        );
        final Matrix matrix = ShieldIcon4.matrix;
        matrix.reset();
        matrix.setScale(scale, scale);
        final Paint fillPaint = ShieldIcon4.fillPaint;
        final Paint strokePaint = ShieldIcon4.strokePaint;
        canvas.save();
        strokePaint.setColor(Color.argb(0, 0, 0, 0));
        strokePaint.setStrokeCap(Paint.Cap.BUTT);
        strokePaint.setStrokeJoin(Paint.Join.MITER);
        strokePaint.setStrokeMiter(4 * scale);
        PaintHelper.applyOffset(canvas, 0.31f * scale, 0, 1, 1);
        final Path path = ShieldIcon4.path;
        // The outline starts at the bottom-right corner and runs left along the bottom. It climbs
        // the curved left side to (0.16, 108.66) and crosses the top through curves to (504.43,
        // -2.5), just above the box. The final lineTo drops back to the start, which forms the
        // right edge.
        PaintHelper.moveAndLineTo(path, 505.13f, 510.13f, 174.9f, 510.13f);
        path.cubicTo(174.9f, 510.13f, 181.3f, 466.75f, 180.05f, 419.08f);
        path.cubicTo(178.65f, 372.13f, 167.75f, 324.94f, 160.63f, 306.14f);
        path.cubicTo(149.72f, 270.56f, 122.11f, 219.27f, 80.34f, 175.14f);
        path.cubicTo(45.06f, 137.08f, 18.26f, 120.72f, 0.16f, 108.66f);
        path.cubicTo(18.93f, 91.16f, 36.43f, 70.39f, 49.47f, 51.34f);
        path.cubicTo(64.46f, 29.45f, 74.41f, 9.7f, 79.06f, 0.05f);
        path.cubicTo(94.33f, 9.55f, 132.21f, 34.01f, 188.48f, 49.6f);
        path.cubicTo(216.29f, 57.3f, 249.52f, 61.44f, 287.33f, 63.41f);
        path.cubicTo(314.14f, 64.8f, 353.01f, 62.54f, 398.03f, 48.32f);
        path.cubicTo(448.48f, 32.63f, 492.25f, 6.38f, 504.43f, -2.5f);
        path.lineTo(505.13f, 510.13f);
        path.transform(matrix);
        if (applyXfermode)
        {
            fillPaint.setXfermode(xfermode);
            strokePaint.setXfermode(xfermode);
        }
        PaintHelper.fillAndStroke(canvas, path, fillPaint, path, strokePaint);
        configurePaint(3, 2, 0, 1);
        canvas.restore();
        configurePaint();
        canvas.restore();
    }
}
