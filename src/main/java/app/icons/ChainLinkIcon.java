/*
 * Draws a chain-link glyph. draw fits a 512-unit square into the given box, then builds four
 * closed Bézier outlines one after another in the shared static iconPath. Each outline is mapped
 * through the shared matrix and painted with the shared fillPaint and strokePaint. Between shapes,
 * applyPaintStyle resets fillPaint and re-applies the stroke settings; it reads the static scale,
 * so draw sets scale before its first call. drawOutline reruns draw with the global outline flag
 * set, so each shape is stroked in the outline colour instead of filled. Every instance shares all
 * the static fields, and each draw overwrites them.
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

public final class ChainLinkIcon extends Icon
{
    /**
     * Fit factor from the most recent draw call. applyPaintStyle multiplies the miter limit by it,
     * so any call made before draw updates it uses the value from an earlier, possibly differently
     * sized draw.
     */
    public static float scale;
    /**
     * Scale mapping applied to each path through Path.transform; reset at the start of every draw
     * and then filled by PaintHelper.setScaleAndTranslate.
     */
    public static final Matrix matrix = new Matrix();
    public static final Paint fillPaint = new Paint();
    public static final Paint strokePaint = new Paint();
    /**
     * Reused for all four shapes: each shape's points are added, transformed in place and drawn
     * before the next shape begins.
     */
    public static final Path iconPath = new Path();

    // Style codes: 0 black fill, 1 miter join, 2 miter limit, 3 butt cap, 4 transparent stroke
    public static void applyPaintStyle(Integer... values)
    {
        // fillPaint is fully reset on every call, while strokePaint is not reset here and depends
        // on PaintHelper.initPaints; the codes are then applied in argument order. With no codes,
        // only the two styles are set. Example: with scale 0.5, codes (4, 3, 1, 2) give a
        // transparent, butt-capped, miter-joined stroke with a miter limit of 4 × 0.5 = 2.0.
        fillPaint.reset();
        PaintHelper.initPaints(strokePaint, fillPaint, true, true);
        fillPaint.setStyle(Paint.Style.FILL);
        strokePaint.setStyle(Paint.Style.STROKE);
        // Each Integer is unboxed here, so a null code throws NullPointerException. A duplicate
        // code just repeats the same setter, and a code outside 0 to 4 matches no case and is
        // ignored.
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
                // This is the last case, so the missing break changes nothing.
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
        // Keeps the smaller ratio so the square fits both sides: w 256 and h 1024 give 0.5 and
        // 2.0, and 0.5 is kept. On a tie, or whenever the comparison is false, the height ratio is
        // used.
        float hh = h / 512.f;
        if (!(wh < hh))
            wh = hh;
        ChainLinkIcon.scale = wh;
        // Runs after scale is set, so the miter limit uses this call's factor.
        ChainLinkIcon.applyPaintStyle();

        canvas.save();
        // wh now holds the scaled square's side, for example 0.5 × 512 = 256. It is passed, with
        // the available size, 2.0 and the origin, to LayoutUtils.centerOffset for each axis.
        wh = ChainLinkIcon.scale * 512.f;
        canvas.translate(LayoutUtils.centerOffset(w, wh, 2.0f, x), LayoutUtils.centerOffset(h, wh, 2.0f, y));

        ChainLinkIcon.matrix.reset();
        PaintHelper.setScaleAndTranslate(ChainLinkIcon.scale, 11.59f, ChainLinkIcon.matrix, canvas);

        // The stroke is made fully transparent with butt caps, miter joins and a miter limit of 4
        // × scale, the same settings that codes 4, 3, 1 and 2 apply. Under normal source-over
        // blending, the stroke pass of each shape therefore adds no colour.
        Paint p = strokePaint;
        p.setColor(Color.argb(0, 0, 0, 0));
        p.setStrokeCap(Paint.Cap.BUTT);
        p.setStrokeJoin(Paint.Join.MITER);
        p.setStrokeMiter(4.f * ChainLinkIcon.scale);
        wh = ChainLinkIcon.scale;
        // Shifts the drawing right by 0.01 design units times scale: at scale 0.5 that is 0.005
        // pixels.
        canvas.translate(0.01f * wh, 0.0f);

        // Each restore below pops one saved state. The total number of saves, including any made
        // inside the PaintHelper calls, has to equal the number of restores, because restoring
        // more often than saving is an error on Canvas.
        canvas.save();

        canvas.save();

        canvas.save();

        p = fillPaint;
        p.setColor(Color.parseColor("#000000"));

        // First shape, the upper lobe: a closed outline spanning about x 9.8–34.4 and y
        // −0.67–20.84 in design units, with its lowest point near (22.08, 20.84).
        ChainLinkIcon.iconPath.reset();
        ChainLinkIcon.iconPath.moveTo(21.23f,20.38f);
        ChainLinkIcon.iconPath.cubicTo(21.7f,20.84f,22.46f,20.84f,22.93f,20.38f);
        ChainLinkIcon.iconPath.cubicTo(25.26f,18.06f,31.58f,11.77f,31.71f,11.64f);
        ChainLinkIcon.iconPath.cubicTo(34.37f,8.98f,34.37f,4.66f,31.71f,2.0f);
        ChainLinkIcon.iconPath.cubicTo(29.05f,-0.66f,24.75f,-0.67f,22.08f,1.98f);
        ChainLinkIcon.iconPath.cubicTo(19.42f,-0.67f,15.12f,-0.66f,12.46f,2.0f);
        ChainLinkIcon.iconPath.cubicTo(9.8f,4.66f,9.8f,8.98f,12.46f,11.64f);
        ChainLinkIcon.iconPath.cubicTo(12.59f,11.77f,18.91f,18.06f,21.23f,20.38f);

        // Points are stored in design units and mapped by the matrix only now, after the whole
        // outline has been added, so the same mapping covers every segment.
        ChainLinkIcon.iconPath.transform(ChainLinkIcon.matrix);

        // p is fillPaint here, so both paints receive the instance's xfermode. drawOutline passes
        // false, so outline drawing never installs it.
        if (applyXfermode) {
            p.setXfermode(this.xfermode);
            strokePaint.setXfermode(this.xfermode);
        }
        // Outline mode strokes only, recolouring strokePaint to the shared outline colour and
        // width. Otherwise the fill is drawn first and the transparent stroke on top of it.
        if (Icon.outlineMode) {
            p = strokePaint;
            p.setColor(Icon.outlineColor);
            p.setStrokeWidth(Icon.outlineWidth);
            canvas.drawPath(ChainLinkIcon.iconPath, p);
        } else {
            canvas.drawPath(ChainLinkIcon.iconPath, fillPaint);
            canvas.drawPath(ChainLinkIcon.iconPath, strokePaint);
        }

        canvas.restore();

        // Re-applies the transparent stroke, butt cap, miter join and miter limit, undoing the
        // outline colour set above before the next shape. Code 0 is absent, so fillPaint keeps its
        // reset state until PaintHelper.beginFilledPath receives the colour string.
        ChainLinkIcon.applyPaintStyle(4, 3, 1, 2);

        PaintHelper.beginFilledPath("#000000", fillPaint, canvas, ChainLinkIcon.iconPath);

        // Second shape, the lower lobe: the upper outline reflected about y ≈ 22.08. For example,
        // (21.23, 20.38) above pairs with (21.23, 23.79) here, and 20.38 + 23.79 ≈ 2 × 22.08.
        ChainLinkIcon.iconPath.moveTo(22.93f,23.79f);
        ChainLinkIcon.iconPath.cubicTo(22.46f,23.32f,21.7f,23.32f,21.23f,23.79f);
        ChainLinkIcon.iconPath.cubicTo(18.91f,26.11f,12.59f,32.4f,12.46f,32.52f);
        ChainLinkIcon.iconPath.cubicTo(9.8f,35.19f,9.8f,39.5f,12.46f,42.17f);
        ChainLinkIcon.iconPath.cubicTo(15.12f,44.82f,19.42f,44.83f,22.08f,42.19f);
        ChainLinkIcon.iconPath.cubicTo(24.75f,44.83f,29.05f,44.83f,31.71f,42.17f);
        ChainLinkIcon.iconPath.cubicTo(34.37f,39.51f,34.37f,35.19f,31.71f,32.52f);
        ChainLinkIcon.iconPath.cubicTo(31.58f,32.4f,25.26f,26.11f,22.93f,23.79f);

        ChainLinkIcon.iconPath.transform(ChainLinkIcon.matrix);

        if (applyXfermode) {
            fillPaint.setXfermode(this.xfermode);
            strokePaint.setXfermode(this.xfermode);
        }
        if (Icon.outlineMode) {
            p = strokePaint;
            p.setColor(Icon.outlineColor);
            p.setStrokeWidth(Icon.outlineWidth);
            canvas.drawPath(ChainLinkIcon.iconPath, p);
        } else {
            canvas.drawPath(ChainLinkIcon.iconPath, fillPaint);
            canvas.drawPath(ChainLinkIcon.iconPath, strokePaint);
        }

        canvas.restore();

        ChainLinkIcon.applyPaintStyle(4, 3, 1, 2, 0);

        // Third shape, the right lobe: the upper outline with x and y swapped, then reflected
        // about x ≈ 22.08, so (21.23, 20.38) above becomes (23.79, 21.23) here.
        PaintHelper.beginPathAt(canvas, ChainLinkIcon.iconPath, 42.17f, 12.46f);
        ChainLinkIcon.iconPath.cubicTo(39.51f,9.8f,35.19f,9.8f,32.52f,12.46f);
        ChainLinkIcon.iconPath.cubicTo(32.39f,12.59f,26.1f,18.91f,23.79f,21.23f);
        ChainLinkIcon.iconPath.cubicTo(23.32f,21.7f,23.32f,22.46f,23.79f,22.93f);
        ChainLinkIcon.iconPath.cubicTo(26.1f,25.26f,32.39f,31.58f,32.52f,31.71f);
        ChainLinkIcon.iconPath.cubicTo(35.18f,34.37f,39.5f,34.37f,42.17f,31.71f);
        ChainLinkIcon.iconPath.cubicTo(44.82f,29.05f,44.83f,24.75f,42.19f,22.08f);
        ChainLinkIcon.iconPath.cubicTo(44.83f,19.42f,44.83f,15.12f,42.17f,12.46f);

        ChainLinkIcon.iconPath.transform(ChainLinkIcon.matrix);

        if (applyXfermode) {
            fillPaint.setXfermode(this.xfermode);
            strokePaint.setXfermode(this.xfermode);
        }
        if (Icon.outlineMode) {
            p = strokePaint;
            p.setColor(Icon.outlineColor);
            p.setStrokeWidth(Icon.outlineWidth);
            canvas.drawPath(ChainLinkIcon.iconPath, p);
        } else {
            canvas.drawPath(ChainLinkIcon.iconPath, fillPaint);
            canvas.drawPath(ChainLinkIcon.iconPath, strokePaint);
        }

        canvas.restore();

        ChainLinkIcon.applyPaintStyle(4, 3, 1, 2, 0);
        // Fourth shape, the left lobe: the upper outline with x and y swapped, so (21.23, 20.38)
        // becomes (20.38, 21.23).
        PaintHelper.beginPathAt(canvas, ChainLinkIcon.iconPath, 20.38f, 22.93f);
        ChainLinkIcon.iconPath.cubicTo(20.84f,22.46f,20.84f,21.7f,20.38f,21.23f);
        ChainLinkIcon.iconPath.cubicTo(18.06f,18.91f,11.77f,12.59f,11.64f,12.46f);
        ChainLinkIcon.iconPath.cubicTo(8.98f,9.8f,4.66f,9.8f,2.0f,12.46f);
        ChainLinkIcon.iconPath.cubicTo(-0.66f,15.12f,-0.66f,19.42f,1.98f,22.08f);
        ChainLinkIcon.iconPath.cubicTo(-0.66f,24.75f,-0.66f,29.05f,2.0f,31.71f);
        ChainLinkIcon.iconPath.cubicTo(4.66f,34.37f,8.98f,34.37f,11.64f,31.71f);
        ChainLinkIcon.iconPath.cubicTo(11.77f,31.58f,18.06f,25.26f,20.38f,22.93f);

        ChainLinkIcon.iconPath.transform(ChainLinkIcon.matrix);

        if (applyXfermode) {
            fillPaint.setXfermode(this.xfermode);
            strokePaint.setXfermode(this.xfermode);
        }
        if (Icon.outlineMode) {
            p = strokePaint;
            p.setColor(Icon.outlineColor);
            p.setStrokeWidth(Icon.outlineWidth);
            canvas.drawPath(ChainLinkIcon.iconPath, p);
        } else {
            canvas.drawPath(ChainLinkIcon.iconPath, fillPaint);
            canvas.drawPath(ChainLinkIcon.iconPath, strokePaint);
        }

        canvas.restore();

        ChainLinkIcon.applyPaintStyle(4, 3, 1, 2, 0);

        canvas.restore();

        ChainLinkIcon.applyPaintStyle(4, 3, 1, 2);
        // Each call passes the integer returned by the PaintHelper call as its first style code,
        // then re-applies codes 3, 1 and 2, plus 0 where it is given.
        ChainLinkIcon.applyPaintStyle(PaintHelper.emptyFilledLayer("#000000", fillPaint, canvas, 4), 3, 1, 2);
        ChainLinkIcon.applyPaintStyle(PaintHelper.emptyFilledGroup("#000000", fillPaint, canvas, 4), 3, 1, 2, 0);
        ChainLinkIcon.applyPaintStyle(PaintHelper.emptyLayer(canvas, 4), 3, 1, 2, 0);
        ChainLinkIcon.applyPaintStyle(PaintHelper.emptyLayer(canvas, 4), 3, 1, 2, 0);
        ChainLinkIcon.applyPaintStyle(PaintHelper.emptyLayer(canvas, 4), 3, 1, 2, 0);
        ChainLinkIcon.applyPaintStyle(PaintHelper.emptyLayer(canvas, 4), 3, 1, 2, 0);
        ChainLinkIcon.applyPaintStyle(PaintHelper.emptyLayer(canvas, 4), 3, 1, 2, 0);
        ChainLinkIcon.applyPaintStyle(PaintHelper.emptyLayer(canvas, 4), 3, 1, 2, 0);
        ChainLinkIcon.applyPaintStyle(PaintHelper.emptyLayer(canvas, 4), 3, 1, 2, 0);
        ChainLinkIcon.applyPaintStyle(PaintHelper.emptyLayer(canvas, 4), 3, 1, 2, 0);
        ChainLinkIcon.applyPaintStyle(PaintHelper.emptyLayer(canvas, 4), 3, 1, 2, 0);
        ChainLinkIcon.applyPaintStyle(PaintHelper.emptyLayer(canvas, 4), 3, 1, 2, 0);
        ChainLinkIcon.applyPaintStyle(PaintHelper.emptyLayer(canvas, 4), 3, 1, 2, 0);
        ChainLinkIcon.applyPaintStyle(PaintHelper.emptyLayer(canvas, 4), 3, 1, 2, 0);
        ChainLinkIcon.applyPaintStyle(PaintHelper.emptyLayer(canvas, 4), 3, 1, 2, 0);
        ChainLinkIcon.applyPaintStyle(PaintHelper.emptyLayer(canvas, 4), 3, 1, 2, 0);

        canvas.restore();

        // An empty call leaves fillPaint reset and only the fill and stroke styles set, so the
        // static paints finish each draw in that state.
        ChainLinkIcon.applyPaintStyle();

        canvas.restore();
    }

    @Override
    public final void drawOutline(Canvas canvas, float w, float h, float x, float y) {
        // outlineMode is a static flag on Icon, so while it is set it affects any icon drawn, not
        // only this one. No finally block guards the reset, so an exception thrown by draw leaves
        // it true.
        outlineMode = true;
        draw(canvas, w, h, x, y, false);
        outlineMode = false;
    }
}
