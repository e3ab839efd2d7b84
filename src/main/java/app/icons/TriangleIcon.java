/*
 * Draws a six-pointed star holding seven inner contours, six small triangles and a central
 * hexagon, scaled into a square box with static paints, path and matrix shared by every instance.
 * draw sets the uniform scale, resets the paints, centres and scales the canvas, builds the path,
 * maps it through matrix and then fills and strokes it, or strokes only in outline mode.
 * drawOutline turns that mode on for a single draw.
 */
package app.icons;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import app.icons2.Icon;
import paint.PaintHelper;
import layout.LayoutUtils;

public final class TriangleIcon extends Icon {
    public static final Matrix matrix = new Matrix();
    public static final Paint fillPaint = new Paint();
    public static final Paint strokePaint = new Paint();
    public static final Path path = new Path();
    /**
     * Shared scale; configurePaints option 2 reads it, so it must hold the current draw's value
     * first.
     */
    public static float scale;

    // Resets both paints, then applies each numbered style option in turn
    public static void configurePaints(Integer ...args)
    {
        Paint paint = fillPaint;
        paint.reset();
        Paint p = strokePaint;
        PaintHelper.initPaints(p, paint, true, true);
        paint.setStyle(Paint.Style.FILL);
        p.setStyle(Paint.Style.STROKE);
        // A null element throws NullPointerException when unboxed; numbers outside 0 to 4 change
        // nothing.
        for (int i : args)
        {
            switch (i)
            {
                case 0:
                    paint.setColor(Color.parseColor("#000000"));
                    break;
                case 1:
                    p.setStrokeJoin(Paint.Join.MITER);
                    break;
                case 2:
                    p.setStrokeMiter(scale * 4f);
                    break;
                case 3:
                    p.setStrokeCap(Paint.Cap.BUTT);
                    break;
                case 4:
                    p.setColor(Color.argb(0, 0, 0, 0));
                    break;
            }
        }
    }


