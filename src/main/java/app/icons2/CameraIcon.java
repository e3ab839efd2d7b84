/*
 * Draws a camera icon on an Android Canvas from fixed coordinates in a 512-unit design square,
 * fitted to the given width and height. draw first sets the shared scale and centers the square
 * through LayoutUtils. It then rebuilds the shared Path for the body and then the lens, maps each
 * through the scale Matrix, and paints it with the two shared Paints. setupPaints resets those
 * paints between shapes from numeric property codes. drawOutline reuses draw with the inherited
 * outlineMode flag set, so filled and outline output share one geometry.
 */
package app.icons2;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import drawing.PaintHelper;
import layout.LayoutUtils;

public final class CameraIcon extends Icon {

    /**
     * Written by draw before any shape is built and read by setupPaints for the miter limit; being
     * static, it holds whatever the latest draw of any CameraIcon computed.
     */
    public static float scale;
    /**
     * Every CameraIcon shares these static objects and each draw overwrites them, so two draws of
     * this class must not run at the same time.
     */
    public static final Matrix matrix = new Matrix();
    public static final Paint fillPaint = new Paint();
    public static final Paint strokePaint = new Paint();
    public static final Path path = new Path();

    /**
     * Resets fillPaint, passes both paints to PaintHelper.preparePaints and restores their styles,
     * then applies each code in order: 0 black fill, 1 miter join, 2 miter limit of 4 times scale,
     * 3 butt cap, 4 fully transparent stroke. Codes outside 0 to 4 change nothing, and a null
     * element throws NullPointerException when unboxed to int. With scale 2, setupPaints(4, 3, 1,
     * 2) gives a transparent, butt-capped, miter-joined stroke with limit 8.
     */
    public static void setupPaints(final Integer... props) {

        fillPaint.reset();
        PaintHelper.preparePaints(strokePaint, fillPaint, true, true);
        fillPaint.setStyle(Paint.Style.FILL);
        strokePaint.setStyle(Paint.Style.STROKE);

        for (final int prop : props) {
            switch (prop) {
                case 0: {
                    fillPaint.setColor(Color.parseColor("#000000"));
                    break;
                }
                case 1: {
                    strokePaint.setStrokeJoin(Paint.Join.MITER);
                    break;
                }
                case 2: {
                    strokePaint.setStrokeMiter(scale * 4);
                    break;
                }
                case 3: {
                    strokePaint.setStrokeCap(Paint.Cap.BUTT);
                    break;
                }
                case 4: {
                    strokePaint.setColor(Color.argb(0, 0, 0, 0));
                    break;
                }
            }
        }

    }

