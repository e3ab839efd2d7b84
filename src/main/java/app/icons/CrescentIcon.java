/*
 * Draws a crescent beside a pointed shape. draw fits a 512-unit square into the box, then builds
 * two closed Bézier outlines in turn in the shared static iconPath. Each outline is mapped through
 * the shared matrix and painted with the shared fillPaint and strokePaint. applyPaintStyle resets
 * fillPaint and re-applies the stroke settings between shapes; it reads the static scale, so draw
 * sets scale before calling it. drawOutline reruns draw with the global outline flag set, so the
 * shapes are stroked in the outline colour rather than filled.
 */
package app.icons;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import drawing.PaintHelper;
import app.icons2.Icon;
import layout.LayoutUtils;

public final class CrescentIcon extends Icon
{
    /**
     * Set by each draw to the fit factor. applyPaintStyle reads it for the miter limit, so it must
     * be current before that method runs.
     */
    public static float scale;
    public static final Matrix matrix = new Matrix();
    public static final Paint fillPaint = new Paint();
    public static final Paint strokePaint = new Paint();
    public static final Path iconPath = new Path();

    // Style codes: 0 black fill, 1 miter join, 2 miter limit, 3 butt cap, 4 transparent stroke
    public static void applyPaintStyle(Integer... values)
    {
        // fillPaint is fully reset on each call, while strokePaint is reset only through
        // PaintHelper.initPaints; the codes then apply in argument order. Example: with scale
        // 0.25, codes (4, 3, 1, 2) give a transparent, butt-capped, miter-joined stroke with a
        // miter limit of 1.0.
        fillPaint.reset();
        PaintHelper.initPaints(strokePaint, fillPaint, true, true);
        fillPaint.setStyle(Paint.Style.FILL);
        strokePaint.setStyle(Paint.Style.STROKE);
        // Unboxing throws NullPointerException on a null code. Unrecognised codes pass through the
        // switch without effect.
        for (int value : values) {
            switch (value) {
                case 4: {
                    strokePaint.setColor(Color.argb(0, 0, 0, 0));
                    break;
                }
                case 3: {
                    strokePaint.setStrokeCap(Paint.Cap.BUTT);
                    break;
                }
                case 2: {
                    strokePaint.setStrokeMiter(4.f * scale);
                    break;
                }
                case 1: {
                    strokePaint.setStrokeJoin(Paint.Join.MITER);
                    break;
                }
                case 0: {
                    fillPaint.setColor(Color.parseColor("#000000"));
                }
            }
        }
    }

