/*
 * Draws a rounded five-pointed star and a larger two-lobed shape onto an Android Canvas, scaled to
 * fit a w by h box and centred in it. draw takes a uniform scale from a 512-unit design square and
 * puts it in the shared Matrix. It then adds a further fixed 1.72 scale on the canvas, and builds
 * and paints each shape in turn in the shared static Path with the shared fill and stroke Paints.
 * applyStyleOps resets and rebuilds the paint state between stages from numbered operations, so
 * its ids differ from those in the two hexagon icons. drawOutline reuses draw with the static
 * Icon.outlineMode flag set, so only strokes are painted.
 */
package app.icons2;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuffXfermode;
import drawing.PaintHelper;
import layout.LayoutUtils;

public final class StarIcon extends Icon {
    /**
     * Written by draw before any style op that reads it; every StarIcon instance shares this value
     * along with the matrix, paints and path below.
     */
    public static float scale;

    public static final Matrix matrix = new Matrix();
    public static final Paint fillPaint = new Paint();
    public static final Paint strokePaint = new Paint();
    public static final Path path = new Path();

    // Resets the paints, then applies each numbered style operation in order.
    public static void applyStyleOps(Integer... styleOpList) {
        fillPaint.reset();
        PaintHelper.initPaints(strokePaint, fillPaint, true, true);

        fillPaint.setStyle(Paint.Style.FILL);
        strokePaint.setStyle(Paint.Style.STROKE);

        // Id 0 paints the fill black, 1 sets the miter join, 2 sets the miter limit, 3 sets the
        // butt cap and 4 makes the stroke transparent; other ids fall to default and do nothing.
        for (int styleOpId : styleOpList) {
            switch (styleOpId) {
                case 0:
                    fillPaint.setColor(Color.parseColor("#000000"));
                    break;

                case 1:
                    strokePaint.setStrokeJoin(Paint.Join.MITER);
                    break;

                case 2:
                    // The limit tracks the icon size, so at scale 0.25 it is 1.0.
                    strokePaint.setStrokeMiter(scale * 4.0f);
                    break;

                case 3:
                    strokePaint.setStrokeCap(Paint.Cap.BUTT);
                    break;

                case 4:
                    strokePaint.setColor(Color.argb(0, 0, 0, 0));
                    break;

                default:
                    break;
            }

        }
    }

