/*
 * Draws a fixed vector icon on a 390 by 390 unit design grid, scaled to fit the target area. The
 * icon is five filled outlines: two upper ovals, two side ovals and a larger rounded lower shape.
 * draw computes one uniform scale and centres the square grid in the area. For each outline it
 * then rebuilds the shared static path, scales its points through the shared matrix and paints it
 * with the shared fill and stroke paints. applyPaintOptions resets those paints between outlines,
 * and it must run after scale is set because its miter code reads it. drawOutline reuses draw with
 * the outline flag on, so only a stroke in the outline colour and width is painted.
 */
package app.icons2;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;

import layout.LayoutUtils;
import paint.PaintHelper;

public final class Icon390 extends Icon {
    /**
     * Maps design-grid units to pixels. It is rebuilt on every draw as a pure scale by scale on
     * both axes and applied to the path points, not to the canvas.
     */
    public static final Matrix matrix = new Matrix();

    /**
     * These paints are static, so one pair is shared by every instance and overwritten for each
     * outline in turn.
     */
    public static final Paint fillPaint = new Paint();
    public static final Paint strokePaint = new Paint();
    /**
     * One path object is reused for all five outlines; each outline replaces its contents before
     * drawing.
     */
    public static final Path path = new Path();
    /**
     * Pixels per design unit from the latest draw call. It stays zero until the first draw, so a
     * miter code applied before then gives a limit of 0.
     */
    public static float scale = 0;

    // Resets both paints, then applies each option code in turn.
    public static void applyPaintOptions(Integer... options) {
        fillPaint.reset();
        PaintHelper.resetPaints(strokePaint, fillPaint, true, true);
        fillPaint.setStyle(Paint.Style.FILL);
        strokePaint.setStyle(Paint.Style.STROKE);
        // Codes are applied in the order given; codes outside 0 to 3 match no case and are
        // ignored. A null element throws when it is unboxed for the switch.
        for (Integer option : options) {
            switch (option) {
                case 0:
                    strokePaint.setStrokeJoin(Paint.Join.MITER);
                    break;
                case 1:
                    // The miter limit is 4 design units at the current scale; with scale 0.5 it is
                    // 2.
                    strokePaint.setStrokeMiter(4 * scale);
                    break;
                case 2:
                    strokePaint.setStrokeCap(Paint.Cap.BUTT);
                    break;
                case 3:
                    strokePaint.setColor(Color.argb(0, 0, 0, 0));
                    break;
            }
        }
    }

