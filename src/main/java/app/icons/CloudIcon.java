/*
 * Draws a black cloud with two lightning-bolt polygons below it onto an Android Canvas, fitted
 * into a w by h box. draw picks one uniform scale from a 512-unit design square and builds each
 * shape in design coordinates in the shared static Path. It maps each path to pixels through the
 * shared Matrix and paints it with the static fill and stroke paints. Between shapes,
 * applyPaintOptions rebuilds those paints, so the xfermode and outline settings are applied again
 * after each rebuild. drawOutline runs the same sequence but strokes each shape in the outline
 * color instead of filling it.
 */
package app.icons;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuffXfermode;
import app.icons2.Icon;
import layout.LayoutUtils;
import paint.PaintHelper;

public final class CloudIcon extends Icon {
    /**
     * Static, so the matrix, scale, paints and path are shared by every CloudIcon and overwritten
     * by each draw call.
     */
    public static final Matrix matrix = new Matrix();
    public static float scale;
    public static final Paint fillPaint = new Paint(), strokePaint = new Paint();
    public static final Path path = new Path();

    /**
     * Resets the fill paint fully, sets the fill and stroke styles, then applies each code in
     * order: 0 black fill, 1 miter join, 2 miter limit of four times scale, 3 butt cap, 4
     * zero-alpha stroke. There is no default case, so other codes change nothing. Code 2 reads the
     * static scale, so it must run after draw has set it.
     */
    public static void applyPaintOptions(Integer... opts) {
        fillPaint.reset();
        PaintHelper.resetPaints(strokePaint, fillPaint, true, true);

        fillPaint.setStyle(Paint.Style.FILL);
        strokePaint.setStyle(Paint.Style.STROKE);

        for (int opt : opts) {
            switch (opt) {
                case 0:
                    fillPaint.setColor(Color.parseColor("#000000"));
                    break;
                case 1:
                    strokePaint.setStrokeJoin(Paint.Join.MITER);
                    break;
                case 2:
                    strokePaint.setStrokeMiter(scale * 4f);
                    break;
                case 3:
                    strokePaint.setStrokeCap(Paint.Cap.BUTT);
                    break;
                case 4:
                    strokePaint.setColor(Color.argb(0, 0, 0, 0));
            }
        }
    }