    @Override
    public final void draw(Canvas canvas, float w, float h, float x, float y, boolean hasXferMode) {
        float widthScale = w / 512.0f;
        float heightScale = h / 512.0f;
        // Both shapes are designed in a 512-unit square, so the smaller ratio fits the square in
        // the box: w=400, h=600 gives 0.78125 and 1.171875, so scale is 0.78125.
        scale = widthScale < heightScale ? widthScale : heightScale;

        applyStyleOps();
        canvas.save();

        canvas.translate(LayoutUtils.centerOffset(w, scale * 512.0f, 2.0f, x), LayoutUtils.centerOffset(h, scale * 512.0f, 2.0f, y));
        matrix.reset();
        // The matrix scales the path itself, while canvas.scale below scales the canvas, so the
        // two multiply: at scale 0.25 a path unit ends up 0.25 × 1.72 = 0.43 pixels.
        matrix.setScale(scale, scale);
        canvas.save();
        // A transparent stroke keeps the normal branch to fill only; the outline colour replaces
        // it in outline mode.
        strokePaint.setColor(Color.argb(0, 0, 0, 0));
        strokePaint.setStrokeCap(Paint.Cap.BUTT);
        strokePaint.setStrokeJoin(Paint.Join.MITER);
        strokePaint.setStrokeMiter(scale * 4.0f);
        // This scale stays on the canvas for both shapes, since it is undone only by a later
        // restore of this save level.
        canvas.scale(1.72f, 1.72f);
        canvas.save();
        canvas.save();
        canvas.save();
        fillPaint.setColor(Color.parseColor("#000000"));
        path.reset();
        // The star runs from x 145.87 to 282.6 and y 116.88 to 245.52 in design units, and its
        // five tips and the inner corners between them are rounded by the cubic segments.
        path.moveTo(171.77f, 242.26f);
        path.cubicTo(171.45f, 244.31f, 172.28f, 245.52f, 173.73f, 245.52f);
        path.cubicTo(174.26f, 245.52f, 174.88f, 245.36f, 175.55f, 245.01f);
        path.lineTo(209.66f, 227.73f);
        path.cubicTo(210.92f, 227.09f, 212.58f, 226.77f, 214.23f, 226.77f);
        path.cubicTo(215.89f, 226.77f, 217.55f, 227.09f, 218.81f, 227.73f);
        path.lineTo(252.91f, 245.01f);
        path.cubicTo(253.59f, 245.36f, 254.2f, 245.52f, 254.74f, 245.52f);
        path.cubicTo(256.19f, 245.52f, 257.02f, 244.31f, 256.7f, 242.26f);
        path.lineTo(250.8f, 204.49f);
        path.cubicTo(250.37f, 201.7f, 251.64f, 197.78f, 253.63f, 195.78f);
        path.lineTo(280.61f, 168.69f);
        path.cubicTo(282.6f, 166.69f, 281.95f, 164.69f, 279.16f, 164.24f);
        path.lineTo(241.41f, 158.18f);
        path.cubicTo(238.62f, 157.73f, 235.29f, 155.31f, 234.0f, 152.8f);
        path.lineTo(216.57f, 118.77f);
        path.cubicTo(215.93f, 117.51f, 215.08f, 116.88f, 214.23f, 116.88f);
        path.cubicTo(213.39f, 116.88f, 212.54f, 117.51f, 211.9f, 118.77f);
        path.lineTo(194.46f, 152.8f);
        path.cubicTo(193.18f, 155.31f, 189.85f, 157.73f, 187.06f, 158.18f);
        path.lineTo(149.31f, 164.24f);
        path.cubicTo(146.52f, 164.69f, 145.87f, 166.69f, 147.86f, 168.69f);
        path.lineTo(174.84f, 195.78f);
        path.cubicTo(176.83f, 197.78f, 178.1f, 201.7f, 177.67f, 204.49f);
        path.lineTo(171.77f, 242.26f);
        path.transform(matrix);

        // Read once here and reused for both shapes, so both paints get the same transfer mode
        // when hasXferMode is true.
        PorterDuffXfermode xferMode = this.xfermode;

        if (hasXferMode) {
            fillPaint.setXfermode(xferMode);
            strokePaint.setXfermode(xferMode);
        }

        // Outline mode draws only the stroke, in the outline colour and width.
        if (Icon.outlineMode) {
            strokePaint.setColor(Icon.outlineColor);
            strokePaint.setStrokeWidth(Icon.outlineWidth);
            canvas.drawPath(path, strokePaint);
        } else {
            // Fill first, then stroke, so the stroke sits over the fill edge.
            canvas.drawPath(path, fillPaint);
            canvas.drawPath(path, strokePaint);
        }
        canvas.restore();

        // Ids 4, 3, 1 and 2 bring back the transparent stroke, butt cap, miter join and miter
        // limit after the paint reset inside applyStyleOps.
        applyStyleOps(4, 3, 1, 2);

        // The value that setColorAndRestore returns becomes the first id, and the other ids
        // rebuild the stroke settings as above.
        applyStyleOps(PaintHelper.setColorAndRestore("#000000", fillPaint, canvas, 4), 3, 1, 2);

        // The reset inside applyStyleOps cleared the fill colour, so black is set again before the
        // second shape.
        fillPaint.setColor(Color.parseColor("#000000"));
        canvas.save();
        canvas.save();
        path.reset();
        // The second shape spans x 0 to 297 and y 23.04 to 273.96, with two upper lobes meeting at
        // (148.5,63.41) and a low point at (148.5,273.96). Its right side follows the star's
        // lower-left, left and top edges at a distance, through (163.14,204.4), (182.66,144.33)
        // and (199.11,112.22), so the two fills do not touch.
        path.moveTo(285.54f, 151.19f);
        path.cubicTo(293.14f, 134.89f, 297.0f, 118.56f, 297.0f, 102.42f);
        path.cubicTo(297.0f, 58.65f, 261.39f, 23.04f, 217.62f, 23.04f);
        path.cubicTo(188.01f, 23.04f, 162.14f, 39.33f, 148.5f, 63.41f);
        path.cubicTo(134.85f, 39.33f, 108.98f, 23.04f, 79.38f, 23.04f);
        path.cubicTo(35.61f, 23.04f, 0.0f, 58.65f, 0.0f, 102.42f);
        path.cubicTo(0.0f, 125.5f, 7.85f, 148.98f, 23.32f, 172.19f);
        path.cubicTo(35.34f, 190.21f, 51.99f, 208.15f, 72.81f, 225.5f);
        path.cubicTo(107.88f, 254.73f, 142.46f, 272.15f, 143.91f, 272.88f);
        path.cubicTo(145.35f, 273.6f, 146.93f, 273.96f, 148.5f, 273.96f);
        path.cubicTo(150.07f, 273.96f, 151.64f, 273.6f, 153.09f, 272.88f);
        path.cubicTo(153.82f, 272.51f, 162.97f, 267.9f, 176.35f, 259.68f);
        path.cubicTo(175.48f, 259.81f, 174.61f, 259.89f, 173.73f, 259.89f);
        path.cubicTo(168.93f, 259.89f, 164.41f, 257.82f, 161.34f, 254.23f);
        path.cubicTo(158.08f, 250.42f, 156.74f, 245.38f, 157.57f, 240.05f);
        path.lineTo(163.14f, 204.4f);
        path.lineTo(137.68f, 178.83f);
        path.cubicTo(132.87f, 173.99f, 131.16f, 167.5f, 133.13f, 161.45f);
        path.cubicTo(135.09f, 155.4f, 140.29f, 151.14f, 147.03f, 150.05f);
        path.lineTo(182.66f, 144.33f);
        path.lineTo(199.11f, 112.22f);
        path.cubicTo(202.22f, 106.14f, 207.87f, 102.52f, 214.23f, 102.52f);
        path.cubicTo(220.59f, 102.52f, 226.25f, 106.14f, 229.36f, 112.22f);
        path.lineTo(245.81f, 144.33f);
        path.lineTo(285.54f, 151.19f);
        // The same matrix is used as for the star, so both shapes share one scale and origin.
        path.transform(matrix);

        if (hasXferMode) {
            fillPaint.setXfermode(xferMode);
            strokePaint.setXfermode(xferMode);
        }

        if (Icon.outlineMode) {
            strokePaint.setColor(Icon.outlineColor);
            strokePaint.setStrokeWidth(Icon.outlineWidth);
            canvas.drawPath(path, strokePaint);
        } else {
            canvas.drawPath(path, fillPaint);
            canvas.drawPath(path, strokePaint);
        }
        canvas.restore();

        // Adding id 0 also restores the black fill, unlike the calls above that leave it reset.
        applyStyleOps(4, 3, 1, 2, 0);
        canvas.restore();

        applyStyleOps(4, 3, 1, 2, 0);
        canvas.restore();

        applyStyleOps(4, 3, 1, 2);

        // restoreAndSetColor's return value is used as the first id; ids 3, 1, 2 and 0 then
        // rebuild stroke settings and the black fill.
        applyStyleOps(PaintHelper.restoreAndSetColor("#000000", fillPaint, canvas, 4), 3, 1, 2, 0);

        // The calls down to the final restore repeat this step, each feeding restoreAndReturn's
        // return value in as the first id.
        applyStyleOps(PaintHelper.restoreAndReturn(canvas, 4), 3, 1, 2, 0);

        applyStyleOps(PaintHelper.restoreAndReturn(canvas, 4), 3, 1, 2, 0);

        applyStyleOps(PaintHelper.restoreAndReturn(canvas, 4), 3, 1, 2, 0);

        applyStyleOps(PaintHelper.restoreAndReturn(canvas, 4), 3, 1, 2, 0);

        applyStyleOps(PaintHelper.restoreAndReturn(canvas, 4), 3, 1, 2, 0);

        applyStyleOps(PaintHelper.restoreAndReturn(canvas, 4), 3, 1, 2, 0);

        applyStyleOps(PaintHelper.restoreAndReturn(canvas, 4), 3, 1, 2, 0);

        applyStyleOps(PaintHelper.restoreAndReturn(canvas, 4), 3, 1, 2, 0);

        applyStyleOps(PaintHelper.restoreAndReturn(canvas, 4), 3, 1, 2, 0);

        applyStyleOps(PaintHelper.restoreAndReturn(canvas, 4), 3, 1, 2, 0);

        applyStyleOps(PaintHelper.restoreAndReturn(canvas, 4), 3, 1, 2, 0);

        applyStyleOps(PaintHelper.restoreAndReturn(canvas, 4), 3, 1, 2, 0);

        applyStyleOps(PaintHelper.restoreAndReturn(canvas, 4), 3, 1, 2, 0);

        applyStyleOps(PaintHelper.restoreAndReturn(canvas, 4), 3, 1, 2, 0);

        applyStyleOps(PaintHelper.restoreAndReturn(canvas, 4), 3, 1, 2, 0);
        canvas.restore();

        // With no ids the fill is reset to the base styles before the outermost restore.
        applyStyleOps();
        canvas.restore();
    }

    @Override
    public final void drawOutline(Canvas canvas, float cx, float cy, float w, float h) {
        // The flag is static on Icon and is shared with every other icon; draw receives false for
        // hasXferMode, so no transfer mode is applied to the outline.
        Icon.outlineMode = true;
        draw(canvas, cx, cy, w, h, false);
        Icon.outlineMode = false;
    }
}