    @Override
    public final void draw(Canvas canvas, float w, float h, float x, float y, boolean applyXfermode) {
        // Fit the 512x512 design into the smaller dimension
        float hw = w / 512.f;
        float hh = h / 512.f;
        // The smaller ratio wins: w 1024 and h 512 give 2.0 and 1.0, so scale is 1.0 and the
        // scaled square is 512 pixels on each side.
        if (!(hw < hh))
            hw = hh;
        CrescentIcon.scale = hw;
        CrescentIcon.applyPaintStyle();

        canvas.save();
        // hw is reused as the scaled side length, which is handed to LayoutUtils.centerOffset for
        // both axes.
        hw = CrescentIcon.scale * 512.f;
        canvas.translate(LayoutUtils.centerOffset(w, hw, 2.0f, x), LayoutUtils.centerOffset(h, hw, 2.0f, y));

        CrescentIcon.matrix.reset();
        // PaintHelper fills the matrix and also receives the canvas. Each path below is mapped by
        // this matrix after it is built.
        PaintHelper.setScaleAndTranslate(CrescentIcon.scale, 4.29f, CrescentIcon.matrix, canvas);

        // Transparent stroke with the same settings that codes 4, 3, 1 and 2 give, so in fill mode
        // the stroke pass adds no colour under normal blending.
        Paint p = strokePaint;
        p.setColor(Color.argb(0, 0, 0, 0));
        p.setStrokeCap(Paint.Cap.BUTT);
        p.setStrokeJoin(Paint.Join.MITER);
        p.setStrokeMiter(4.f * CrescentIcon.scale);

        // Each restore pops one saved state. The saves made here plus any inside PaintHelper calls
        // must match the restores, since restoring more often than saving is an error on Canvas.
        canvas.save();

        canvas.save();

        p = fillPaint;
        p.setColor(Color.parseColor("#000000"));

        // First shape: a pointed outline whose leftmost tip is near (64.18, 53.52) and whose
        // points reach x ≈ 119.3 at y 36.29 and y 72.0. It is traced back to its start to close
        // it.
        CrescentIcon.iconPath.reset();
        CrescentIcon.iconPath.moveTo(64.18f,53.52f);
        CrescentIcon.iconPath.cubicTo(69.9f,51.65f,75.57f,49.64f,81.34f,47.97f);
        CrescentIcon.iconPath.cubicTo(83.8f,47.27f,84.66f,46.19f,84.57f,43.62f);
        CrescentIcon.iconPath.cubicTo(84.37f,37.74f,84.51f,31.84f,84.51f,26.09f);
        CrescentIcon.iconPath.cubicTo(86.17f,25.42f,86.4f,26.63f,86.91f,27.27f);
        CrescentIcon.iconPath.cubicTo(87.74f,28.28f,88.42f,29.43f,89.24f,30.45f);
        CrescentIcon.iconPath.cubicTo(92.37f,34.3f,94.19f,40.62f,98.43f,41.73f);
        CrescentIcon.iconPath.cubicTo(102.39f,42.76f,107.5f,39.27f,112.14f,37.92f);
        CrescentIcon.iconPath.cubicTo(114.22f,37.31f,116.2f,36.16f,119.24f,36.29f);
        CrescentIcon.iconPath.cubicTo(115.43f,41.6f,112.11f,46.59f,108.37f,51.25f);
        CrescentIcon.iconPath.cubicTo(106.57f,53.5f,106.82f,54.93f,108.43f,57.01f);
        CrescentIcon.iconPath.cubicTo(112.02f,61.66f,115.36f,66.5f,119.34f,72.0f);
        CrescentIcon.iconPath.cubicTo(113.71f,71.2f,109.41f,69.27f,104.98f,67.86f);
        CrescentIcon.iconPath.cubicTo(98.01f,65.63f,98.03f,65.6f,93.76f,71.46f);
        CrescentIcon.iconPath.cubicTo(91.01f,75.23f,88.22f,78.97f,84.51f,82.44f);
        CrescentIcon.iconPath.cubicTo(84.51f,76.47f,84.38f,70.49f,84.57f,64.52f);
        CrescentIcon.iconPath.cubicTo(84.64f,61.96f,83.8f,60.86f,81.32f,60.15f);
        CrescentIcon.iconPath.cubicTo(75.57f,58.5f,69.93f,56.47f,64.25f,54.59f);
        CrescentIcon.iconPath.cubicTo(64.23f,54.24f,64.2f,53.88f,64.18f,53.52f);

        CrescentIcon.iconPath.transform(CrescentIcon.matrix);

        // p is still fillPaint, so both paints take the xfermode. drawOutline passes false, so
        // outline drawing skips it.
        if (applyXfermode) {
            p.setXfermode(this.xfermode);
            strokePaint.setXfermode(this.xfermode);
        }
        // Outline mode draws only the stroke, in the shared outline colour and width. Otherwise
        // the fill goes first and the transparent stroke over it.
        if (Icon.outlineMode) {
            p = strokePaint;
            p.setColor(Icon.outlineColor);
            p.setStrokeWidth(Icon.outlineWidth);
            canvas.drawPath(CrescentIcon.iconPath, p);
        } else {
            canvas.drawPath(CrescentIcon.iconPath, fillPaint);
            canvas.drawPath(CrescentIcon.iconPath, strokePaint);
        }

        canvas.restore();

        // These codes restore the transparent stroke and its cap, join and miter after the outline
        // branch recoloured it. Without code 0, fillPaint stays freshly reset.
        CrescentIcon.applyPaintStyle(4, 3, 1, 2);

        PaintHelper.beginFilledPath("#000000", fillPaint, canvas, CrescentIcon.iconPath);

        // Second shape, the crescent. An inner arc about centre (67.28, 57.58) with radius ≈ 45.04
        // (102.62 − 57.58) is joined to an outer arc about (50.66, 59.67) with radius 50.66
        // (height 9.01 to 110.33, i.e. 101.32). The region between the two arcs is what gets
        // painted.
        CrescentIcon.iconPath.moveTo(67.28f,102.62f);
        CrescentIcon.iconPath.cubicTo(42.41f,102.62f,22.25f,82.46f,22.25f,57.58f);
        CrescentIcon.iconPath.cubicTo(22.25f,32.71f,42.41f,12.54f,67.28f,12.54f);
        CrescentIcon.iconPath.cubicTo(67.99f,12.54f,68.69f,12.56f,69.39f,12.6f);
        CrescentIcon.iconPath.cubicTo(63.59f,10.29f,57.28f,9.01f,50.66f,9.01f);
        CrescentIcon.iconPath.cubicTo(22.68f,9.01f,0.0f,31.69f,0.0f,59.67f);
        CrescentIcon.iconPath.cubicTo(0.0f,87.65f,22.68f,110.33f,50.66f,110.33f);
        CrescentIcon.iconPath.cubicTo(61.78f,110.33f,72.05f,106.74f,80.41f,100.67f);
        CrescentIcon.iconPath.cubicTo(76.25f,101.94f,71.85f,102.62f,67.28f,102.62f);

        CrescentIcon.iconPath.transform(CrescentIcon.matrix);

        if (applyXfermode) {
            fillPaint.setXfermode(this.xfermode);
            strokePaint.setXfermode(this.xfermode);
        }
        if (Icon.outlineMode) {
            p = strokePaint;
            p.setColor(Icon.outlineColor);
            p.setStrokeWidth(Icon.outlineWidth);
            canvas.drawPath(CrescentIcon.iconPath, p);
        } else {
            canvas.drawPath(CrescentIcon.iconPath, fillPaint);
            canvas.drawPath(CrescentIcon.iconPath, strokePaint);
        }

        canvas.restore();

        CrescentIcon.applyPaintStyle(4, 3, 1, 2, 0);

        canvas.restore();

        CrescentIcon.applyPaintStyle(4, 3, 1, 2);
        // Each call takes the PaintHelper return value as its first code, then re-applies codes 3,
        // 1, 2 and 0.
        CrescentIcon.applyPaintStyle(PaintHelper.emptyFilledGroup("#000000", fillPaint, canvas, 4), 3, 1, 2, 0);
        CrescentIcon.applyPaintStyle(PaintHelper.emptyLayer(canvas, 4), 3, 1, 2, 0);
        CrescentIcon.applyPaintStyle(PaintHelper.emptyLayer(canvas, 4), 3, 1, 2, 0);
        CrescentIcon.applyPaintStyle(PaintHelper.emptyLayer(canvas, 4), 3, 1, 2, 0);
        CrescentIcon.applyPaintStyle(PaintHelper.emptyLayer(canvas, 4), 3, 1, 2, 0);
        CrescentIcon.applyPaintStyle(PaintHelper.emptyLayer(canvas, 4), 3, 1, 2, 0);
        CrescentIcon.applyPaintStyle(PaintHelper.emptyLayer(canvas, 4), 3, 1, 2, 0);
        CrescentIcon.applyPaintStyle(PaintHelper.emptyLayer(canvas, 4), 3, 1, 2, 0);
        CrescentIcon.applyPaintStyle(PaintHelper.emptyLayer(canvas, 4), 3, 1, 2, 0);
        CrescentIcon.applyPaintStyle(PaintHelper.emptyLayer(canvas, 4), 3, 1, 2, 0);
        CrescentIcon.applyPaintStyle(PaintHelper.emptyLayer(canvas, 4), 3, 1, 2, 0);
        CrescentIcon.applyPaintStyle(PaintHelper.emptyLayer(canvas, 4), 3, 1, 2, 0);
        CrescentIcon.applyPaintStyle(PaintHelper.emptyLayer(canvas, 4), 3, 1, 2, 0);
        CrescentIcon.applyPaintStyle(PaintHelper.emptyLayer(canvas, 4), 3, 1, 2, 0);
        CrescentIcon.applyPaintStyle(PaintHelper.emptyLayer(canvas, 4), 3, 1, 2, 0);

        canvas.restore();

        // Ends with a call that has no codes, so the shared paints are left with only their base
        // styles.
        CrescentIcon.applyPaintStyle();

        canvas.restore();
    }

    @Override
    public final void drawOutline(Canvas canvas, float w, float h, float x, float y) {
        // Static flag on Icon: while it is set, every icon's draw strokes instead of fills. It is
        // cleared only after draw returns normally.
        outlineMode = true;
        draw(canvas, w, h, x, y, false);
        outlineMode = false;
    }
}
