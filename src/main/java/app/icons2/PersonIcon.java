/*
 * Draws two filled shapes, a larger one and a smaller second one, in a 512 by 512 design box
 * scaled uniformly to fit the given size. draw stores the scale statically before configurePaint
 * reads it, builds each shape in design units and transforms it with the shared matrix. It then
 * either fills and transparently strokes the shape, or, when Icon.outlineMode is set, strokes it
 * only with the outline colour and width. drawOutline turns that mode on for one draw call. All
 * instances share the static paints, path and matrix, and each draw rebuilds them.
 */
package app.icons2;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;

import app.drawing.PaintHelper;
import app.layout.LayoutUtils;

public final class PersonIcon extends Icon
{
    public static final Matrix matrix = new Matrix();
    public static final Paint fillPaint = new Paint();
    public static final Paint strokePaint = new Paint();
    public static final Path path = new Path();
    public static float scale;

    /**
     * Has one more index than the other icons: 0 sets the fill colour to black, which the reset
     * above otherwise clears. Indices 1 to 4 map to miter join, miter limit of 4 times scale, butt
     * cap and transparent stroke colour. Indices apply in the order given, and unknown values are
     * skipped.
     */
    public static void configurePaint(final Integer... indices)
    {
        final Paint fillPaint = PersonIcon.fillPaint;
        fillPaint.reset();
        final Paint strokePaint = PersonIcon.strokePaint;
        PaintHelper.initPaints(strokePaint, fillPaint, true, true);
        fillPaint.setStyle(Paint.Style.FILL);
        strokePaint.setStyle(Paint.Style.STROKE);
        for (int index : indices)
            switch (index)
            {
                case 0:
                    fillPaint.setColor(Color.parseColor("#000000"));
                    break;
                case 1:
                    strokePaint.setStrokeJoin(Paint.Join.MITER);
                    break;
                case 2:
                    strokePaint.setStrokeMiter(4 * PersonIcon.scale);
                    break;
                case 3:
                    strokePaint.setStrokeCap(Paint.Cap.BUTT);
                    break;
                case 4:
                    strokePaint.setColor(Color.argb(0, 0, 0, 0));
                    break;
            }
    }

