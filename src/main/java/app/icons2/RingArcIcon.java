/*
 * Draws a large round body with a wedge cut in from the right and a small circular hole. It works
 * in one of two modes: filled, or outlined when drawOutline sets the base class's outlineMode
 * flag. draw fits 512 by 512 units to the box through the shared scale and matrix. It also shrinks
 * the larger artwork with a canvas scale, so the final size is 0.57 × scale per unit. After
 * drawing it runs a series of helper group calls, each followed by a paint reset. The static
 * paints, path, matrix and scale are shared by every instance, and resetPaints reads scale.
 */
package app.icons2;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import layout.LayoutUtils;
import paint.PaintHelper;

public final class RingArcIcon extends Icon {
    public static float scale;
    public static final Matrix matrix = new Matrix();
    public static final Paint fillPaint = new Paint();
    public static final Paint strokePaint = new Paint();
    public static final Path path = new Path();

    // Resets both paints, then applies each style code in turn:
    // 0 black fill, 1 miter join, 2 miter limit, 3 butt cap, 4 transparent stroke.
    public static void resetPaints(Integer... styles) {
        fillPaint.reset();
        PaintHelper.setupPaints(strokePaint, fillPaint, true, true);
        fillPaint.setStyle(Paint.Style.FILL);
        strokePaint.setStyle(Paint.Style.STROKE);
        for (Integer style : styles) {
            int code = style;
            if (code == 0) {
                fillPaint.setColor(Color.parseColor("#000000"));
            } else if (code == 1) {
                strokePaint.setStrokeJoin(Paint.Join.MITER);
            } else if (code == 2) {
                strokePaint.setStrokeMiter(4 * scale);
            } else if (code == 3) {
                strokePaint.setStrokeCap(Paint.Cap.BUTT);
            } else if (code == 4) {
                strokePaint.setColor(Color.argb(0, 0, 0, 0));
            }
        }
    }

