/*
 * Draws a cross. draw fits a 512-unit square into the box and builds one straight-edged outline in
 * the shared static iconPath. The outline is scaled through the shared matrix and painted with the
 * shared fillPaint and strokePaint under an extra canvas scale of 1.09. applyPaintStyle resets
 * fillPaint and re-applies the stroke settings; it reads the static scale, so draw sets scale
 * first. drawOutline reruns draw with the global outline flag set, so the cross is stroked in the
 * outline colour instead of filled.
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

public final class CrossIcon extends Icon
{
    /**
     * Fit factor from the latest draw. It sets the matrix scale and, through applyPaintStyle, the
     * miter limit.
     */
    public static float scale;
    public static final Matrix matrix = new Matrix();
    public static final Paint fillPaint = new Paint();
    public static final Paint strokePaint = new Paint();
    public static final Path iconPath = new Path();

    // Style codes: 0 black fill, 1 miter join, 2 miter limit, 3 butt cap, 4 transparent stroke
    public static void applyPaintStyle(Integer... values)
    {
        // Only fillPaint is reset directly. Codes apply in argument order, and a call with no
        // codes just sets the fill and stroke styles. Example: with scale 1.0, codes (4, 3, 1, 2)
        // give a transparent, butt-capped, miter-joined stroke with a miter limit of 4.0.
        fillPaint.reset();
        PaintHelper.initPaints(strokePaint, fillPaint, true, true);
        fillPaint.setStyle(Paint.Style.FILL);
        strokePaint.setStyle(Paint.Style.STROKE);
        // A null code fails on unboxing, and codes other than 0 to 4 are ignored.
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
        float wh = w / 512.f;
        float hh = h / 512.f;
        // Takes the smaller of the two ratios: a 512 × 512 box gives 1.0, and a 300 × 600 box
        // gives about 0.586, from the width.
        if (!(wh < hh))
            wh = hh;
        CrossIcon.scale = wh;
        CrossIcon.applyPaintStyle();

        canvas.save();
        wh = CrossIcon.scale * 512.f;
        canvas.translate(LayoutUtils.centerOffset(w, wh, 2.0f, x), LayoutUtils.centerOffset(h, wh, 2.0f, y));

        CrossIcon.matrix.reset();
        // This matrix only scales, so a design point (x, y) maps to (x × scale, y × scale) before
        // the canvas scale below applies.
        CrossIcon.matrix.setScale(CrossIcon.scale, CrossIcon.scale);

        canvas.save();

        Paint p = strokePaint;
        p.setColor(Color.argb(0, 0, 0, 0));
        p.setStrokeCap(Paint.Cap.BUTT);
        p.setStrokeJoin(Paint.Join.MITER);
        p.setStrokeMiter(4.f * CrossIcon.scale);
        // Applies on top of the matrix. The lowest point, y 468.45, ends at 468.45 × 1.09 ≈ 510.6
        // design units, just inside 512, and the rightmost, x 421.31, ends at about 459.2.
        canvas.scale(1.09f, 1.09f);

        // Each restore pops one saved state. The saves made here plus any in PaintHelper calls
        // must balance the restores, since restoring more often than saving is an error on Canvas.
        canvas.save();

        canvas.save();

        p = fillPaint;
        p.setColor(Color.parseColor("#000000"));

        // Traces the cross as one closed polygon: a vertical bar at x 177.94–290.52 and a
        // horizontal bar at y 99.02–211.6, both 112.58 units thick. The extra points 30 units in
        // from the corners split edges without adding turns.
        PaintHelper.moveAndLineTo(CrossIcon.iconPath, 290.52f,0.0f,260.52f,0.0f);
        CrossIcon.iconPath.lineTo(207.94f,0.0f);
        CrossIcon.iconPath.lineTo(177.94f,0.0f);
        CrossIcon.iconPath.lineTo(177.94f,30.0f);
        CrossIcon.iconPath.lineTo(177.94f,99.02f);
        CrossIcon.iconPath.lineTo(77.14f,99.02f);
        CrossIcon.iconPath.lineTo(47.14f,99.02f);
        CrossIcon.iconPath.lineTo(47.14f,129.02f);
        CrossIcon.iconPath.lineTo(47.14f,181.6f);
        CrossIcon.iconPath.lineTo(47.14f,211.6f);
        CrossIcon.iconPath.lineTo(77.14f,211.6f);
        CrossIcon.iconPath.lineTo(177.94f,211.6f);
        CrossIcon.iconPath.lineTo(177.94f,438.45f);
        CrossIcon.iconPath.lineTo(177.94f,468.45f);
        CrossIcon.iconPath.lineTo(207.94f,468.45f);
        CrossIcon.iconPath.lineTo(260.52f,468.45f);
        CrossIcon.iconPath.lineTo(290.52f,468.45f);
        CrossIcon.iconPath.lineTo(290.52f,438.45f);
        CrossIcon.iconPath.lineTo(290.52f,211.6f);
        CrossIcon.iconPath.lineTo(391.31f,211.6f);
        CrossIcon.iconPath.lineTo(421.31f,211.6f);
        CrossIcon.iconPath.lineTo(421.31f,181.6f);
        CrossIcon.iconPath.lineTo(421.31f,129.02f);
        CrossIcon.iconPath.lineTo(421.31f,99.02f);
        CrossIcon.iconPath.lineTo(391.31f,99.02f);
        CrossIcon.iconPath.lineTo(290.52f,99.02f);
        CrossIcon.iconPath.lineTo(290.52f,30.0f);
        CrossIcon.iconPath.lineTo(290.52f,0.0f);
        CrossIcon.iconPath.lineTo(290.52f,0.0f);

        // Points are mapped by the matrix only after the whole outline has been added.
        CrossIcon.iconPath.transform(CrossIcon.matrix);

        // p is fillPaint at this point, so both paints receive the xfermode. drawOutline passes
        // false.
        if (applyXfermode) {
            p.setXfermode(this.xfermode);
            strokePaint.setXfermode(this.xfermode);
        }
        // Outline mode strokes in the shared outline colour and width. Otherwise the fill is drawn
        // first, then the transparent stroke.
        if (Icon.outlineMode) {
            p = strokePaint;
            p.setColor(Icon.outlineColor);
            p.setStrokeWidth(Icon.outlineWidth);
            canvas.drawPath(CrossIcon.iconPath, p);
        } else {
            canvas.drawPath(CrossIcon.iconPath, fillPaint);
            canvas.drawPath(CrossIcon.iconPath, strokePaint);
        }

        canvas.restore();

        // Restores the transparent stroke, cap, join and miter after the outline branch may have
        // recoloured the stroke.
        CrossIcon.applyPaintStyle(4, 3, 1, 2);

        // Each of these calls passes the PaintHelper return value as its first code, then
        // re-applies codes 3, 1 and 2, and from the next call on also 0.
        CrossIcon.applyPaintStyle(PaintHelper.emptyFilledLayer("#000000", fillPaint, canvas, 4), 3, 1, 2);

        CrossIcon.applyPaintStyle(PaintHelper.emptyFilledGroup("#000000", fillPaint, canvas, 4), 3, 1, 2, 0);

        CrossIcon.applyPaintStyle(PaintHelper.emptyLayer(canvas, 4), 3, 1, 2, 0);

        CrossIcon.applyPaintStyle(PaintHelper.emptyLayer(canvas, 4), 3, 1, 2, 0);

        CrossIcon.applyPaintStyle(PaintHelper.emptyLayer(canvas, 4), 3, 1, 2, 0);

        CrossIcon.applyPaintStyle(PaintHelper.emptyLayer(canvas, 4), 3, 1, 2, 0);

        CrossIcon.applyPaintStyle(PaintHelper.emptyLayer(canvas, 4), 3, 1, 2, 0);

        CrossIcon.applyPaintStyle(PaintHelper.emptyLayer(canvas, 4), 3, 1, 2, 0);

        CrossIcon.applyPaintStyle(PaintHelper.emptyLayer(canvas, 4), 3, 1, 2, 0);

        CrossIcon.applyPaintStyle(PaintHelper.emptyLayer(canvas, 4), 3, 1, 2, 0);

        CrossIcon.applyPaintStyle(PaintHelper.emptyLayer(canvas, 4), 3, 1, 2, 0);

        CrossIcon.applyPaintStyle(PaintHelper.emptyLayer(canvas, 4), 3, 1, 2, 0);

        CrossIcon.applyPaintStyle(PaintHelper.emptyLayer(canvas, 4), 3, 1, 2, 0);

        CrossIcon.applyPaintStyle(PaintHelper.emptyLayer(canvas, 4), 3, 1, 2, 0);

        CrossIcon.applyPaintStyle(PaintHelper.emptyLayer(canvas, 4), 3, 1, 2, 0);

        CrossIcon.applyPaintStyle(PaintHelper.emptyLayer(canvas, 4), 3, 1, 2, 0);

        canvas.restore();

        CrossIcon.applyPaintStyle();

        canvas.restore();
    }

    @Override
    public final void drawOutline(Canvas canvas, float w, float h, float x, float y) {
        // outlineMode is static on Icon, so while it is set it affects every icon. Without a
        // finally block, an exception thrown by draw leaves it set.
        outlineMode = true;
        draw(canvas, w, h, x, y, false);
        outlineMode = false;
    }
}