    @Override
    public void draw(final Canvas canvas, float width, float height, float offsetX, float offsetY, boolean applyXfermode)
    {
        float ratioX = width / 512;
        float ratioY = height / 512;
        // With a square design box the smaller ratio decides; for example, a 300 by 200 box gives
        // scale 200/512, about 0.39.
        scale = ratioX < ratioY ? ratioX : ratioY;
        configurePaint();
        canvas.save();
        canvas.translate(
                LayoutUtils.centerOffset(width, 512 * scale, 2f, offsetX),
                LayoutUtils.centerOffset(height, 512 * scale, 2f, offsetY)
        );
        final Matrix matrix = PersonIcon.matrix;
        matrix.reset();
        PaintHelper.applyScaleMatrix(scale, 512 * 0.02f, matrix, canvas);
        final Paint fillPaint = PersonIcon.fillPaint;
        final Paint strokePaint = PersonIcon.strokePaint;
        strokePaint.setColor(Color.argb(0, 0, 0, 0));
        strokePaint.setStrokeCap(Paint.Cap.BUTT);
        strokePaint.setStrokeJoin(Paint.Join.MITER);
        strokePaint.setStrokeMiter(4 * scale);
        canvas.translate(0.01f * scale, 0);
        canvas.save();
        canvas.save();
        canvas.save();
        fillPaint.setColor(Color.parseColor("#000000"));
        final Path path = PersonIcon.path;
        path.reset();
        path.moveTo(26.12f, 14.49f);
        path.cubicTo(27.00f, 13.02f, 28.39f, 10.92f, 30.15f, 8.9f);
        path.lineTo(30.15f, 8.9f);
        path.cubicTo(31.64f, 7.19f, 34.55f, 5f, 34.55f, 5f);
        path.cubicTo(34.99f, 4.66f, 34.94f, 4.2f, 34.44f, 3.97f);
        path.lineTo(30.92f, 2.33f);
        path.cubicTo(30.42f, 2.09f, 29.75f, 2.26f, 29.42f, 2.7f);
        path.cubicTo(29.42f, 2.7f, 26.81f, 6.44f, 23.75f, 14.39f);
        path.cubicTo(14.27f, 10.11f, 5.26f, 16.11f, 5.26f, 26.56f);
        path.cubicTo(5.26f, 37.46f, 13.65f, 54.04f, 25f, 49.03f);
        path.cubicTo(36.95f, 54.21f, 44.75f, 37.47f, 44.75f, 26.56f);
        path.cubicTo(44.75f, 16.02f, 36.65f, 9.85f, 26.12f, 14.49f);
        path.transform(matrix);
        if (applyXfermode)
        {
            fillPaint.setXfermode(xfermode);
            strokePaint.setXfermode(xfermode);
        }
        // In outline mode the fill pass is skipped, and the stroke paint, otherwise transparent,
        // takes outlineColor and outlineWidth. With the default width the line stays 9 pixels
        // thick whatever the scale.
        if (outlineMode)
        {
            strokePaint.setColor(outlineColor);
            strokePaint.setStrokeWidth(outlineWidth);
            canvas.drawPath(path, strokePaint);
        }
        else
        {
            canvas.drawPath(path, fillPaint);
            canvas.drawPath(path, strokePaint);
        }
        canvas.restore();
        // Resetting the paints here also clears the fill paint's xfermode, which is why the
        // applyXfermode check is repeated for the second shape.
        configurePaint(4, 3, 1, 2);
        PaintHelper.fillColoredPath("#000000", fillPaint, canvas, path);
        path.moveTo(24f, 10.96f);
        path.cubicTo(24.55f, 10.91f, 25.03f, 10.42f, 25.07f, 9.88f);
        path.cubicTo(25.07f, 9.88f, 25.43f, 5.61f, 22.45f, 2.64f);
        path.cubicTo(19.47f, -0.34f, 15.21f, 0.01f, 15.21f, 0.01f);
        path.cubicTo(14.66f, 0.06f, 14.18f, 0.54f, 14.14f, 1.09f);
        path.cubicTo(14.14f, 1.09f, 13.78f, 5.36f, 16.75f, 8.34f);
        path.cubicTo(19.73f, 11.31f, 24f, 10.96f, 24f, 10.96f);
        path.transform(matrix);
        if (applyXfermode)
        {
            fillPaint.setXfermode(xfermode);
            strokePaint.setXfermode(xfermode);
        }
        if (outlineMode)
        {
            strokePaint.setColor(outlineColor);
            strokePaint.setStrokeWidth(outlineWidth);
            canvas.drawPath(path, strokePaint);
        }
        else
        {
            canvas.drawPath(path, fillPaint);
            canvas.drawPath(path, strokePaint);
        }
        canvas.restore();
        // Index 0 here also restores the black fill colour that the reset cleared.
        configurePaint(4, 3, 1, 2, 0);
        canvas.restore();
        configurePaint(4, 3, 1, 2);
        // Each of these calls passes a PaintHelper result as its first index. configurePaint acts
        // on that value only if it falls in 0 to 4, and every call resets the fill paint again.
        configurePaint(PaintHelper.colorIndex("#000000", fillPaint, canvas, 4), 3, 1, 2);
        configurePaint(PaintHelper.colorIndexAlt("#000000", fillPaint, canvas, 4), 3, 1, 2, 0);
        configurePaint(PaintHelper.nextIndex(canvas, 4), 3, 1, 2, 0);
        configurePaint(PaintHelper.nextIndex(canvas, 4), 3, 1, 2, 0);
        configurePaint(PaintHelper.nextIndex(canvas, 4), 3, 1, 2, 0);
        configurePaint(PaintHelper.nextIndex(canvas, 4), 3, 1, 2, 0);
        configurePaint(PaintHelper.nextIndex(canvas, 4), 3, 1, 2, 0);
        configurePaint(PaintHelper.nextIndex(canvas, 4), 3, 1, 2, 0);
        configurePaint(PaintHelper.nextIndex(canvas, 4), 3, 1, 2, 0);
        configurePaint(PaintHelper.nextIndex(canvas, 4), 3, 1, 2, 0);
        configurePaint(PaintHelper.nextIndex(canvas, 4), 3, 1, 2, 0);
        configurePaint(PaintHelper.nextIndex(canvas, 4), 3, 1, 2, 0);
        configurePaint(PaintHelper.nextIndex(canvas, 4), 3, 1, 2, 0);
        configurePaint(PaintHelper.nextIndex(canvas, 4), 3, 1, 2, 0);
        configurePaint(PaintHelper.nextIndex(canvas, 4), 3, 1, 2, 0);
        configurePaint(PaintHelper.nextIndex(canvas, 4), 3, 1, 2, 0);
        canvas.restore();
        configurePaint();
        canvas.restore();
    }

    @Override
    public void drawOutline(final Canvas canvas, float width, float height, float offsetX, float offsetY)
    {
        // outlineMode is a static flag on Icon, so it is set only for this one draw and cleared
        // afterwards, which leaves later ordinary draws of any icon unaffected. The xfermode flag
        // is false because the outline is painted, not erased.
        Icon.outlineMode = true;
        draw(canvas, width, height, offsetX, offsetY, false);
        Icon.outlineMode = false;
    }
}