    @Override
    public void draw(
         Canvas canvas,
         float w,
         float h,
         float xOffset,
         float yOffset,
         boolean xferPorterDuff
    ) {
        // The artwork is square, so for w = 400 and h = 800 the scale is min(0.78, 1.56) = 0.78.
        scale = Math.min(w/512f, h/512f);
        resetPaints();
        canvas.save();
        var size = 512*scale;
        canvas.translate(
                LayoutUtils.centerOffset(w, size, 2f, xOffset),
                LayoutUtils.centerOffset(h, size, 2f, yOffset)
        );
        matrix.reset();
        matrix.setScale(scale, scale);
        canvas.save();
        strokePaint.setColor(Color.argb(0, 0, 0, 0));
        strokePaint.setStrokeCap(Paint.Cap.BUTT);
        strokePaint.setStrokeJoin(Paint.Join.MITER);
                 strokePaint.setStrokeMiter(4 * scale);
        // The artwork spans about 887 by 896 units. Multiplying by 0.57 gives about 506 by 511,
        // which fits inside the 512 square that the matrix then scales to pixels.
        canvas.scale(0.57f, 0.57f);        canvas.save();
        canvas.save();
        fillPaint.setColor(Color.parseColor("#000000"));
        path.reset();
        // The outer outline runs from the lower right round the bottom, left and top to (887.31,
        // 321.88). Two straight lines then go in to (428.37, 478.82) and back out, which cuts the
        // wedge.
        path.moveTo(850.32f, 663.51f);
        path.cubicTo(774.05f, 802.06f, 626.63f, 896f, 457.17f, 896f);
        path.cubicTo(209.48f, 896f, 8.69f, 695.43f, 8.69f, 448f);
        path.cubicTo(8.69f, 200.58f, 209.48f, 0f, 457.17f, 0f);
        path.cubicTo(660.97f, 0f, 832.75f, 135.92f, 887.31f, 321.88f);
        path.lineTo(428.37f, 478.82f);
        path.lineTo(850.32f, 663.51f);
        // The second subpath is a circle of radius about 79 around (614.34, 239.21). It runs the
        // opposite way round from the outer outline, so the default winding fill leaves it empty.
        path.moveTo(614.34f, 318.94f);
        path.cubicTo(657.97f, 318.94f, 693.34f, 283.25f, 693.34f, 239.21f);
        path.cubicTo(693.34f, 195.17f, 657.97f, 159.47f, 614.34f, 159.47f);
        path.cubicTo(570.71f, 159.47f, 535.34f, 195.17f, 535.34f, 239.21f);
        path.cubicTo(535.34f, 283.25f, 570.71f, 318.94f, 614.34f, 318.94f);
        path.transform(matrix);
        if(xferPorterDuff) {
            fillPaint.setXfermode(xfermode);
            strokePaint.setXfermode(xfermode);
        }
        // In outline mode only the stroke is drawn, using the base class's outline colour and
        // width. Otherwise the fill is drawn, followed by the zero-alpha stroke.
        if(outlineMode) {
            strokePaint.setColor(outlineColor);
            strokePaint.setStrokeWidth(outlineWidth);
            canvas.drawPath(path, strokePaint);
        }
        else {
            canvas.drawPath(path, fillPaint);
            canvas.drawPath(path, strokePaint);
        }
        canvas.restore();
        // The reset clears the fill, then restores the transparent stroke, butt cap, miter join
        // and scaled miter limit in that order. No fill colour is set.
        resetPaints(4, 3, 1, 2);
        // Java evaluates the helper before resetPaints runs. Any change the helper makes to
        // fillPaint is then cleared by the reset, unless its returned code is 0, which reapplies
        // black.
        resetPaints(PaintHelper.colorGroup("#000000", fillPaint, canvas, 4), 3, 1, 2);
        // The trailing 0 puts the black fill back after the reset.
        resetPaints(PaintHelper.nestedColorGroup("#000000", fillPaint, canvas, 4), 3, 1, 2, 0);
        // Each of these identical calls runs the helper on the canvas, then resets the paints to
        // the transparent stroke settings with a black fill.
        resetPaints(PaintHelper.emptyGroup(canvas, 4), 3, 1, 2, 0);
        resetPaints(PaintHelper.emptyGroup(canvas, 4), 3, 1, 2, 0);
        resetPaints(PaintHelper.emptyGroup(canvas, 4), 3, 1, 2, 0);
        resetPaints(PaintHelper.emptyGroup(canvas, 4), 3, 1, 2, 0);
        resetPaints(PaintHelper.emptyGroup(canvas, 4), 3, 1, 2, 0);
        resetPaints(PaintHelper.emptyGroup(canvas, 4), 3, 1, 2, 0);
        resetPaints(PaintHelper.emptyGroup(canvas, 4), 3, 1, 2, 0);
        resetPaints(PaintHelper.emptyGroup(canvas, 4), 3, 1, 2, 0);
        resetPaints(PaintHelper.emptyGroup(canvas, 4), 3, 1, 2, 0);
        resetPaints(PaintHelper.emptyGroup(canvas, 4), 3, 1, 2, 0);
        resetPaints(PaintHelper.emptyGroup(canvas, 4), 3, 1, 2, 0);
        resetPaints(PaintHelper.emptyGroup(canvas, 4), 3, 1, 2, 0);
        resetPaints(PaintHelper.emptyGroup(canvas, 4), 3, 1, 2, 0);
        resetPaints(PaintHelper.emptyGroup(canvas, 4), 3, 1, 2, 0);
        resetPaints(PaintHelper.emptyGroup(canvas, 4), 3, 1, 2, 0);
        canvas.restore();
        resetPaints();
        canvas.restore();
     }

    /**
     * Sets the flag for one draw with no transfer mode and clears it after draw returns.
     */
    @Override
    public void drawOutline(Canvas canvas, float w, float h, float xOffset, float yOffset) {
        outlineMode = true;
        draw(canvas, w, h, xOffset, yOffset, false);
        outlineMode = false;
    }
}
