/*
 * Draws a fixed two-part vector icon onto an Android Canvas, scaled to fit a 512-unit square and
 * offset inside the target area by LayoutUtils.centerOffset. draw computes a uniform scale and
 * stores it in a static field. It builds each part in one shared static Path, maps it through a
 * static Matrix, and paints it with two shared static Paints. setPaintOptions rebuilds those
 * paints from numeric option codes between parts. The outline flag, colour, width and transfer
 * mode are fields inherited from Icon, and drawOutline turns the flag on around one draw call so
 * that only strokes are drawn.
 */
package app.icons2;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import q4.PaintHelper;
import w0.LayoutUtils;

public final class MoonIcon extends Icon {

    /**
     * Calls fillPaint.reset() and the PaintHelper reset, sets fill and stroke styles, then applies
     * the codes in order: 4 makes the stroke fully transparent, 3 sets a butt cap, 1 sets a miter
     * join, 2 sets a miter limit of 4 × scale, and 0 sets the fill to black. Unknown codes are
     * skipped. With no codes, only the reset and styles apply. Code 2 reads the static scale, so
     * draw must set scale before this runs.
     */
    public static void setPaintOptions(Integer... paintOptions) {
        Paint fillPaint = MoonIcon.fillPaint;
        fillPaint.reset();
        Paint strokePaint = MoonIcon.strokePaint;
        PaintHelper.resetPaints(strokePaint, fillPaint, true, true);
        fillPaint.setStyle(Paint.Style.FILL);
        strokePaint.setStyle(Paint.Style.STROKE);
        for (int option : paintOptions) {
            switch (option) {
                case 4: // Set StrokePaint Transparent
                    strokePaint.setColor(Color.argb(0, 0, 0, 0));
                    break;

                case 3: // Butt Stroke Cap
                    strokePaint.setStrokeCap(Paint.Cap.BUTT);
                    break;

                case 1: // Miter Stroke Join
                    strokePaint.setStrokeJoin(Paint.Join.MITER);
                    break;

                case 2:
                    // Reads the static scale at call time, so with scale 0.5 the limit is 2.
                    strokePaint.setStrokeMiter(scale * 4f);
                    break;

                case 0:
                    fillPaint.setColor(Color.parseColor("#000000"));
                    break;

                default:
                    break;
            }
        }
    }

    /**
     * Static, so every MoonIcon instance and every draw call work on these same objects, and each
     * draw overwrites them.
     */
    public static final Matrix matrix = new Matrix();
    public static final Paint fillPaint = new Paint();
    public static final Paint strokePaint = new Paint();
    public static final Path path = new Path();
    /**
     * The smaller of the width and height ratios to 512, written by draw and read by code 2 in
     * setPaintOptions.
     */
    public static float scale;

    public MoonIcon() {
    }

