/*
 * Draws one filled vector outline on a 512 by 512 unit design grid, scaled to fit the target area.
 * The outline is a rounded rectangle with round tabs on its top and right sides and a round notch
 * cut into its left side. draw computes a uniform scale, centres the grid, builds the outline in
 * the shared static Path, scales its points through the shared matrix and paints it with the
 * shared paints. applyPaintOptions resets the paints and must follow the scale computation because
 * its miter code reads scale. drawOutline reruns draw with the outline flag set so only the stroke
 * is painted.
 */
package app.icons2;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;

import layout.LayoutUtils;
import paint.PaintHelper;

public final class Icon512 extends Icon {
    public static final Matrix matrix = new Matrix();

    public static final Paint fillPaint = new Paint();
    public static final Paint strokePaint = new Paint();
    public static final Path path = new Path();
    /**
     * Pixels per design unit from the latest draw. It is static, so it is shared by all instances
     * and is zero before the first draw.
     */
    public static float scale = 0;

    // Resets both paints, then applies each option code in turn.
    public static void applyPaintOptions(Integer... options) {
        fillPaint.reset();
        PaintHelper.resetPaints(strokePaint, fillPaint, true, true);
        fillPaint.setStyle(Paint.Style.FILL);
        strokePaint.setStyle(Paint.Style.STROKE);
        // Codes run in order, and unknown ones are ignored. Here 0 sets a black fill, 1 miter
        // joins, 2 a miter limit of 4 units times scale, 3 butt caps and 4 a transparent stroke.
        for (Integer option : options) {
            switch (option) {
                case 0:
                    fillPaint.setColor(Color.parseColor("#000000"));
                    break;
                case 1:
                    strokePaint.setStrokeJoin(Paint.Join.MITER);
                    break;
                case 2:
                    strokePaint.setStrokeMiter(4 * scale);
                    break;
                case 3:
                    strokePaint.setStrokeCap(Paint.Cap.BUTT);
                    break;
                case 4:
                    strokePaint.setColor(Color.argb(0, 0, 0, 0));
                    break;
            }
        }
    }

