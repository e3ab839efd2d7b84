/*
 * Draws a pin shape from 512 × 512 unit artwork, made of three contours in one path that span
 * about 12 to 210 units across and 0 to 222 down. draw takes the smaller axis ratio as the fit
 * factor, keeps it in the static scale, centres the canvas with LayoutUtils and enlarges it by
 * 2.3. It then builds the shared Path and scales it to pixels with the shared matrix. The path is
 * filled and stroked, or only stroked in the outline colour when drawOutline has set the inherited
 * outlineMode flag. configurePaints restores the paints afterwards, and its miter case depends on
 * scale already being set.
 */
package app.icons2;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import drawing.PaintHelper;
import layout.LayoutUtils;

/**
 * Icon drawn from vector path data.
 **/
public final class PinIcon extends Icon {

    /**
     * Static and shared by every instance; each draw overwrites it before configurePaints code 2
     * reads it.
     */
    public static float scale;
    public static final Matrix matrix = new Matrix();
    public static final Paint fillPaint = new Paint(), strokePaint = new Paint();
    public static final Path path = new Path();

    // Resets both paints, then applies each numbered setting in order.
    public static void configurePaints(Integer... operations) {
        fillPaint.reset();
        PaintHelper.resetPaints(strokePaint, fillPaint, true, true);
        fillPaint.setStyle(Paint.Style.FILL);
        strokePaint.setStyle(Paint.Style.STROKE);

        // Codes are applied in argument order, codes outside 0 to 4 are ignored, and a null
        // element fails when it is unboxed for the switch.
        for (Integer operation : operations) {
            switch (operation) {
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
                    break;
            }
        }
    }