    @Override
    public final void draw(Canvas canvas,float canvasDimensionX, float canvasDimensionY,
                           float xOffset, float yOffset, boolean blur) {
        // Fit the 390x390 artwork into the target area.
        scale = canvasDimensionX / 390 < canvasDimensionY / 390 ? canvasDimensionX / 390 : canvasDimensionY / 390;
        // Taking the smaller ratio keeps the whole square inside both dimensions. For a 195 by 300
        // area, 195/390 = 0.5 beats 300/390 ≈ 0.77, so scale is 0.5 and pathWidth is 195 px.
        float pathWidth = 390 * scale;
        float x = xOffset;
        float y = yOffset;
        // Called with no codes, it only resets both paints, clearing anything left by an earlier
        // draw or another instance.
        applyPaintOptions();
        canvas.save();
        // Both axes are centred with the same pathWidth because the design grid is square.
        canvas.translate(LayoutUtils.centerOffset(canvasDimensionX, pathWidth, 2, x),
                LayoutUtils.centerOffset(canvasDimensionY, pathWidth, 2, y));
        matrix.reset();
        matrix.setScale(scale, scale);
        canvas.save();
        // These stroke settings match codes 3, 2, 0 and 1. With a fully transparent colour, the
        // normal-mode stroke pass paints nothing visible, so the fill alone gives the shape.
        strokePaint.setColor(Color.argb(0, 0, 0, 0));
        strokePaint.setStrokeCap(Paint.Cap.BUTT);
        strokePaint.setStrokeJoin(Paint.Join.MITER);
        strokePaint.setStrokeMiter(scale * 4.0F);
        // A unit scale leaves the canvas size unchanged. Fitting is done by matrix on the path
        // points, so stroke widths stay in pixels.
        canvas.scale(1.0F, 1.0F);
        canvas.save();
        canvas.save();
        canvas.save();
        path.reset();
        // First outline: an oval about 113 units wide and 152 tall, centred near (132.64, 102.03).
        // Its four cubic arcs end back at the start point.
        path.moveTo(132.64F, 177.86F);
        path.cubicTo(163.8F, 177.860f, 189.15f, 143.840f, 189.15f, 102.03f);
        path.cubicTo(189.15f, 60.21f, 163.8f, 26.18f, 132.64f, 26.18f);
        path.cubicTo(101.49f, 26.18f, 76.14f, 60.21f, 76.14f, 102.03f);
        path.cubicTo(76.14f, 143.840f, 101.49f, 177.860f, 132.64f, 177.86f);
        path.transform(matrix);
        // fillPaint.reset in applyPaintOptions clears the transfer mode, so it has to be set again
        // for each outline.
        if(blur) {
            fillPaint.setXfermode(xfermode);
            strokePaint.setXfermode(xfermode);
        }
        // In outline mode only the stroke is drawn, in outlineColor at outlineWidth. That width is
        // not passed through matrix, so it keeps the same pixel width at any scale.
        if(outlineMode) {
            strokePaint.setColor(outlineColor);
            strokePaint.setStrokeWidth(outlineWidth);
            canvas.drawPath(path, strokePaint);
        }else {
            // The fill is drawn first and the stroke second, so the stroke lies on top along the
            // edge.
            canvas.drawPath(path, fillPaint);
            canvas.drawPath(path, strokePaint);
        }
        canvas.restore();
        // Reapplies the same stroke settings as before the first outline, in the same order.
        applyPaintOptions(3, 2, 0, 1);
        // Second outline: the large lower shape, spanning about x 65 to 326 and y 187 to 364. Its
        // final curve ends back at (300.25, 251.63).
        PaintHelper.startPath(canvas, path, 300.25F, 251.63F);
        path.cubicTo(299.09F, 250.05f, 297.98f, 248.56f, 297.38f, 247.28f);
        path.cubicTo(284.75f, 220.23f, 250.11f, 188.35f, 194.0f, 187.56f);
        path.lineTo(191.84F, 187.54F);
        path.cubicTo(136.59f, 187.540f, 102.21f, 217.74f, 88.46f, 246.01f);
        path.cubicTo(87.99f, 246.98f, 86.94f, 248.23f, 85.83f, 249.56f);
        path.cubicTo(84.52f, 251.12f, 83.23f, 252.71f, 82.12f, 254.44f);
        path.cubicTo(70.5f, 272.510f, 64.58f, 292.86f, 65.45f, 311.74f);
        path.cubicTo(66.37f, 331.770f, 74.76f, 347.870f, 89.03f, 357.05f);
        path.cubicTo(94.8f, 360.75f, 101.020f, 362.62f, 107.55f, 362.62f);
        path.cubicTo(121.02f, 362.62f, 133.35f, 355.040f, 147.63f, 346.250f);
        path.cubicTo(156.72f, 340.65f, 166.1f, 334.880f, 176.52f, 330.56f);
        path.cubicTo(177.69f, 330.17f, 182.47f, 329.58f, 190.3f, 329.58f);
        path.cubicTo(199.61f, 329.58f, 206.29f, 330.41f, 207.72f, 330.9f);
        path.cubicTo(217.89f, 335.39f, 226.83f, 341.29f, 235.470f, 346.97f);
        path.cubicTo(248.71f, 355.7f, 261.22f, 363.940f, 274.79f, 363.94f);
        path.cubicTo(280.62f, 363.94f, 286.26f, 362.4f, 291.59f, 359.38f);
        path.cubicTo(320.97f, 342.69f, 326.57f, 296.89f, 304.07f, 257.29f);
        path.cubicTo(302.94f, 255.3f, 301.6f, 253.45f, 300.25f, 251.63f);
        path.transform(matrix);
        if(blur) {
            fillPaint.setXfermode(xfermode);
            strokePaint.setXfermode(xfermode);
        }
        if(outlineMode) {
            strokePaint.setColor(outlineColor);
            strokePaint.setStrokeWidth(outlineWidth);
            canvas.drawPath(path, strokePaint);
        }else {
            canvas.drawPath(path, fillPaint);
            canvas.drawPath(path, strokePaint);
        }
        canvas.restore();
        applyPaintOptions(3, 2, 0, 1);
        // Third outline: the partner of the first oval, centred near (252.8, 102.03).
        PaintHelper.startPath(canvas, path, 252.80F, 177.860f);
        path.cubicTo(283.94F, 177.860f, 309.30f, 143.840f, 309.30f, 102.03f);
        path.cubicTo(309.30f, 60.210f, 283.94f, 26.18f, 252.80f, 26.18f);
        path.cubicTo(221.63f, 26.180f, 196.29f, 60.21f, 196.29f, 102.03f);
        path.cubicTo(196.28f, 143.840f, 221.63f, 177.860f, 252.80f, 177.860f);
        path.transform(matrix);
        if(blur) {
            fillPaint.setXfermode(xfermode);
            strokePaint.setXfermode(xfermode);
        }
        if(outlineMode) {
            strokePaint.setColor(outlineColor);
            strokePaint.setStrokeWidth(outlineWidth);
            canvas.drawPath(path, strokePaint);
        }else {
            canvas.drawPath(path, fillPaint);
            canvas.drawPath(path, strokePaint);
        }
        canvas.restore();
        applyPaintOptions(3, 2, 0, 1);
        // Fourth outline: an oval about 89 units wide and 118 tall, centred near (345.6, 197.88)
        // and reaching x 390.13.
        PaintHelper.startPath(canvas, path, 345.6F, 138.920f);
        path.cubicTo(320.62F, 138.920f, 301.07f, 164.820f, 301.07f, 197.88f);
        path.cubicTo(301.07f, 230.940f, 320.63f, 256.84f, 345.6f, 256.84f);
        path.cubicTo(370.56f, 256.84f, 390.13f, 230.940f, 390.13f, 197.88f);
        path.cubicTo(390.13f, 164.820f, 370.57f, 138.92f, 345.6f, 138.92f);
        path.transform(matrix);
        if(blur) {
            fillPaint.setXfermode(xfermode);
            strokePaint.setXfermode(xfermode);
        }
        if(outlineMode) {
            strokePaint.setColor(outlineColor);
            strokePaint.setStrokeWidth(outlineWidth);
            canvas.drawPath(path, strokePaint);
        }else {
            canvas.drawPath(path, fillPaint);
            canvas.drawPath(path, strokePaint);
        }
        canvas.restore();
        applyPaintOptions(3, 2, 0, 1);
        // Fifth outline: the matching oval on the left, centred near (44.53, 197.88) and touching
        // x 0.
        PaintHelper.startPath(canvas, path, 89.05F, 197.880f);
        path.cubicTo(89.050f, 164.820f, 69.49f, 138.92f, 44.53f, 138.92f);
        path.cubicTo(19.56f, 138.920f, 0.0f, 164.820f, 0.0f, 197.88f);
        path.cubicTo(0.0f, 230.940f, 19.56f, 256.84f, 44.53f, 256.84f);
        path.cubicTo(69.49f, 256.840f, 89.050f, 230.940f, 89.050f, 197.88f);
        path.transform(matrix);
        if(blur) {
            fillPaint.setXfermode(xfermode);
            strokePaint.setXfermode(xfermode);
        }
        if(outlineMode) {
            strokePaint.setColor(outlineColor);
            strokePaint.setStrokeWidth(outlineWidth);
            canvas.drawPath(path, strokePaint);
        }else {
            canvas.drawPath(path, fillPaint);
            canvas.drawPath(path, strokePaint);
        }
        canvas.restore();
        applyPaintOptions(3, 2, 0, 1);
        canvas.restore();
        applyPaintOptions(3, 2, 0, 1);
        canvas.restore();
        applyPaintOptions(3, 2, 0, 1);
        // Each of these calls resets the paints again and reapplies codes 2, 0 and 1 after a first
        // code returned by canvasOption. Nothing is drawn between them.
        applyPaintOptions(PaintHelper.canvasOption(canvas, 3), 2, 0, 1);
        applyPaintOptions(PaintHelper.canvasOption(canvas, 3), 2, 0, 1);
        applyPaintOptions(PaintHelper.canvasOption(canvas, 3), 2, 0, 1);
        applyPaintOptions(PaintHelper.canvasOption(canvas, 3), 2, 0, 1);
        applyPaintOptions(PaintHelper.canvasOption(canvas, 3), 2, 0, 1);
        applyPaintOptions(PaintHelper.canvasOption(canvas, 3), 2, 0, 1);
        applyPaintOptions(PaintHelper.canvasOption(canvas, 3), 2, 0, 1);
        applyPaintOptions(PaintHelper.canvasOption(canvas, 3), 2, 0, 1);
        applyPaintOptions(PaintHelper.canvasOption(canvas, 3), 2, 0, 1);
        applyPaintOptions(PaintHelper.canvasOption(canvas, 3), 2, 0, 1);
        applyPaintOptions(PaintHelper.canvasOption(canvas, 3), 2, 0, 1);
        applyPaintOptions(PaintHelper.canvasOption(canvas, 3), 2, 0, 1);
        applyPaintOptions(PaintHelper.canvasOption(canvas, 3), 2, 0, 1);
        applyPaintOptions(PaintHelper.canvasOption(canvas, 3), 2, 0, 1);
        applyPaintOptions(PaintHelper.canvasOption(canvas, 3), 2, 0, 1);
        canvas.restore();
        // Leaves both paints reset when draw ends.
        applyPaintOptions();
        canvas.restore();
    }

    @Override
    public final void drawOutline(Canvas canvas, float canvasDimensionX, float canvasDimensionY,
                                  float xOffset, float yOffset) {
        // Every outline in draw checks this flag, so it must be on while draw runs; blur is forced
        // off here.
        outlineMode = true;
        draw(canvas, canvasDimensionX, canvasDimensionY, xOffset, yOffset, false);
        // Cleared afterwards so that later draw calls fill normally again.
        outlineMode = false;
    }
}
