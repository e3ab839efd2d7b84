/*
 * Draws a fixed vector icon onto an Android Canvas, fitted to a 512-unit square and placed with
 * LayoutUtils.centerOffset. The icon has two shapes: a shape of straight edges and curved corners,
 * and a rounded rectangle with a circular subpath inside it. draw computes a uniform scale and
 * stores it statically, then fills the shared static Path with each shape in turn. Each shape is
 * transformed by the static Matrix and painted with the two static Paints, which setPaintOptions
 * rebuilds from option codes between steps. drawOutline reuses draw with the inherited outline
 * flag set, so only strokes are drawn in the outline colour and width.
 */
package app.icons2;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import q4.PaintHelper;
import w0.LayoutUtils;

public final class StarIcon3 extends Icon {

    /**
     * Resets both paints and sets their styles, then applies the codes in the given order: 4
     * transparent stroke, 3 butt cap, 1 miter join, 2 miter limit of 4 × scale, 0 black fill.
     * Other values do nothing. Because code 2 uses the static scale, call this only after draw has
     * updated scale.
     */
    public static void setPaintOptions(Integer... paintOptions) {
        Paint fillPaint = StarIcon3.fillPaint;
        fillPaint.reset();
        Paint strokePaint = StarIcon3.strokePaint;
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
     * These objects are shared by all instances and are overwritten on every draw.
     */
    public static final Matrix matrix = new Matrix();
    public static final Paint fillPaint = new Paint();
    public static final Paint strokePaint = new Paint();
    public static final Path path = new Path();
    /**
     * Set by draw to min(width/512, height/512) and used for the matrix and the miter limit.
     */
    public static float scale;

    public StarIcon3() {
    }

    @Override
    public final void draw(Canvas canvas, float originalWidth, float originalHeight, float targetWidth, float targetHeight, boolean usePorterDuffXfermode) {
        float scaleX = originalWidth / 512f;
        float scaleY = originalHeight / 512f;
        // For example, a width of 300 and a height of 600 give 0.586 and 1.172, so scale is 0.586
        // and the icon occupies about 300 × 300 pixels.
        scale = scaleX < scaleY ? scaleX : scaleY;

        setPaintOptions();

        canvas.save();
        // Each axis gets an offset computed from its original size, the scaled 512 box, 2.0f and
        // its target size.
        canvas.translate(LayoutUtils.centerOffset(originalWidth, 512f * scale, 2.0f, targetWidth), LayoutUtils.centerOffset(originalHeight, 512f * scale, 2.0f, targetHeight));

        final Matrix matrix = StarIcon3.matrix;
        matrix.reset();
        matrix.setScale(scale, scale);

        {
            canvas.save();

            final Paint strokePaint = StarIcon3.strokePaint;
            strokePaint.setColor(Color.argb(0, 0, 0, 0));
            strokePaint.setStrokeCap(Paint.Cap.BUTT);
            strokePaint.setStrokeJoin(Paint.Join.MITER);
            strokePaint.setStrokeMiter(scale * 4f);
            // The design coordinates run to about 309 × 318, and 317.75 × 1.61 ≈ 511.6, so the
            // enlarged shapes still fit inside the 512 box.
            canvas.scale(1.61f, 1.61f);

            {
                canvas.save();
                {
                    canvas.save();

                    {
                        final Paint fillPaint = StarIcon3.fillPaint;
                        fillPaint.setColor(Color.parseColor("#000000"));

                        final Path path = StarIcon3.path;
                        // PaintHelper.startPath receives the shared path together with the first
                        // two coordinate pairs. The cubic and line segments that follow continue
                        // from there.
                        PaintHelper.startPath(path, 190.86F, 114.49F, 170.32F, 72.87F);
                        path.cubicTo(168.17F, 68.52F, 163.73F, 65.76F, 158.88F, 65.76F);
                        path.cubicTo(154.02F, 65.76F, 149.58F, 68.52F, 147.43F, 72.87F);
                        path.lineTo(126.89F, 114.49F);
                        path.lineTo(80.96F, 121.17F);
                        path.cubicTo(76.16F, 121.86F, 72.16F, 125.23F, 70.66F, 129.85F);
                        path.cubicTo(69.16F, 134.47F, 70.41F, 139.54F, 73.89F, 142.93F);
                        path.lineTo(107.13F, 175.33F);
                        path.lineTo(99.28F, 221.07F);
                        path.cubicTo(98.46F, 225.86F, 100.43F, 230.7F, 104.36F, 233.55F);
                        path.cubicTo(108.29F, 236.41F, 113.5F, 236.79F, 117.8F, 234.53F);
                        path.lineTo(158.88F, 212.93F);
                        path.lineTo(199.96F, 234.53F);
                        path.cubicTo(201.82F, 235.51F, 203.86F, 235.99F, 205.89F, 235.99F);
                        path.cubicTo(208.54F, 235.99F, 211.17F, 235.17F, 213.4F, 233.55F);
                        path.cubicTo(217.33F, 230.7F, 219.29F, 225.86F, 218.47F, 221.07F);
                        path.lineTo(210.63F, 175.33F);
                        path.lineTo(243.86F, 142.93F);
                        path.cubicTo(247.34F, 139.54F, 248.59F, 134.47F, 247.09F, 129.85F);
                        path.cubicTo(245.59F, 125.23F, 241.6F, 121.86F, 236.79F, 121.17F);
                        path.lineTo(190.86F, 114.49F);
                        // Converts the design units to pixels with the scale-only matrix. The 1.61
                        // canvas scale then applies at draw time.
                        path.transform(matrix);

                        // Paint.reset in setPaintOptions clears the transfer mode, so it has to be
                        // applied again before each shape.
                        if (usePorterDuffXfermode) {
                            fillPaint.setXfermode(xfermode);
                            strokePaint.setXfermode(xfermode);
                        }

                        // Outline mode strokes the shape with the inherited outline colour and
                        // width. Normal mode draws the fill and then the stroke, whose colour has
                        // alpha 0.
                        if (outlineMode) {
                            strokePaint.setColor(outlineColor);
                            strokePaint.setStrokeWidth(outlineWidth);
                            canvas.drawPath(path, strokePaint);
                        } else {
                            canvas.drawPath(path, fillPaint);
                            canvas.drawPath(path, strokePaint);
                        }

                        canvas.restore();
                        // Restores the stroke settings but leaves out the fill colour, because the
                        // next block hands "#000000" and fillPaint to PaintHelper.beginPath.
                        setPaintOptions(4, 3, 1, 2);
                    }

                    {
                        PaintHelper.beginPath("#000000", fillPaint, canvas, path);

                        // The first subpath traces the rounded rectangle from its top-right
                        // corner, going left along the top and then down.
                        path.moveTo(286.53F, 0.0F);
                        path.lineTo(31.23F, 0.0F);
                        path.cubicTo(18.68F, 0.0F, 8.52F, 10.17F, 8.52F, 22.71F);
                        path.lineTo(8.52F, 295.05F);
                        path.cubicTo(8.52F, 307.59F, 18.69F, 317.75F, 31.23F, 317.75F);
                        path.lineTo(286.53F, 317.75F);
                        path.cubicTo(299.07F, 317.75F, 309.23F, 307.59F, 309.23F, 295.05F);
                        path.lineTo(309.23F, 22.71F);
                        path.cubicTo(309.23F, 10.17F, 299.07F, 0.0F, 286.53F, 0.0F);

                        // The second subpath is a circle of radius about 115.8 around (158.88,
                        // 158.88). It runs bottom, left, top, right, which is opposite to the
                        // rectangle's direction, so under non-zero winding the circle stays
                        // unfilled.
                        path.moveTo(158.88F, 274.65F);
                        path.cubicTo(94.89F, 274.65F, 43.11F, 222.87F, 43.11F, 158.88F);
                        path.cubicTo(43.11F, 94.89F, 94.88F, 43.11F, 158.88F, 43.11F);
                        path.cubicTo(222.86F, 43.11F, 274.65F, 94.89F, 274.65F, 158.88F);
                        path.cubicTo(274.65F, 222.86F, 222.87F, 274.65F, 158.88F, 274.65F);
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
                        // Code 0 is included here so the fill returns to black after the reset.
                        setPaintOptions(4, 3, 1, 2, 0);
                    }
                }
            }
            canvas.restore();
        }

        setPaintOptions(4, 3, 1, 2);
        // Each helper result is used as the leading option code, so the helper runs before the
        // paint reset, and codes 3, 1, 2 and 0 are applied afterwards.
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

        // Returns both paints to their bare reset state with only the fill and stroke styles set.
        setPaintOptions();

        canvas.restore();
    }

    @Override
    public final void drawOutline(Canvas canvas, float targetOriginX, float targetOriginY, float targetWidth, float targetHeight) {
        // Only the flag is changed and the transfer mode is turned off. If draw throws,
        // outlineMode is left true.
        outlineMode = true;
        draw(canvas, targetOriginX, targetOriginY, targetWidth, targetHeight, false);
        outlineMode = false;
    }

}