    @Override
    public final void draw(final Canvas canvas,
                           final float width,
                           final float height,
                           final float offsetX,
                           final float offsetY,
                           final boolean test) {

        // Fits the design square to the smaller side: width 1024 and height 512 give min(2, 1) =
        // 1, so the icon spans 512 pixels and the spare width is left to the horizontal offset.
        scale = Math.min(width / 512, height / 512);
        setupPaints();
        canvas.save();
        canvas.translate(LayoutUtils.centerOffset(width, 512 * scale, 2, offsetX), LayoutUtils.centerOffset(height, 512 * scale, 2, offsetY));
        matrix.reset();
        // The matrix scales path coordinates rather than the canvas, so stroke widths set on the
        // paints are not multiplied by scale.
        matrix.setScale(scale, scale);
        canvas.save();
        strokePaint.setColor(Color.argb(0, 0, 0, 0));
        strokePaint.setStrokeCap(Paint.Cap.BUTT);
        strokePaint.setStrokeJoin(Paint.Join.MITER);
        strokePaint.setStrokeMiter(scale * 4);
        // The body reaches x = 548.16, beyond the 512-unit square; 548.16 * 0.93 is about 509.8,
        // so the shrunken drawing fits inside it.
        canvas.scale(0.93F, 0.93F);
        // Body.
        canvas.save();
        canvas.save();
        canvas.save();
        fillPaint.setColor(Color.parseColor("#000000"));
        path.reset();
        // The outer outline runs right to left along the top first, and the circle added below
        // runs the other way, so under the path's default winding fill the circle stays empty and
        // the body becomes a ring.
        path.moveTo(526.76F, 131.04F);
        path.cubicTo(512.48F, 116.77F, 495.26F, 109.63F, 475.08F, 109.63F);
        path.lineTo(411.13F, 109.63F);
        path.lineTo(396.57F, 70.81F);
        path.cubicTo(392.96F, 61.48F, 386.34F, 53.44F, 376.73F, 46.68F);
        path.cubicTo(367.11F, 39.92F, 357.27F, 36.54F, 347.18F, 36.54F);
        path.lineTo(201.0F, 36.54F);
        path.cubicTo(190.91F, 36.54F, 181.06F, 39.92F, 171.44F, 46.68F);
        path.cubicTo(161.83F, 53.44F, 155.22F, 61.48F, 151.6F, 70.81F);
        path.lineTo(137.04F, 109.63F);
        path.lineTo(73.09F, 109.63F);
        path.cubicTo(52.91F, 109.63F, 35.69F, 116.77F, 21.41F, 131.04F);
        path.cubicTo(7.14F, 145.32F, 0.0F, 162.54F, 0.0F, 182.72F);
        path.lineTo(0.0F, 438.53F);
        path.cubicTo(0.0F, 458.71F, 7.14F, 475.94F, 21.41F, 490.21F);
        path.cubicTo(35.69F, 504.49F, 52.91F, 511.63F, 73.09F, 511.63F);
        path.lineTo(475.08F, 511.63F);
        path.cubicTo(495.25F, 511.63F, 512.48F, 504.49F, 526.75F, 490.21F);
        path.cubicTo(541.03F, 475.94F, 548.16F, 458.71F, 548.16F, 438.53F);
        path.lineTo(548.16F, 182.72F);
        path.cubicTo(548.17F, 162.54F, 541.03F, 145.32F, 526.76F, 131.04F);
        // Circle centered at (274.08, 310.63) with radius about 127.9 (438.54 - 310.63). The lens
        // drawn next has radius about 82.2 (392.86 - 310.63), leaving a gap of about 45.7 units.
        path.moveTo(364.45F, 400.99F);
        path.cubicTo(339.42F, 426.02F, 309.3F, 438.54F, 274.08F, 438.54F);
        path.cubicTo(238.87F, 438.54F, 208.75F, 426.02F, 183.72F, 400.99F);
        path.cubicTo(158.69F, 375.97F, 146.18F, 345.84F, 146.18F, 310.63F);
        path.cubicTo(146.18F, 275.42F, 158.7F, 245.3F, 183.72F, 220.27F);
        path.cubicTo(208.75F, 195.24F, 238.87F, 182.73F, 274.08F, 182.73F);
        path.cubicTo(309.3F, 182.73F, 339.42F, 195.24F, 364.45F, 220.27F);
        path.cubicTo(389.48F, 245.3F, 401.99F, 275.42F, 401.99F, 310.63F);
        path.cubicTo(401.99F, 345.84F, 389.48F, 375.96F, 364.45F, 400.99F);
        path.transform(matrix);
        if (test) {
            fillPaint.setXfermode(xfermode);
            strokePaint.setXfermode(xfermode);
        }
        // Outline mode strokes only, in outlineColor and outlineWidth; otherwise the fill is drawn
        // and then the stroke, whose color here has zero alpha.
        if (outlineMode) {
            strokePaint.setColor(outlineColor);
            strokePaint.setStrokeWidth(outlineWidth);
            canvas.drawPath(path, strokePaint);
        } else {
            canvas.drawPath(path, fillPaint);
            canvas.drawPath(path, strokePaint);
        }
        canvas.restore();
        // Lens.
        setupPaints(4, 3, 1, 2);
        PaintHelper.startFilledPath("#000000", fillPaint, canvas, path);
        path.moveTo(274.08F, 228.4F);
        path.cubicTo(251.43F, 228.4F, 232.07F, 236.44F, 215.98F, 252.53F);
        path.cubicTo(199.9F, 268.62F, 191.86F, 287.98F, 191.86F, 310.63F);
        path.cubicTo(191.86F, 333.28F, 199.9F, 352.65F, 215.98F, 368.73F);
        path.cubicTo(232.07F, 384.81F, 251.43F, 392.86F, 274.08F, 392.86F);
        path.cubicTo(296.73F, 392.86F, 316.1F, 384.81F, 332.19F, 368.73F);
        path.cubicTo(348.27F, 352.65F, 356.31F, 333.28F, 356.31F, 310.63F);
        path.cubicTo(356.31F, 287.98F, 348.27F, 268.62F, 332.19F, 252.53F);
        path.cubicTo(316.1F, 236.45F, 296.73F, 228.4F, 274.08F, 228.4F);
        path.transform(matrix);
        if (test) {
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
        setupPaints(4, 3, 1, 2, 0);
        canvas.restore();
        setupPaints(4, 3, 1, 2);
        // From here each PaintHelper return value becomes the first property code for setupPaints,
        // so it passes through the same switch as the literal codes after it.
        setupPaints(PaintHelper.restoreGroupWithColor("#000000", fillPaint, canvas, 4), 3, 1, 2);
        setupPaints(PaintHelper.restoreLayerWithColor("#000000", fillPaint, canvas, 4), 3, 1, 2, 0);
        setupPaints(PaintHelper.restoreAndGet(canvas, 4), 3, 1, 2, 0);
        setupPaints(PaintHelper.restoreAndGet(canvas, 4), 3, 1, 2, 0);
        setupPaints(PaintHelper.restoreAndGet(canvas, 4), 3, 1, 2, 0);
        setupPaints(PaintHelper.restoreAndGet(canvas, 4), 3, 1, 2, 0);
        setupPaints(PaintHelper.restoreAndGet(canvas, 4), 3, 1, 2, 0);
        setupPaints(PaintHelper.restoreAndGet(canvas, 4), 3, 1, 2, 0);
        setupPaints(PaintHelper.restoreAndGet(canvas, 4), 3, 1, 2, 0);
        setupPaints(PaintHelper.restoreAndGet(canvas, 4), 3, 1, 2, 0);
        setupPaints(PaintHelper.restoreAndGet(canvas, 4), 3, 1, 2, 0);
        setupPaints(PaintHelper.restoreAndGet(canvas, 4), 3, 1, 2, 0);
        setupPaints(PaintHelper.restoreAndGet(canvas, 4), 3, 1, 2, 0);
        setupPaints(PaintHelper.restoreAndGet(canvas, 4), 3, 1, 2, 0);
        setupPaints(PaintHelper.restoreAndGet(canvas, 4), 3, 1, 2, 0);
        setupPaints(PaintHelper.restoreAndGet(canvas, 4), 3, 1, 2, 0);
        canvas.restore();
        setupPaints();
        canvas.restore();
    }

    /**
     * Sets outlineMode only for one draw and forces test to false, so no xfermode is applied;
     * clearing the flag afterward lets later draw calls fill normally.
     */
    @Override
    public final void drawOutline(final Canvas canvas,
                                  final float width,
                                  final float height,
                                  final float offsetX,
                                  final float offsetY) {
        outlineMode = true;
        draw(canvas, width, height, offsetX, offsetY, false);
        outlineMode = false;
    }

}