    @Override
    public final void draw(Canvas canvas, float width, float height, float offsetX, float offsetY, boolean transferMode) {
        float width_Scale = width / 512f;
        float height_Scale = height / 512f;

        // For a 1024 × 768 box the ratios are 2 and 1.5, so scale is 1.5 and the pin's 512-unit
        // box becomes 768 pixels on each side.
        scale = (width_Scale < height_Scale) ? width_Scale : height_Scale;

        configurePaints();

/* Dimension: 512,512 Path Count: 1 */

// !!! canvas.save() #1
        canvas.save();
        canvas.translate(LayoutUtils.centerOffset(width, 512 * scale, 2f, offsetX), LayoutUtils.centerOffset(height, 512 * scale, 2f, offsetY));

        matrix.reset();
        matrix.setScale(scale, scale);

// !!! canvas.save() #2
        canvas.save();
        strokePaint.setColor(Color.argb(0, 0, 0, 0));
        strokePaint.setStrokeCap(Paint.Cap.BUTT);
        strokePaint.setStrokeJoin(Paint.Join.MITER);
        strokePaint.setStrokeMiter(scale * 4f);
        // The lowest point of the artwork is y 222.27, and 222.27 × 2.3 ≈ 511.2, so it lands just
        // inside the 512-unit box.
        canvas.scale(2.3f, 2.3f);

// !!! canvas.save() #3
        canvas.save();
        // Color.parseColor on a six-digit code gives an opaque colour, here black.
        fillPaint.setColor(Color.parseColor("#000000"));

        path.reset();
        path.moveTo(209.13f, 109.1f);
        path.cubicTo(208.4f, 94.01f, 202.5f, 79.82f, 192.8f, 69.14f);
        path.cubicTo(186.55f, 62.27f, 178.84f, 57.32f, 170.84f, 54.59f);
        path.lineTo(170.84f, 0f);
        path.lineTo(49.84f, 0f);
        path.lineTo(49.84f, 54.96f);
        path.cubicTo(42.84f, 57.75f, 35.21f, 62.55f, 29.22f, 69.14f);
        path.cubicTo(19.52f, 79.82f, 13.87f, 94.01f, 13.14f, 109.1f);
        path.cubicTo(12.42f, 124.12f, 15.9f, 137.18f, 24.33f, 151.47f);
        path.cubicTo(37.9f, 174.46f, 105.64f, 218.63f, 108.52f, 220.5f);
        path.lineTo(111.25f, 222.27f);
        path.lineTo(113.98f, 220.5f);
        path.cubicTo(116.84f, 218.64f, 184.33f, 174.65f, 197.98f, 151.46f);
        path.cubicTo(206.41f, 137.15f, 209.84f, 124.08f, 209.13f, 109.1f);
        // The second contour runs from about x 97 to x 125 at the top and then goes down as a stem
        // to y 162.
        path.moveTo(100.77f, 132.88f);
        path.cubicTo(98.27f, 130.04f, 96.98f, 126.53f, 96.98f, 123f);
        path.cubicTo(96.98f, 115.28f, 103.35f, 109f, 111.13f, 109f);
        path.cubicTo(118.76f, 109f, 124.99f, 115.28f, 124.99f, 123f);
        path.cubicTo(124.99f, 127.12f, 123.45f, 130.4f, 120.74f, 132.74f);
        path.lineTo(118.84f, 134.24f);
        path.lineTo(118.84f, 162f);
        path.lineTo(101.84f, 162f);
        path.lineTo(101.84f, 134.3f);
        path.lineTo(100.77f, 132.88f);
        // The third contour runs along y 25 from x 74.84 to x 145.84 and curves down to meet near
        // x 110.92, y 71.16.
        path.moveTo(145.84f, 25f);
        path.lineTo(145.84f, 53.09f);
        path.cubicTo(129.84f, 56.17f, 116.94f, 65.85f, 110.92f, 71.16f);
        path.cubicTo(104.92f, 65.66f, 91.84f, 55.65f, 74.84f, 52.86f);
        path.lineTo(74.84f, 25f);
        path.lineTo(145.84f, 25f);
        // This scales the unit coordinates to pixels, which are then enlarged again by the 2.3
        // canvas scale.
        path.transform(matrix);

        if (transferMode) {
            fillPaint.setXfermode(xfermode);
            strokePaint.setXfermode(xfermode);
        }

        // In outline mode only the stroke is drawn, with the outline colour and width. Otherwise
        // the fill is drawn first and then the stroke, whose colour was set to transparent above.
        if (outlineMode) {
            strokePaint.setColor(outlineColor);
            strokePaint.setStrokeWidth(outlineWidth);
            canvas.drawPath(path, strokePaint);
        } else {
            canvas.drawPath(path, fillPaint);
            canvas.drawPath(path, strokePaint);
        }

// !!! canvas.restore() #3
        canvas.restore();

        // The next call resets the paints again, so these settings are replaced right away; its
        // first code is the value fillColorStep returns.
        configurePaints(4, 3, 1, 2);
        configurePaints(PaintHelper.fillColorStep("#000000", fillPaint, canvas, 4), 3, 1, 2, 0);
        // Each call in this run gives the canvas to PaintHelper.canvasStep and uses the result as
        // the first code. Since every call resets the paints, only the last call's settings
        // remain.
        configurePaints(PaintHelper.canvasStep(canvas, 4), 3, 1, 2, 0);
        configurePaints(PaintHelper.canvasStep(canvas, 4), 3, 1, 2, 0);
        configurePaints(PaintHelper.canvasStep(canvas, 4), 3, 1, 2, 0);
        configurePaints(PaintHelper.canvasStep(canvas, 4), 3, 1, 2, 0);
        configurePaints(PaintHelper.canvasStep(canvas, 4), 3, 1, 2, 0);
        configurePaints(PaintHelper.canvasStep(canvas, 4), 3, 1, 2, 0);
        configurePaints(PaintHelper.canvasStep(canvas, 4), 3, 1, 2, 0);
        configurePaints(PaintHelper.canvasStep(canvas, 4), 3, 1, 2, 0);
        configurePaints(PaintHelper.canvasStep(canvas, 4), 3, 1, 2, 0);
        configurePaints(PaintHelper.canvasStep(canvas, 4), 3, 1, 2, 0);
        configurePaints(PaintHelper.canvasStep(canvas, 4), 3, 1, 2, 0);
        configurePaints(PaintHelper.canvasStep(canvas, 4), 3, 1, 2, 0);
        configurePaints(PaintHelper.canvasStep(canvas, 4), 3, 1, 2, 0);
        configurePaints(PaintHelper.canvasStep(canvas, 4), 3, 1, 2, 0);
        configurePaints(PaintHelper.canvasStep(canvas, 4), 3, 1, 2, 0);

        canvas.restore();
        // With no codes, both paints are left reset, with fill style on fillPaint and stroke style
        // on strokePaint, for the next draw.
        configurePaints();
        canvas.restore();
    }

    @Override
    public final void drawOutline(Canvas canvas, float x, float y, float size, float width) {
        outlineMode = true;
        draw(canvas, x, y, size, width, false);
        outlineMode = false;
    }

}