    @Override
    public final void draw(Canvas canvas, float width, float height, float padWidth, float padHeight, boolean eraser)
    {
        float s0 = width / 512f;
        float s1 = height / 512f;
        // Example: a 512 by 1024 area gives ratios 1 and 2, so sx is 1 and the box stays 512
        // pixels square.
        float sx = (s0 < s1) ? s0 : s1;
        scale = sx;
        configurePaints();

    canvas.save();
    // Centring uses the scaled box size, sx times 512, against each full side and its padding.
    canvas.translate(LayoutUtils.centerOffset(width, sx * 512f, 2f, padWidth), LayoutUtils.centerOffset(height, sx * 512f, 2f, padHeight));
    matrix.reset();
    // The geometry spans only about 0 to 255 on each axis, roughly half the 512-unit box; 2f is
    // the factor handed to applyScale for this icon.
    PaintHelper.applyScale(scale, 2f, matrix, canvas);
    Paint p = strokePaint;
    p.setColor(Color.argb(0, 0, 0, 0));
    p.setStrokeCap(Paint.Cap.BUTT);
    p.setStrokeJoin(Paint.Join.MITER);
    p.setStrokeMiter(scale * 4f);
    canvas.save();
    Paint p1 = fillPaint;
    p1.setColor(Color.parseColor("#000000"));
    Path p0 = path;
    // Outer star: each of the six points alternates with an inner corner, and the last lineTo
    // returns to the first pair given to startPath.
    PaintHelper.startPath(p0, 164.02f, 62.98f, 127.71f, 0f);
    p0.lineTo(91.39f,62.98f);
    p0.lineTo(16.73f,62.98f);
    p0.lineTo(54.06f,127.71f);
    p0.lineTo(16.73f,192.44f);
    p0.lineTo(91.39f,192.44f);
    p0.lineTo(127.71f,255.41f);
    p0.lineTo(164.02f,192.44f);
    p0.lineTo(238.68f,192.44f);
    p0.lineTo(201.35f,127.71f);
    p0.lineTo(238.68f,62.98f);
    p0.lineTo(164.02f,62.98f);
    // Each moveTo opens a separate contour inside the star; six are triangles closed back to their
    // first point and one is a hexagon around the centre.
    p0.moveTo(68.52f, 162.35f);
    p0.lineTo(79.37f,143.52f);
    p0.lineTo(90.23f,162.35f);
    p0.lineTo(68.52f,162.35f);
    p0.moveTo(79.37f, 111.89f);
    p0.lineTo(68.52f,93.07f);
    p0.lineTo(90.23f,93.07f);
    p0.lineTo(79.37f,111.89f);
    p0.moveTo(127.71f, 59.71f);
    p0.lineTo(137.83f,77.27f);
    p0.lineTo(117.58f,77.27f);
    p0.lineTo(127.71f,59.71f);
    p0.moveTo(127.71f, 195.7f);
    p0.lineTo(117.58f,178.15f);
    p0.lineTo(137.83f,178.15f);
    p0.lineTo(127.71f,195.7f);
    p0.moveTo(139.37f, 149.77f);
    p0.lineTo(116.04f,149.77f);
    p0.lineTo(103.32f,127.71f);
    p0.lineTo(116.04f,105.65f);
    p0.lineTo(139.37f,105.65f);
    p0.lineTo(152.1f,127.71f);
    p0.lineTo(139.37f,149.77f);
    p0.moveTo(165.19f, 162.35f);
    p0.lineTo(176.04f,143.52f);
    p0.lineTo(186.9f,162.35f);
    p0.lineTo(165.19f,162.35f);
    p0.moveTo(176.04f, 111.89f);
    p0.lineTo(165.19f,93.07f);
    p0.lineTo(186.9f,93.07f);
    p0.lineTo(176.04f,111.89f);
    // All contours are mapped together, so they keep their relative positions.
    p0.transform(matrix);
    // Eraser mode gives both paints the inherited xfermode before drawing.
    if (eraser) {
        p1.setXfermode(xfermode);
        p.setXfermode(xfermode);
    }
    // Outline mode draws the stroke only
    if (Icon.outlineMode) {
        p.setColor(outlineColor);
        p.setStrokeWidth(outlineWidth);
        canvas.drawPath(p0, p);
    } else {
        canvas.drawPath(p0, p1);
        canvas.drawPath(p0, p);
    }
    canvas.restore();
    // Each configurePaints call resets the fill paint, so fill settings do not last past the next
    // call; the PaintHelper return value serves as the first option.
    configurePaints(4, 3, 1, 2);
    configurePaints(PaintHelper.restoreWithFillColor("#000000", fillPaint, canvas, 4), 3, 1, 2, 0);
    configurePaints(PaintHelper.restoreCanvas(canvas, 4), 3, 1, 2, 0);
    configurePaints(PaintHelper.restoreCanvas(canvas, 4), 3, 1, 2, 0);
    configurePaints(PaintHelper.restoreCanvas(canvas, 4), 3, 1, 2, 0);
    configurePaints(PaintHelper.restoreCanvas(canvas, 4), 3, 1, 2, 0);
    configurePaints(PaintHelper.restoreCanvas(canvas, 4), 3, 1, 2, 0);
    configurePaints(PaintHelper.restoreCanvas(canvas, 4), 3, 1, 2, 0);
    configurePaints(PaintHelper.restoreCanvas(canvas, 4), 3, 1, 2, 0);
    configurePaints(PaintHelper.restoreCanvas(canvas, 4), 3, 1, 2, 0);
    configurePaints(PaintHelper.restoreCanvas(canvas, 4), 3, 1, 2, 0);
    configurePaints(PaintHelper.restoreCanvas(canvas, 4), 3, 1, 2, 0);
    configurePaints(PaintHelper.restoreCanvas(canvas, 4), 3, 1, 2, 0);
    configurePaints(PaintHelper.restoreCanvas(canvas, 4), 3, 1, 2, 0);
    configurePaints(PaintHelper.restoreCanvas(canvas, 4), 3, 1, 2, 0);
    configurePaints(PaintHelper.restoreCanvas(canvas, 4), 3, 1, 2, 0);
    canvas.restore();
    // Leaves the shared paints reset for the next user.
    configurePaints();
    canvas.restore();
    }

    /**
     * Outline pass: flag raised, one draw with eraser off, flag lowered.
     */
    @Override
    public final void drawOutline(Canvas canvas, float width, float height, float padWidth, float padHeight)
    {
        outlineMode = true;
        draw(canvas, width, height, padWidth, padHeight, false);
        outlineMode = false;
    }
}
