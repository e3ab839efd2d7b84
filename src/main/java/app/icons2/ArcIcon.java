/*
 * Draws one filled shape from artwork measured in 351 × 512 units, scaled evenly to fit the given
 * box. draw picks the smaller of the two axis ratios as the fit factor and stores it in the static
 * scale field. It then moves the canvas by offsets from PaintHelper and scales the path to pixels
 * with the shared matrix before handing it to PaintHelper to fill and stroke. configurePaints
 * resets both paints and reapplies a chosen set of stroke settings; its miter case reads scale, so
 * it must run after draw has set scale. Every field is static, so all instances share one path,
 * one matrix and one pair of paints.
 */
package app.icons2;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import drawing.PaintHelper;

/**
 * Icon drawn from vector path data.
 **/
public final class ArcIcon extends Icon {

    /**
     * Written by each draw call and read by configurePaints code 1 to size the miter limit.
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

        // Codes outside 0 to 3 match no case and are ignored, and a null element throws
        // NullPointerException when the switch unboxes it.
        for (Integer operation : operations) {
            switch (operation) {
                case 0:
                    strokePaint.setStrokeJoin(Paint.Join.MITER);
                    break;
                case 1:
                    strokePaint.setStrokeMiter(scale * 4f);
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
    public final void draw(Canvas canvas, float width, float height, float offsetX, float offsetY, boolean transferMode) {
        float width_Scale = width / 351f;
        float height_Scale = height / 512f;

        // The smaller ratio keeps the whole artwork inside the box: for a 702 × 512 box the ratios
        // are 2 and 1, so scale is 1 and the shape is 351 pixels wide.
        scale = (width_Scale < height_Scale) ? width_Scale : height_Scale;

        configurePaints();

/* Dimension: 351,512 Path Count: 1 */

// !!! canvas.save() #1
        canvas.save();
        canvas.translate(PaintHelper.centerOffset(scale, 351f, width, 2f, offsetX), PaintHelper.centerOffset(scale, 512f, height, 2f, offsetY));

        matrix.reset();
        matrix.setScale(scale, scale);

// !!! canvas.save() #2
        canvas.save();
        strokePaint.setColor(Color.argb(0, 0, 0, 0));
        strokePaint.setStrokeCap(Paint.Cap.BUTT);
        strokePaint.setStrokeJoin(Paint.Join.MITER);
        strokePaint.setStrokeMiter(scale * 4f);
        canvas.translate(0f, 0.67f * scale);
        canvas.scale(1f, 1f);
        // The path's leftmost point is x 153.84, and the matrix turns that into 153.84 × scale
        // pixels, so shifting by -153.84 × scale puts that edge at x 0.
        canvas.translate(-153.84f * scale, 5.84f * scale);

// !!! canvas.save() #3
        canvas.save();
        path.reset();
        path.moveTo(251.51f, 144.89f);
        path.cubicTo(251.51f, 144.89f, 231.11f, 24.6f, 350.86f, -6.84f);
        path.cubicTo(381.5f, -6.84f, 505.75f, -6.84f, 505.75f, -6.84f);
        path.lineTo(505.75f, 505.16f);
        path.lineTo(153.84f, 505.16f);
        path.cubicTo(230.1f, 482.07f, 244.15f, 438.58f, 246.16f, 403.8f);
        path.cubicTo(248.03f, 371.49f, 369.25f, 281.91f, 381.97f, 262.97f);
        path.cubicTo(425.5f, 221.91f, 430.81f, 106.09f, 331.12f, 93.37f);
        path.cubicTo(281.62f, 89.36f, 251.51f, 144.89f, 251.51f, 144.89f);
        // The coordinates above are in artwork units; this converts them to pixels, which is why
        // every canvas translation here is also multiplied by scale.
        path.transform(matrix);

        if (transferMode) {
            fillPaint.setXfermode(xfermode);
            strokePaint.setXfermode(xfermode);
        }
        PaintHelper.drawFillAndStroke(canvas, path, fillPaint, path, strokePaint);

        // Each call starts by resetting the paints, so these codes (transparent stroke, butt cap,
        // miter join, miter limit) replace earlier settings instead of adding to them.
        configurePaints(3, 2, 0, 1);

// !!! canvas.restore() #3
        canvas.restore();
        configurePaints();
// !!! canvas.restore() #2
        canvas.restore();
    }
}
