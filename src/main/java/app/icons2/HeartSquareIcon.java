/*
 * Draws a rounded square with a heart-shaped contour inside it and then a smaller heart, from 512
 * × 512 unit artwork whose paths fill a 297-unit square. draw fits the artwork to the box using
 * the smaller axis ratio and stores that ratio in the static scale. It centres the canvas with
 * LayoutUtils, enlarges by 1.72, and builds each shape in the one shared Path, scaling it to
 * pixels with the shared matrix. Each shape is filled and then stroked, or only stroked in the
 * outline colour while the inherited outlineMode flag is set, which drawOutline does around one
 * draw call. configurePaints rebuilds the paints between stages, and its miter case reads scale.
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
public final class HeartSquareIcon extends Icon {

    /**
     * Since this is static, code 2 in configurePaints uses whatever the most recent draw stored
     * here.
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

        // The codes are applied in the order given, but each one sets a different property, so
        // their order does not change the result.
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

        // For a 256 × 400 box the ratios are 0.5 and 0.78125, so scale is 0.5 and the icon comes
        // out 256 pixels square.
        scale = (width_Scale < height_Scale) ? width_Scale : height_Scale;

        configurePaints();

/* Dimension: 512,512 Path Count: 2 */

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
        // The paths span 0 to 297 units, and 297 × 1.72 ≈ 510.8, so this enlargement stretches
        // them across nearly the whole 512-unit box.
        canvas.scale(1.72f, 1.72f);

// !!! canvas.save() #3
        canvas.save();

// !!! canvas.save() #4
        canvas.save();

// !!! canvas.save() #5
        canvas.save();
        fillPaint.setColor(Color.parseColor("#000000"));

        PaintHelper.startPath(path, 263.54f, 0f, 33.47f, 0f);
        path.cubicTo(15.01f, 0f, 0f, 15.01f, 0f, 33.47f);
        path.lineTo(0f, 263.53f);
        path.cubicTo(0f, 281.99f, 15.01f, 297f, 33.47f, 297f);
        path.lineTo(263.53f, 297f);
        path.cubicTo(281.99f, 297f, 297f, 281.99f, 297f, 263.54f);
        path.lineTo(297f, 33.47f);
        path.cubicTo(297f, 15.01f, 281.99f, 0f, 263.54f, 0f);
        // A second contour starts here in the same path: a heart traced inside the rounded square,
        // so it is filled and stroked together with the square.
        path.moveTo(258.38f, 173.36f);
        path.cubicTo(248.82f, 188.37f, 235.58f, 203.16f, 219.03f, 217.33f);
        path.cubicTo(191.09f, 241.26f, 162.85f, 255.66f, 159.73f, 257.22f);
        path.cubicTo(156.26f, 258.96f, 152.38f, 259.87f, 148.5f, 259.87f);
        path.cubicTo(144.62f, 259.87f, 140.74f, 258.96f, 137.28f, 257.23f);
        path.cubicTo(134.15f, 255.66f, 105.91f, 241.26f, 77.97f, 217.33f);
        path.cubicTo(61.42f, 203.16f, 48.18f, 188.37f, 38.62f, 173.36f);
        path.cubicTo(26.18f, 153.85f, 19.87f, 133.88f, 19.87f, 113.99f);
        path.cubicTo(19.87f, 71.61f, 54.35f, 37.13f, 96.73f, 37.13f);
        path.cubicTo(116.13f, 37.13f, 134.49f, 44.41f, 148.5f, 57.2f);
        path.cubicTo(162.5f, 44.41f, 180.87f, 37.13f, 200.26f, 37.13f);
        path.cubicTo(242.65f, 37.13f, 277.13f, 71.61f, 277.13f, 113.99f);
        path.cubicTo(277.13f, 133.88f, 270.82f, 153.85f, 258.38f, 173.36f);
        path.transform(matrix);

        if (transferMode) {
            fillPaint.setXfermode(xfermode);
            strokePaint.setXfermode(xfermode);
        }

        // Outline mode skips the fill and strokes only, in the outline colour and width. Otherwise
        // the fill goes down first with the stroke on top, and the stroke is transparent at this
        // point.
        if (outlineMode) {
            strokePaint.setColor(outlineColor);
            strokePaint.setStrokeWidth(outlineWidth);
            canvas.drawPath(path, strokePaint);
        } else {
            canvas.drawPath(path, fillPaint);
            canvas.drawPath(path, strokePaint);
        }

// !!! canvas.restore() #5
        canvas.restore();

        // The next call resets the paints again, so these settings do not reach the second heart;
        // its first code is whatever prepareColorStep returns.
        configurePaints(4, 3, 1, 2);
        configurePaints(PaintHelper.prepareColorStep("#000000", fillPaint, canvas, 4), 3, 1, 2);
        // The black fill is set directly here, so it holds whichever code the helper returned.
        fillPaint.setColor(Color.parseColor("#000000"));

// !!! canvas.save() #6
        canvas.save();

// !!! canvas.save() #7
        canvas.save();
        // Clearing the shared path drops the square and the first heart, so only the smaller heart
        // below is drawn.
        path.reset();
        path.moveTo(200.27f, 51.77f);
        path.cubicTo(178.7f, 51.77f, 159.67f, 62.79f, 148.5f, 79.5f);
        path.cubicTo(137.33f, 62.79f, 118.3f, 51.77f, 96.73f, 51.77f);
        path.cubicTo(62.42f, 51.77f, 34.51f, 79.68f, 34.51f, 113.99f);
        path.cubicTo(34.51f, 188.62f, 139.36f, 241.9f, 143.82f, 244.13f);
        path.cubicTo(145.3f, 244.87f, 146.9f, 245.24f, 148.5f, 245.24f);
        path.cubicTo(150.1f, 245.24f, 151.71f, 244.87f, 153.18f, 244.13f);
        path.cubicTo(157.64f, 241.9f, 262.49f, 188.62f, 262.49f, 113.99f);
        path.cubicTo(262.49f, 79.68f, 234.58f, 51.77f, 200.27f, 51.77f);
        path.transform(matrix);

        if (transferMode) {
            fillPaint.setXfermode(xfermode);
            strokePaint.setXfermode(xfermode);
        }

        if (outlineMode) {
            strokePaint.setColor(outlineColor);
            strokePaint.setStrokeWidth(outlineWidth);
            canvas.drawPath(path, strokePaint);
        } else {
            canvas.drawPath(path, fillPaint);
            canvas.drawPath(path, strokePaint);
        }

        canvas.restore();

        // The codes give a transparent stroke, butt cap, miter join, a miter limit of 4 × scale
        // and a black fill.
        configurePaints(4, 3, 1, 2, 0);

        canvas.restore();

        configurePaints(4, 3, 1, 2, 0);

        canvas.restore();

        configurePaints(4, 3, 1, 2);
        // Each call in this run passes the canvas to a PaintHelper step, uses its result as the
        // first code, and then resets and reconfigures the paints. Only the settings from the last
        // call remain afterwards.
        configurePaints(PaintHelper.colorStep("#000000", fillPaint, canvas, 4), 3, 1, 2, 0);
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
        // With no codes, both paints are left in their reset state, with fill style on fillPaint
        // and stroke style on strokePaint.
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