    @Override
    public final void draw(Canvas canvas, float originalWidth, float originalHeight, float targetWidth, float targetHeight, boolean usePorterDuffXfermode) {
        float scaleX = originalWidth / 512f;
        float scaleY = originalHeight / 512f;
        // Takes the smaller ratio so the 512 square fits both sides without distortion, e.g. width
        // 256 and height 1024 give 0.5 and 2, so scale is 0.5 and the icon spans 256 × 256.
        scale = scaleX < scaleY ? scaleX : scaleY;

        setPaintOptions();

        canvas.save();
        // The offset is computed from the original size, the scaled 512 box, 2.0f and the target
        // size on each axis.
        canvas.translate(LayoutUtils.centerOffset(originalWidth, 512f * scale, 2.0f, targetWidth), LayoutUtils.centerOffset(originalHeight, 512f * scale, 2.0f, targetHeight));

        final Matrix matrix = MoonIcon.matrix;
        matrix.reset();
        // The path coordinates are scaled by this matrix. The canvas scale below is applied on top
        // of it.
        matrix.setScale(scale, scale);

        {
            canvas.save();

            final Paint strokePaint = MoonIcon.strokePaint;
            strokePaint.setColor(Color.argb(0, 0, 0, 0));
            strokePaint.setStrokeCap(Paint.Cap.BUTT);
            strokePaint.setStrokeJoin(Paint.Join.MITER);
            strokePaint.setStrokeMiter(scale * 4f);
            // The path coordinates reach about 878 on x, and 878.43 × 0.58 ≈ 509.5, which keeps
            // the shape inside the 512 box.
            canvas.scale(0.58f, 0.58f);

            {
                canvas.save();
                {
                    canvas.save();
                    canvas.save();

                    {
                        final Paint fillPaint = MoonIcon.fillPaint;
                        fillPaint.setColor(Color.parseColor("#000000"));

                        final Path path = MoonIcon.path;
                        // The Path is shared and static, so it must be cleared before each new
                        // shape.
                        path.reset();
                        path.moveTo(447.02F, 0.0F);
                        path.cubicTo(447.52F, 6.5F, 447.72F, 13.0F, 447.72F, 19.5F);
                        path.cubicTo(447.72F, 88.9F, 420.72F, 154.1F, 371.63F, 203.2F);
                        path.lineTo(293.52F, 281.3F);
                        path.cubicTo(252.92F, 321.9F, 230.62F, 375.8F, 230.62F, 433.2F);
                        path.cubicTo(230.62F, 490.6F, 252.92F, 544.5F, 293.52F, 585.1F);
                        path.cubicTo(334.13F, 625.7F, 388.02F, 648.0F, 445.43F, 648.0F);
                        path.cubicTo(502.82F, 648.0F, 556.73F, 625.7F, 597.32F, 585.1F);
                        path.lineTo(675.43F, 507.0F);
                        path.cubicTo(724.53F, 457.9F, 789.73F, 430.9F, 859.13F, 430.9F);
                        path.cubicTo(865.63F, 430.9F, 872.02F, 431.1F, 878.43F, 431.6F);
                        path.cubicTo(876.53F, 321.7F, 833.73F, 212.5F, 749.82F, 128.6F);
                        path.cubicTo(666.02F, 44.8F, 556.83F, 2.0F, 447.02F, 0.0F);
                        // Maps the design coordinates to pixels by multiplying them by scale.
                        path.transform(matrix);

                        // The transfer mode is set again for each part because setPaintOptions
                        // calls Paint.reset, which clears any transfer mode set earlier.
                        if (usePorterDuffXfermode) {
                            fillPaint.setXfermode(xfermode);
                            strokePaint.setXfermode(xfermode);
                        }

                        // In outline mode only the stroke is drawn, using the inherited colour and
                        // width. Otherwise the fill is drawn first and then the stroke, which is
                        // still the alpha-0 colour set above.
                        if (outlineMode) {
                            strokePaint.setColor(outlineColor);
                            strokePaint.setStrokeWidth(outlineWidth);
                            canvas.drawPath(path, strokePaint);
                        } else {
                            canvas.drawPath(path, fillPaint);
                            canvas.drawPath(path, strokePaint);
                        }

                        canvas.restore();
                        // Rebuilds the stroke settings after the reset but leaves out code 0. The
                        // next block passes its colour string and fillPaint to
                        // PaintHelper.beginPath instead.
                        setPaintOptions(4, 3, 1, 2);
                    }

                    {
                        PaintHelper.beginPath("#000000", fillPaint, canvas, path);

                        path.moveTo(707.23F, 538.8F);
                        path.lineTo(629.13F, 616.9F);
                        path.cubicTo(580.02F, 666.0F, 514.83F, 693.0F, 445.43F, 693.0F);
                        path.cubicTo(376.02F, 693.0F, 310.82F, 666.0F, 261.73F, 616.9F);
                        path.cubicTo(212.63F, 567.8F, 185.63F, 502.6F, 185.63F, 433.2F);
                        path.cubicTo(185.63F, 363.8F, 212.63F, 298.6F, 261.73F, 249.5F);
                        path.lineTo(339.83F, 171.4F);
                        path.cubicTo(380.43F, 130.8F, 402.73F, 76.9F, 402.73F, 19.5F);
                        path.cubicTo(402.73F, 13.5F, 402.43F, 7.5F, 401.93F, 1.5F);
                        path.cubicTo(302.23F, 9.9F, 204.83F, 52.3F, 128.63F, 128.6F);
                        path.cubicTo(-42.88F, 300.1F, -42.88F, 578.2F, 128.63F, 749.8F);
                        path.cubicTo(300.13F, 921.3F, 578.23F, 921.3F, 749.83F, 749.8F);
                        path.cubicTo(826.03F, 673.6F, 868.43F, 576.3F, 876.93F, 476.6F);
                        path.cubicTo(871.03F, 476.1F, 865.13F, 475.9F, 859.13F, 475.9F);
                        path.cubicTo(801.73F, 475.9F, 747.73F, 498.2F, 707.23F, 538.8F);
                        path.transform(matrix);

                        if (usePorterDuffXfermode) {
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
                        // Unlike the earlier call, this one includes 0, so the fill is black again
                        // after the reset.
                        setPaintOptions(4, 3, 1, 2, 0);
                    }
                }
            }
            canvas.restore();
        }

        setPaintOptions(4, 3, 1, 2);
        // Each helper's return value is passed in as the first option code. The helper therefore
        // runs before setPaintOptions resets the paints, and codes 3, 1, 2 and 0 are applied
        // afterwards.
        setPaintOptions(PaintHelper.beginFill("#000000", fillPaint, canvas, 4), 3, 1, 2);
        setPaintOptions(PaintHelper.beginFillGroup("#000000", fillPaint, canvas, 4), 3, 1, 2, 0);
        setPaintOptions(PaintHelper.restoreStep(canvas, 4), 3, 1, 2, 0);
        setPaintOptions(PaintHelper.restoreStep(canvas, 4), 3, 1, 2, 0);
        setPaintOptions(PaintHelper.restoreStep(canvas, 4), 3, 1, 2, 0);
        setPaintOptions(PaintHelper.restoreStep(canvas, 4), 3, 1, 2, 0);
        setPaintOptions(PaintHelper.restoreStep(canvas, 4), 3, 1, 2, 0);
        setPaintOptions(PaintHelper.restoreStep(canvas, 4), 3, 1, 2, 0);
        setPaintOptions(PaintHelper.restoreStep(canvas, 4), 3, 1, 2, 0);
        setPaintOptions(PaintHelper.restoreStep(canvas, 4), 3, 1, 2, 0);
        setPaintOptions(PaintHelper.restoreStep(canvas, 4), 3, 1, 2, 0);
        setPaintOptions(PaintHelper.restoreStep(canvas, 4), 3, 1, 2, 0);
        setPaintOptions(PaintHelper.restoreStep(canvas, 4), 3, 1, 2, 0);
        setPaintOptions(PaintHelper.restoreStep(canvas, 4), 3, 1, 2, 0);
        setPaintOptions(PaintHelper.restoreStep(canvas, 4), 3, 1, 2, 0);
        setPaintOptions(PaintHelper.restoreStep(canvas, 4), 3, 1, 2, 0);
        canvas.restore();

        // Leaves both paints with only their reset state and styles.
        setPaintOptions();

        canvas.restore();
    }

    @Override
    public final void drawOutline(Canvas canvas, float targetOriginX, float targetOriginY, float targetWidth, float targetHeight) {
        // The flag is cleared only if draw returns normally. If draw throws, outline mode stays
        // on.
        outlineMode = true;
        draw(canvas, targetOriginX, targetOriginY, targetWidth, targetHeight, false);
        outlineMode = false;
    }

}
