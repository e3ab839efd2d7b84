/*
 * Draws one filled icon path, fitted to the given width and height and centred, with an
 * outline-only variant. draw computes a uniform scale and stores it in the static scale field,
 * which configurePaints reads. It centres the canvas, builds the path in a 512-unit space and
 * scales it with the shared matrix, then shrinks the canvas by 0.87 and paints. After painting it
 * reconfigures the paints through a chain of PaintHelper calls and leaves them in their base
 * state. drawOutline wraps draw with outlineMode set, so only a stroke in the outline colour and
 * width is drawn.
 */
package app.icons2;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Paint.Cap;
import android.graphics.Paint.Join;
import android.graphics.Paint.Style;
import android.graphics.Path;
import q4.PaintHelper;
import w0.LayoutUtils;

// Vector icon drawn from a fixed 512x512 path, scaled to the target size.

public final class CloudIcon3 extends Icon
{
    /**
     * The matrix, both paints and the path are static, so every CloudIcon3 instance shares them,
     * and each draw call overwrites them.
     */
    public static final Matrix matrix = new Matrix();
    public static final Paint fillPaint = new Paint();
    public static final Paint strokePaint = new Paint();
    public static final Path path = new Path();
    /**
     * Written by draw before any paint setup; configurePaints option 2 reads it, so the miter
     * limit always follows the most recent draw.
     */
    public static float scale;

    // Resets both paints, then applies each numbered option in turn.
    public static void configurePaints(Integer... whichPaints)
    {
        Paint fillPaint = CloudIcon3.fillPaint;
        fillPaint.reset();

        Paint strokePaint = CloudIcon3.strokePaint;
        PaintHelper.resetPaints(strokePaint, fillPaint, true, true);

        fillPaint.setStyle(Style.FILL);
        strokePaint.setStyle(Style.STROKE);

        // Options apply in argument order, and a later option overrides an earlier one on the same
        // property. Values outside 0–4 match no case and change nothing. A null element throws
        // NullPointerException when it is unboxed to int.
        for (int whichPaint : whichPaints)
        {
            switch (whichPaint)
            {
                case 0:
                    fillPaint.setColor(Color.parseColor("#000000"));
                    break;
                case 1:
                    strokePaint.setStrokeJoin(Join.MITER);
                    break;
                case 2:
                    // Option 2 ties the miter limit to the current scale; for example, scale 0.5
                    // gives a limit of 2.
                    strokePaint.setStrokeMiter(scale * 4f);
                    break;
                case 3:
                    strokePaint.setStrokeCap(Cap.BUTT);
                    break;
                case 4:
                    // Option 4 gives the stroke paint alpha 0, so strokes drawn with it leave no
                    // visible mark.
                    strokePaint.setColor(Color.argb(0, 0, 0, 0));
                    break;
            }
        }
    }