    @Override
    public final void draw(Canvas c, float w, float h, float x, float y, boolean applyXfermode) {
        // The smaller ratio lets the 512-unit square fit both sides: for w = 256 and h = 1024 the
        // ratios are 0.5 and 2, so scale is 0.5 and the icon spans 256 pixels square.
        float w1 = w / 512f, h1 = h / 512f;

        if (w1 < h1) {
            scale = w1;
        } else {
            scale = h1;
        }

        applyPaintOptions();

        c.save();
        c.translate(LayoutUtils.centeredPosition(w, scale * 512f, 2f, x), LayoutUtils.centeredPosition(h, scale * 512f, 2f, y));

        matrix.reset();
        // Paths are built in design units and mapped by transform(matrix), while the canvas
        // translate above already works in pixels.
        matrix.setScale(scale, scale);

        c.save();

        strokePaint.setColor(Color.argb(0, 0, 0, 0));
        strokePaint.setStrokeCap(Paint.Cap.BUTT);
        strokePaint.setStrokeJoin(Paint.Join.MITER);
        strokePaint.setStrokeMiter(scale * 4f);

        // Done after a save, so this enlarges every shape drawn until the matching restore. The
        // cloud's widest x, 444.13, becomes about 510.7 of the 512 units, and the lowest bolt y,
        // 443.7, becomes about 510.3.
        c.scale(1.15f, 1.15f);

        c.save();

        c.save();

        c.save();

        fillPaint.setColor(Color.parseColor("#000000"));

        path.reset();
        path.moveTo(375.77f, 103.23f);
        path.cubicTo(376.91f, 98.03f, 377.51f, 92.67f, 377.51f, 87.19f);
        path.cubicTo(377.51f, 39.27f, 332.12f, .43f, 276.13f, .43f);
        path.cubicTo(236.21f, .43f, 201.68f, 20.18f, 185.15f, 48.88f);
        path.cubicTo(181.73f, 48.59f, 178.26f, 48.43f, 174.75f, 48.43f);
        path.cubicTo(133.36f, 48.43f, 97.76f, 69.67f, 82.02f, 100.1f);
        path.cubicTo(35.29f, 107.84f, 0f, 143.02f, 0f, 185.27f);
        path.cubicTo(0f, 233.18f, 45.39f, 272.02f, 101.38f, 272.02f);
        path.lineTo(342.75f, 272.02f);
        path.cubicTo(398.74f, 272.02f, 444.13f, 233.18f, 444.13f, 185.27f);
        path.cubicTo(444.13f, 147.25f, 415.55f, 114.94f, 375.77f, 103.23f);
        path.transform(matrix);

        // fillPaint.reset() in applyPaintOptions clears its xfermode, so the icon's xfermode is
        // set again before each shape when applyXfermode is true.
        final PorterDuffXfermode xfermode = this.xfermode;

        if (applyXfermode) {
            fillPaint.setXfermode(xfermode);
            strokePaint.setXfermode(xfermode);
        }

        // Outline mode draws only the stroke, in the outline color and width. Otherwise the fill
        // is drawn first and then the stroke, whose color here has zero alpha.
        if (outlineMode) {
            strokePaint.setColor(outlineColor);
            strokePaint.setStrokeWidth(outlineWidth);
            c.drawPath(path, strokePaint);
        } else {
            c.drawPath(path, fillPaint);
            c.drawPath(path, strokePaint);
        }

        c.restore();

        applyPaintOptions(4, 3, 1, 2);

        PaintHelper.startPath("#000000", fillPaint, c, path);

        path.moveTo(289.23f, 280.02f);
        path.lineTo(203.68f, 371.37f);
        path.lineTo(279.62f, 371.37f);
        path.lineTo(239.52f, 443.7f);
        path.lineTo(327.89f, 347.63f);
        path.lineTo(251.94f, 347.63f);
        path.lineTo(289.23f, 280.02f);
        path.transform(matrix);

        if (applyXfermode) {
            fillPaint.setXfermode(xfermode);
            strokePaint.setXfermode(xfermode);
        }

        if (outlineMode) {
            strokePaint.setColor(outlineColor);
            strokePaint.setStrokeWidth(outlineWidth);
            c.drawPath(path, strokePaint);
        } else {
            c.drawPath(path, fillPaint);
            c.drawPath(path, strokePaint);
        }

        c.restore();

        applyPaintOptions(4, 3, 1, 2, 0);

        PaintHelper.startPathAt(c, path, 168.74f, 294.85f);

        path.lineTo(116.25f, 350.89f);
        path.lineTo(162.84f, 350.89f);
        path.lineTo(138.24f, 395.27f);
        path.lineTo(192.45f, 336.33f);
        path.lineTo(145.86f, 336.33f);
        path.lineTo(168.74f, 294.85f);
        path.transform(matrix);

        if (applyXfermode) {
            fillPaint.setXfermode(xfermode);
            strokePaint.setXfermode(xfermode);
        }

        if (outlineMode) {
            strokePaint.setColor(outlineColor);
            strokePaint.setStrokeWidth(outlineWidth);
            c.drawPath(path, strokePaint);
        } else {
            c.drawPath(path, fillPaint);
            c.drawPath(path, strokePaint);
        }

        c.restore();

        applyPaintOptions(4, 3, 1, 2, 0);

        c.restore();

        applyPaintOptions(4, 3, 1, 2);

        // Each helper's return value becomes the first option code, so the paints are rebuilt
        // after every call; a value outside 0 to 4 adds nothing.
        applyPaintOptions(PaintHelper.closeGroupWithColor("#000000", fillPaint, c, 4), 3, 1, 2);

        applyPaintOptions(PaintHelper.openGroupWithColor("#000000", fillPaint, c, 4), 3, 1, 2, 0);

        applyPaintOptions(PaintHelper.closeGroup(c, 4), 3, 1, 2, 0);

        applyPaintOptions(PaintHelper.closeGroup(c, 4), 3, 1, 2, 0);

        applyPaintOptions(PaintHelper.closeGroup(c, 4), 3, 1, 2, 0);

        applyPaintOptions(PaintHelper.closeGroup(c, 4), 3, 1, 2, 0);

        applyPaintOptions(PaintHelper.closeGroup(c, 4), 3, 1, 2, 0);

        applyPaintOptions(PaintHelper.closeGroup(c, 4), 3, 1, 2, 0);

        applyPaintOptions(PaintHelper.closeGroup(c, 4), 3, 1, 2, 0);

        applyPaintOptions(PaintHelper.closeGroup(c, 4), 3, 1, 2, 0);

        applyPaintOptions(PaintHelper.closeGroup(c, 4), 3, 1, 2, 0);

        applyPaintOptions(PaintHelper.closeGroup(c, 4), 3, 1, 2, 0);

        applyPaintOptions(PaintHelper.closeGroup(c, 4), 3, 1, 2, 0);

        applyPaintOptions(PaintHelper.closeGroup(c, 4), 3, 1, 2, 0);

        applyPaintOptions(PaintHelper.closeGroup(c, 4), 3, 1, 2, 0);

        applyPaintOptions(PaintHelper.closeGroup(c, 4), 3, 1, 2, 0);

        c.restore();

        applyPaintOptions();

        c.restore();
    }

    /**
     * passing false keeps the xfermode off the outline, and resetting outlineMode afterwards makes
     * later draw calls fill again.
     */
    @Override
    public final void drawOutline(Canvas c, float w, float h, float x, float y) {
        outlineMode = true;
        draw(c, w, h, x, y, false);
        outlineMode = false;
    }
}