    @Override
    public final void draw(Canvas canvas,float canvasDimensionX, float canvasDimensionY,
                           float xOffset, float yOffset, boolean blur) {
        // Fit the 512x512 artwork into the target area.
        scale = canvasDimensionX / 512 < canvasDimensionY / 512 ? canvasDimensionX / 512 : canvasDimensionY / 512;
        // The smaller ratio wins. For a 1024 by 600 area, 1024/512 = 2 and 600/512 ≈ 1.17, so
        // scale ≈ 1.17 and pathWidth is 600 px.
        float pathWidth = 512 * scale;
        float x = xOffset;
        float y = yOffset;
        applyPaintOptions();
        canvas.save();
        canvas.translate(LayoutUtils.centerOffset(canvasDimensionX, pathWidth, 2, x),
                LayoutUtils.centerOffset(canvasDimensionY, pathWidth, 2, y));
        matrix.reset();
        matrix.setScale(scale, scale);
        canvas.save();
        // These are the same stroke settings as codes 4, 3, 1 and 2. The transparent stroke means
        // the normal pass shows only the black fill.
        strokePaint.setColor(Color.argb(0, 0, 0, 0));
        strokePaint.setStrokeCap(Paint.Cap.BUTT);
        strokePaint.setStrokeJoin(Paint.Join.MITER);
        strokePaint.setStrokeMiter(scale * 4.0F);
        // Enlarges everything drawn afterwards by 5 percent about the translated corner, after
        // centring was computed from pathWidth. At scale 0.5 the drawn grid spans 268.8 px against
        // a centring width of 256 px.
        canvas.scale(1.05f, 1.05f);
        canvas.save();
        canvas.save();
        canvas.save();
        fillPaint.setColor(Color.parseColor("#000000"));
        path.reset();
        // Starts on the left edge of the right tab, a round lobe centred near (423.66, 299.97).
        // Short curves near x 371.53 join it to the body.
        path.moveTo(423.66F, 234.36F);
        path.cubicTo(411.22F, 234.350f, 399.65f, 237.81f, 389.79f, 243.82f);
        path.cubicTo(386.08f, 246.09f, 381.44f, 246.170f, 377.65f, 244.04f);
        path.cubicTo(373.86f, 241.91f, 371.53f, 237.9f, 371.53f, 233.56f);
        path.lineTo(371.53F, 155.4F);
        // Top edge: straight runs on either side of a round tab centred near (185.69, 84.05) that
        // rises to y 18.43.
        path.cubicTo(371.53f, 143.37f, 361.42f, 133.7f, 349.39f, 133.7f);
        path.lineTo(253.64F, 133.700F);
        path.cubicTo(249.39f, 133.7f, 245.45f, 131.450f, 243.29f, 127.790f);
        path.cubicTo(241.13f, 124.130f, 241.06f, 119.6f, 243.12f, 115.87f);
        path.cubicTo(248.34f, 106.45f, 251.31f, 95.58f, 251.31f, 84.050f);
        path.cubicTo(251.31f, 47.82f, 221.94f, 18.43f, 185.69f, 18.43F);
        path.cubicTo(149.46f, 18.430f, 120.09f, 47.83f, 120.09f, 84.060f);
        path.cubicTo(120.09f, 95.59f, 123.06f, 106.45f, 128.28f, 115.880f);
        path.cubicTo(130.34f, 119.6f, 130.28f, 124.13f, 128.12f, 127.8f);
        path.cubicTo(125.95f, 131.460f, 122.01f, 133.7f, 117.76f, 133.7f);
        path.lineTo(22.01F, 133.7F);
        path.cubicTo(9.98f, 133.7f, 0.0f, 143.37f, 0.0f, 155.4f);
        path.lineTo(0.0F, 231.64F);
        path.cubicTo(0.0f, 235.870f, 2.23f, 239.79f, 5.86f, 241.96f);
        path.cubicTo(9.490f, 244.120f, 14.0f, 244.23f, 17.72f, 242.21f);
        // Left side: this arc bends inward to x 114.49, cutting a round notch centred near (48.88,
        // 299.97) into the body.
        path.cubicTo(26.99f, 237.2f, 37.6f, 234.350f, 48.88f, 234.36f);
        path.cubicTo(85.11f, 234.35f, 114.49f, 263.730f, 114.49f, 299.970f);
        path.cubicTo(114.49f, 336.21f, 85.11f, 365.590f, 48.88f, 365.58f);
        path.cubicTo(37.6f, 365.58f, 26.99f, 362.73f, 17.72f, 357.720f);
        path.cubicTo(14.0f, 355.7f, 9.49f, 355.8f, 5.85f, 357.97f);
        path.cubicTo(2.220f, 360.140f, 0.0f, 364.060f, 0.0f, 368.29f);
        path.lineTo(0.0F, 449.05F);
        path.cubicTo(0.0f, 461.09f, 9.98f, 470.84f, 22.01f, 470.84f);
        path.lineTo(349.390F, 470.840F);
        path.cubicTo(361.41f, 470.84f, 371.53f, 461.09f, 371.53f, 449.05f);
        path.lineTo(371.53F, 366.37F);
        path.cubicTo(371.53f, 362.03f, 373.87f, 358.03f, 377.65f, 355.9f);
        path.cubicTo(381.440f, 353.77f, 386.080f, 353.84f, 389.790f, 356.1f);
        path.cubicTo(399.650f, 362.12f, 411.220f, 365.570f, 423.66f, 365.57F);
        path.cubicTo(459.9f, 365.580f, 489.260f, 336.210f, 489.26f, 299.970f);
        path.cubicTo(489.26f, 263.730f, 459.9f, 234.350f, 423.66f, 234.36F);
        path.transform(matrix);
        // The transfer mode is set after the last reset, so no reset can clear it before drawing.
        if(blur) {
            fillPaint.setXfermode(xfermode);
            strokePaint.setXfermode(xfermode);
        }
        // Outline mode draws only the stroke, in outlineColor at outlineWidth. That width is not
        // scaled by matrix or by the path transform.
        if(outlineMode) {
            strokePaint.setColor(outlineColor);
            strokePaint.setStrokeWidth(outlineWidth);
            canvas.drawPath(path, strokePaint);
        }else {
            canvas.drawPath(path, fillPaint);
            canvas.drawPath(path, strokePaint);
        }
        canvas.restore();
        // Reapplies the stroke settings. The later calls add code 0 for a black fill and take
        // their first code from PaintHelper, and nothing is drawn between them.
        applyPaintOptions(4, 3, 1, 2);
        applyPaintOptions(PaintHelper.colorOption("#000000", fillPaint, canvas, 4), 3, 1, 2);
        applyPaintOptions(PaintHelper.colorOption("#000000", fillPaint, canvas, 4), 3, 1, 2);
        applyPaintOptions(PaintHelper.fillColorOption("#000000", fillPaint, canvas, 4), 3, 1, 2, 0);
        applyPaintOptions(PaintHelper.canvasOption(canvas, 4), 3, 1, 2, 0);
        applyPaintOptions(PaintHelper.canvasOption(canvas, 4), 3, 1, 2, 0);
        applyPaintOptions(PaintHelper.canvasOption(canvas, 4), 3, 1, 2, 0);
        applyPaintOptions(PaintHelper.canvasOption(canvas, 4), 3, 1, 2, 0);
        applyPaintOptions(PaintHelper.canvasOption(canvas, 4), 3, 1, 2, 0);
        applyPaintOptions(PaintHelper.canvasOption(canvas, 4), 3, 1, 2, 0);
        applyPaintOptions(PaintHelper.canvasOption(canvas, 4), 3, 1, 2, 0);
        applyPaintOptions(PaintHelper.canvasOption(canvas, 4), 3, 1, 2, 0);
        applyPaintOptions(PaintHelper.canvasOption(canvas, 4), 3, 1, 2, 0);
        applyPaintOptions(PaintHelper.canvasOption(canvas, 4), 3, 1, 2, 0);
        applyPaintOptions(PaintHelper.canvasOption(canvas, 4), 3, 1, 2, 0);
        applyPaintOptions(PaintHelper.canvasOption(canvas, 4), 3, 1, 2, 0);
        applyPaintOptions(PaintHelper.canvasOption(canvas, 4), 3, 1, 2, 0);
        applyPaintOptions(PaintHelper.canvasOption(canvas, 4), 3, 1, 2, 0);
        canvas.restore();
        // Leaves both paints reset when draw ends.
        applyPaintOptions();
        canvas.restore();
    }

    @Override
    public final void drawOutline(Canvas canvas, float canvasDimensionX, float canvasDimensionY,
                                  float xOffset, float yOffset) {
        // draw reads this flag, so it must be set for the call and cleared afterwards. Blur is
        // forced off.
        outlineMode = true;
        draw(canvas, canvasDimensionX, canvasDimensionY, xOffset, yOffset, false);
        outlineMode = false;
    }
}