    @Override
    public final void draw(Canvas canvas, float width, float height, float xIntersect, float yIntersect,
                        boolean compositing)
    {
        // Takes the smaller of the two axis ratios so the 512x512 design fits both ways. For
        // example, width 256 and height 1024 give ratios 0.5 and 2, so scale is 0.5 and the icon
        // is 256 pixels square.
        scale = width / 512 < height / 512 ? width / 512 : height / 512;

        // With no options, only the reset and the fill and stroke styles apply.
        configurePaints();

        canvas.save();

        // Centres the scaled square, whose extent is 512 * scale on each axis, inside the target
        // area, using the intersect arguments.
        canvas.translate(LayoutUtils.centerOffset(width, 512 * scale, 2, xIntersect),
             LayoutUtils.centerOffset(height, 512 * scale, 2, yIntersect));

        Matrix matrix = CloudIcon3.matrix;

        matrix.reset();
        // The scale goes into the path through the matrix, not onto the canvas, so the stroke
        // width is not multiplied by scale. It is still multiplied by the 0.87 canvas scale below.
        matrix.setScale(scale, scale);

        canvas.save();

        Paint strokePaint = CloudIcon3.strokePaint;
        // The stroke stays transparent in normal mode, so only the outline branch, which sets
        // outlineColor, makes the stroke visible.
        strokePaint.setColor(Color.argb(0, 0, 0, 0));
        strokePaint.setStrokeCap(Cap.BUTT);
        strokePaint.setStrokeJoin(Join.MITER);
        strokePaint.setStrokeMiter(scale * 4f);

        float sx = 0.87f, sy = 0.87f;
        // Shrinks everything drawn afterwards by 0.87 around the current origin. For example, the
        // path's widest x of 553.82 design units lands near 481.8 before the matrix applies scale.
        canvas.scale(sx, sy);

        canvas.save();

        canvas.save();

        Paint fillPaint = CloudIcon3.fillPaint;
        fillPaint.setColor(Color.parseColor("#000000"));
        Path path = CloudIcon3.path;
        path.reset();
        // Each moveTo starts a new contour: the large outer shape here and three smaller shapes at
        // 123, 127 and 132. All of them are filled and stroked as one path.
        path.moveTo(537.8f, 174.69f);
        path.cubicTo(537.8f, 129.92f, 503.83f, 93.09f, 460.25f, 88.57f);
        path.cubicTo(448.02f, 55.59f, 416.37f, 32.03f, 379.12f, 32.03f);
        path.cubicTo(362.82f, 32.03f, 347.62f, 36.62f, 334.61f, 44.46f);
        path.cubicTo(319.81f, 17.95f, 291.51f, 0f, 258.99f, 0f);
        path.cubicTo(215.87f, 0f, 180.21f, 31.56f, 173.6f, 72.81f);
        path.cubicTo(170.08f, 72.38f, 166.52f, 72.08f, 162.89f, 72.08f);
        path.cubicTo(115.07f, 72.08f, 76.29f, 110.85f, 76.29f, 158.68f);
        path.cubicTo(76.29f, 161.02f, 76.46f, 163.32f, 76.64f, 165.61f);
        path.cubicTo(52.39f, 180.96f, 36.25f, 207.95f, 36.25f, 238.77f);
        path.cubicTo(36.25f, 266.01f, 48.86f, 290.28f, 68.52f, 306.15f);
        path.cubicTo(68.44f, 307.71f, 68.29f, 309.26f, 68.29f, 310.84f);
        path.cubicTo(68.29f, 358.66f, 107.05f, 397.44f, 154.88f, 397.44f);
        path.cubicTo(169.22f, 397.44f, 182.7f, 393.9f, 194.61f, 387.74f);
        path.cubicTo(211.1f, 399.59f, 234.72f, 414.41f, 246.16f, 411.46f);
        path.cubicTo(246.16f, 411.46f, 250.41f, 477.36f, 249.49f, 494.1f);
        path.cubicTo(247.74f, 525.94f, 238.19f, 561.39f, 231.47f, 590.07f);
        path.lineTo(335.59f, 590.07f);
        path.cubicTo(335.59f, 590.07f, 320.24f, 526.12f, 319.57f, 504.77f);
        path.cubicTo(318.9f, 483.41f, 326.24f, 444.09f, 326.24f, 444.09f);
        path.lineTo(362.36f, 406.73f);
        path.cubicTo(376.26f, 416.24f, 393.06f, 421.64f, 411.17f, 421.64f);
        path.cubicTo(455.94f, 421.64f, 492.77f, 387.58f, 497.29f, 344f);
        path.cubicTo(530.27f, 331.77f, 553.82f, 300.03f, 553.82f, 262.79f);
        path.cubicTo(553.82f, 240.79f, 545.56f, 220.79f, 532.06f, 205.51f);
        path.cubicTo(535.71f, 195.93f, 537.8f, 185.56f, 537.8f, 174.69f);
        path.moveTo(214.61f, 373.44f);
        path.cubicTo(221.55f, 366.82f, 227.38f, 359.07f, 231.82f, 350.48f);
        path.lineTo(248.82f, 386.1f);
        path.cubicTo(248.82f, 386.1f, 239.57f, 390.18f, 214.61f, 373.44f);
        path.moveTo(278.18f, 395.44f);
        path.cubicTo(269.38f, 397.03f, 254.4f, 369.94f, 243.77f, 347.92f);
        path.cubicTo(255.56f, 353.94f, 268.87f, 357.4f, 283.02f, 357.4f);
        path.cubicTo(286.66f, 357.4f, 290.22f, 357.1f, 293.74f, 356.66f);
        path.cubicTo(291.01f, 374.29f, 286.19f, 393.98f, 278.18f, 395.44f);
        path.moveTo(315.56f, 412.77f);
        path.cubicTo(295.21f, 418.43f, 307.4f, 376.27f, 313.23f, 351.87f);
        path.cubicTo(317.45f, 350.3f, 321.53f, 348.46f, 325.41f, 346.27f);
        path.cubicTo(327.75f, 364.05f, 335.48f, 380.1f, 346.93f, 392.79f);
        path.cubicTo(337.01f, 401.6f, 325.59f, 409.99f, 315.56f, 412.77f);
        // The coordinates are written in design units, so the matrix must be applied after the
        // whole path is built.
        path.transform(matrix);

        if (compositing)
        {
            // Compositing sets the inherited xfermode on both paints. fillPaint.reset in the next
            // configurePaints call clears it again on the fill paint.
            fillPaint.setXfermode(xfermode);
            strokePaint.setXfermode(xfermode);
        }

        // Outline mode skips the fill entirely and strokes with outlineColor and outlineWidth.
        if (outlineMode)
        {
            strokePaint.setColor(outlineColor);
            strokePaint.setStrokeWidth(outlineWidth);
            canvas.drawPath(path, strokePaint);
        }
        else
        {
            // The fill is drawn first so that the stroke lies on top of it.
            canvas.drawPath(path, fillPaint);
            canvas.drawPath(path, strokePaint);
        }

        // Pairs with the save just before the fill setup, since nothing saves or restores in
        // between.
        canvas.restore();

        Integer paintOption;
        // Each call resets both paints before applying its options, so only the last call's
        // options remain. A PaintHelper return value is passed as the first option and takes
        // effect only if it falls in 0–4.
        configurePaints(4, 3, 1, 2);
        paintOption = PaintHelper.restoreWithColor("#000000", fillPaint, canvas, 4);
        configurePaints(paintOption,3, 1, 2);
        paintOption =  PaintHelper.saveWithColor("#000000", fillPaint, canvas, 4);
        configurePaints(paintOption,3, 1, 2, 0);
        configurePaints(PaintHelper.restoreAndSave(canvas, 4), 3, 1, 2, 0);
        configurePaints(PaintHelper.restoreAndSave(canvas, 4), 3, 1, 2, 0);
        configurePaints(PaintHelper.restoreAndSave(canvas, 4), 3, 1, 2, 0);
        configurePaints(PaintHelper.restoreAndSave(canvas, 4), 3, 1, 2, 0);
        configurePaints(PaintHelper.restoreAndSave(canvas, 4), 3, 1, 2, 0);
        configurePaints(PaintHelper.restoreAndSave(canvas, 4), 3, 1, 2, 0);
        configurePaints(PaintHelper.restoreAndSave(canvas, 4), 3, 1, 2, 0);
        configurePaints(PaintHelper.restoreAndSave(canvas, 4), 3, 1, 2, 0);
        configurePaints(PaintHelper.restoreAndSave(canvas, 4), 3, 1, 2, 0);
        configurePaints(PaintHelper.restoreAndSave(canvas, 4), 3, 1, 2, 0);
        configurePaints(PaintHelper.restoreAndSave(canvas, 4), 3, 1, 2, 0);
        configurePaints(PaintHelper.restoreAndSave(canvas, 4), 3, 1, 2, 0);
        configurePaints(PaintHelper.restoreAndSave(canvas, 4), 3, 1, 2, 0);
        configurePaints(PaintHelper.restoreAndSave(canvas, 4), 3, 1, 2, 0);
        configurePaints(PaintHelper.restoreAndSave(canvas, 4), 3, 1, 2, 0);

        canvas.restore();

        // Returns both paints to the base styles before the outer restore.
        configurePaints();

        canvas.restore();
    }

    @Override
    public final void drawOutline(Canvas canvas, float width, float height, float xIntersect, float yIntersect)
    {
        // The flag is read inside draw to pick the stroke-only branch. It is cleared afterwards so
        // that later draw calls paint normally.
        outlineMode = true;
        draw(canvas, width, height, xIntersect, yIntersect, false);
        outlineMode = false;
    }
}
