/*
 * Draws a flower icon on an Android Canvas: eight petals set around a round center. Its
 * coordinates span about 579 units and are fitted into a 512-unit square scaled to the given size.
 * draw sets the shared scale and centering, then builds each shape in turn in the shared Path.
 * Each shape is mapped through the scale Matrix and painted with the two shared Paints, which
 * setupPaints resets between shapes from numeric property codes. drawOutline runs the same routine
 * with the inherited outlineMode flag set, so filled and outline icons use identical geometry.
 */
package app.icons2;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import drawing.PaintHelper;
import layout.LayoutUtils;

public final class FlowerIcon extends Icon {

    /**
     * Written by draw and read by setupPaints when code 2 sets the miter limit; being static, it
     * keeps the value from the most recent draw of any FlowerIcon.
     */
    public static float scale;
    /**
     * These static objects are shared by every FlowerIcon and overwritten on each draw, so draws
     * of this class must not overlap.
     */
    public static final Matrix matrix = new Matrix();
    public static final Paint fillPaint = new Paint();
    public static final Paint strokePaint = new Paint();
    public static final Path path = new Path();

    /**
     * Starts from a reset fillPaint and PaintHelper.preparePaints, sets fill and stroke styles,
     * then applies codes in order. The codes are: 0 black fill, 1 miter join, 2 miter limit of
     * scale * 4, 3 butt cap, 4 transparent stroke. Any other value is ignored by the switch, and a
     * null element fails on unboxing to int. An empty call leaves only the reset state. For
     * example, at scale 0.5 the codes 4, 3, 1, 2, 0 give a black fill and an invisible stroke with
     * miter limit 2.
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

        // Uses the smaller ratio so the square fits both sides: width 256 and height 512 give
        // min(0.5, 1) = 0.5, a 256-pixel icon with the spare height handled by the vertical
        // offset.
        scale = Math.min(width / 512, height / 512);
        setupPaints();
        canvas.save();
        // The scaled square size, 512 * scale, is handed to LayoutUtils.centerOffset with each
        // dimension and the caller's offset.
        canvas.translate(LayoutUtils.centerOffset(width, 512 * scale, 2, offsetX), LayoutUtils.centerOffset(height, 512 * scale, 2, offsetY));
        matrix.reset();
        // Scaling goes through this matrix applied to each path, not through the canvas, so stroke
        // widths on the paints are not multiplied by scale.
        matrix.setScale(scale, scale);
        canvas.save();
        strokePaint.setColor(Color.argb(0, 0, 0, 0));
        strokePaint.setStrokeCap(Paint.Cap.BUTT);
        strokePaint.setStrokeJoin(Paint.Join.MITER);
        strokePaint.setStrokeMiter(scale * 4);
        // The petals reach x and y = 579.31; 579.31 * 0.88 is about 509.8, which brings the whole
        // flower inside the 512-unit square.
        canvas.scale(0.88F, 0.88F);
        canvas.save();
        canvas.save();
        canvas.save();
        // Only the first shape gets its black fill set directly; later shapes get it from
        // setupPaints code 0 or a PaintHelper call.
        fillPaint.setColor(Color.parseColor("#000000"));
        path.reset();
        // Top petal.
        path.moveTo(289.65F, 109.2F);
        path.cubicTo(311.33F, 109.2F, 332.12F, 113.05F, 351.38F, 120.08F);
        path.cubicTo(352.34F, 102.35F, 349.91F, 70.25F, 323.49F, 50.66F);
        path.cubicTo(285.53F, 22.52F, 312.76F, 0.0F, 312.76F, 0.0F);
        path.cubicTo(312.76F, 0.0F, 242.74F, 14.96F, 252.21F, 113.13F);
        path.cubicTo(264.29F, 110.57F, 276.81F, 109.2F, 289.65F, 109.2F);
        path.transform(matrix);
        if (test) {
            fillPaint.setXfermode(xfermode);
            strokePaint.setXfermode(xfermode);
        }
        // Outline mode draws just the stroke in outlineColor and outlineWidth; otherwise the fill
        // is drawn, then the stroke, whose color has zero alpha after code 4.
        if (outlineMode) {
            strokePaint.setColor(outlineColor);
            strokePaint.setStrokeWidth(outlineWidth);
            canvas.drawPath(path, strokePaint);
        } else {
            canvas.drawPath(path, fillPaint);
            canvas.drawPath(path, strokePaint);
        }
        canvas.restore();
        // Right petal.
        setupPaints(4, 3, 1, 2);
        PaintHelper.startFilledPath("#000000", fillPaint, canvas, path);
        // The petal's base edge reaches x = 470.11, again 16.3 units beyond the disc's right edge
        // at 453.79, matching the gap above the top petal.
        path.moveTo(528.65F, 255.82F);
        path.cubicTo(509.06F, 229.4F, 476.95F, 226.96F, 459.22F, 227.92F);
        path.cubicTo(466.26F, 247.19F, 470.11F, 267.98F, 470.11F, 289.65F);
        path.cubicTo(470.11F, 302.49F, 468.74F, 315.01F, 466.17F, 327.1F);
        path.cubicTo(564.35F, 336.57F, 579.3F, 266.54F, 579.3F, 266.54F);
        path.cubicTo(579.3F, 266.54F, 556.79F, 293.78F, 528.65F, 255.82F);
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
        // Bottom petal.
        setupPaints(4, 3, 1, 2, 0);
        // The bottom petal is the top petal turned 180 degrees about (289.655, 289.655): the top
        // tip (312.76, 0) maps to (579.31 - 312.76, 579.31 - 0) = (266.55, 579.31).
        PaintHelper.startPath(canvas, path, 266.55F, 579.31F);
        path.cubicTo(266.55F, 579.31F, 336.57F, 564.35F, 327.1F, 466.18F);
        path.cubicTo(315.02F, 468.74F, 302.5F, 470.11F, 289.66F, 470.11F);
        path.cubicTo(267.98F, 470.11F, 247.19F, 466.26F, 227.93F, 459.23F);
        path.cubicTo(226.97F, 476.96F, 229.4F, 509.06F, 255.82F, 528.65F);
        path.cubicTo(293.78F, 556.79F, 266.55F, 579.31F, 266.55F, 579.31F);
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
        // Left petal.
        setupPaints(4, 3, 1, 2, 0);
        // Point reflection of the right petal in the same way: its tip (579.3, 266.54) maps to
        // about (0, 312.76).
        PaintHelper.startPath(canvas, path, 50.66F, 323.5F);
        path.cubicTo(70.25F, 349.91F, 102.36F, 352.35F, 120.09F, 351.39F);
        path.cubicTo(113.05F, 332.12F, 109.21F, 311.33F, 109.21F, 289.66F);
        path.cubicTo(109.21F, 276.82F, 110.58F, 264.3F, 113.14F, 252.21F);
        path.cubicTo(14.96F, 242.74F, 0.0F, 312.76F, 0.0F, 312.76F);
        path.cubicTo(0.0F, 312.76F, 22.52F, 285.53F, 50.66F, 323.5F);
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
        // Upper right petal.
        setupPaints(4, 3, 1, 2, 0);
        // The base of this diagonal petal runs from (365.87, 126.14) to (440.88, 191.37). The
        // start point here is about 180.4 units from the center (dx 151.23, dy -98.28), about the
        // same radius as the top petal's base, so the gap to the disc stays even.
        PaintHelper.startPath(canvas, path, 440.88F, 191.37F);
        path.cubicTo(517.1F, 128.63F, 478.13F, 68.5F, 478.13F, 68.5F);
        path.cubicTo(478.13F, 68.5F, 481.47F, 103.68F, 434.72F, 96.73F);
        path.cubicTo(402.16F, 91.89F, 377.72F, 112.93F, 365.87F, 126.14F);
        path.cubicTo(396.54F, 140.5F, 422.52F, 163.22F, 440.88F, 191.37F);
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
        // Upper left petal.
        setupPaints(4, 3, 1, 2, 0);
        // Mirror image of the upper right petal across x = 289.655, since 579.31 - 440.88 =
        // 138.43.
        PaintHelper.startPath(canvas, path, 138.43F, 191.37F);
        path.cubicTo(156.79F, 163.22F, 182.77F, 140.5F, 213.44F, 126.14F);
        path.cubicTo(201.6F, 112.93F, 177.15F, 91.89F, 144.59F, 96.73F);
        path.cubicTo(97.84F, 103.68F, 101.18F, 68.5F, 101.18F, 68.5F);
        path.cubicTo(101.18F, 68.5F, 62.22F, 128.63F, 138.43F, 191.37F);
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
        // Lower left petal.
        setupPaints(4, 3, 1, 2, 0);
        // Mirror image of the upper left petal across y = 289.655: its corner at y = 191.37
        // reappears at 579.31 - 191.37 = 387.94.
        PaintHelper.startPath(canvas, path, 144.59F, 482.57F);
        path.cubicTo(177.15F, 487.41F, 201.6F, 466.38F, 213.44F, 453.17F);
        path.cubicTo(182.77F, 438.82F, 156.79F, 416.09F, 138.43F, 387.94F);
        path.cubicTo(62.22F, 450.68F, 101.18F, 510.81F, 101.18F, 510.81F);
        path.cubicTo(101.18F, 510.81F, 97.84F, 475.63F, 144.59F, 482.57F);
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
        // Lower right petal.
        setupPaints(4, 3, 1, 2, 0);
        // Mirrors the upper right petal vertically, so its start corner (440.88, 387.94) matches
        // the lower left petal's corner at x = 138.43.
        PaintHelper.startPath(canvas, path, 440.88F, 387.94F);
        path.cubicTo(422.52F, 416.09F, 396.54F, 438.82F, 365.87F, 453.17F);
        path.cubicTo(377.71F, 466.38F, 402.16F, 487.41F, 434.72F, 482.57F);
        path.cubicTo(481.47F, 475.63F, 478.13F, 510.81F, 478.13F, 510.81F);
        path.cubicTo(478.13F, 510.81F, 517.1F, 450.69F, 440.88F, 387.94F);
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
        // Center.
        setupPaints(4, 3, 1, 2, 0);
        // The center disc is a closed loop of 20 cubic segments from (427.9, 378.08) back to the
        // same point. It is centered on (289.66, 289.66) with radius about 164.1 (453.79 -
        // 289.66), so it sits inside the petal bases with an even gap all round.
        PaintHelper.startPath(canvas, path, 427.9F, 378.08F);
        path.cubicTo(438.19F, 362.04F, 445.76F, 344.1F, 449.96F, 324.89F);
        path.cubicTo(452.44F, 313.53F, 453.79F, 301.75F, 453.79F, 289.66F);
        path.cubicTo(453.79F, 272.73F, 451.22F, 256.4F, 446.47F, 241.04F);
        path.cubicTo(442.07F, 226.84F, 435.76F, 213.49F, 427.9F, 201.23F);
        path.cubicTo(412.63F, 177.4F, 391.39F, 157.78F, 366.26F, 144.49F);
        path.cubicTo(357.37F, 139.8F, 348.02F, 135.87F, 338.27F, 132.85F);
        path.cubicTo(322.91F, 128.09F, 306.58F, 125.52F, 289.66F, 125.52F);
        path.cubicTo(277.56F, 125.52F, 265.78F, 126.87F, 254.42F, 129.35F);
        path.cubicTo(239.81F, 132.55F, 225.93F, 137.69F, 213.05F, 144.49F);
        path.cubicTo(187.92F, 157.78F, 166.68F, 177.4F, 151.41F, 201.23F);
        path.cubicTo(141.12F, 217.27F, 133.55F, 235.21F, 129.35F, 254.43F);
        path.cubicTo(126.87F, 265.78F, 125.52F, 277.56F, 125.52F, 289.66F);
        path.cubicTo(125.52F, 306.58F, 128.09F, 322.91F, 132.84F, 338.27F);
        path.cubicTo(137.24F, 352.47F, 143.55F, 365.82F, 151.41F, 378.08F);
        path.cubicTo(166.68F, 401.91F, 187.92F, 421.53F, 213.05F, 434.82F);
        path.cubicTo(221.94F, 439.51F, 231.29F, 443.45F, 241.04F, 446.47F);
        path.cubicTo(256.4F, 451.22F, 272.73F, 453.79F, 289.66F, 453.79F);
        path.cubicTo(301.75F, 453.79F, 313.54F, 452.44F, 324.89F, 449.96F);
        path.cubicTo(339.5F, 446.76F, 353.38F, 441.62F, 366.26F, 434.82F);
        path.cubicTo(391.39F, 421.53F, 412.63F, 401.91F, 427.9F, 378.08F);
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
        // Each following call passes a PaintHelper return value as setupPaints's first code, so it
        // goes through the same switch as the literal codes 3, 1, 2 and 0 after it.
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
        // Leaves the shared paints in their reset base state for whatever draws next.
        setupPaints();
        canvas.restore();
    }

    /**
     * Turns outlineMode on for exactly one draw, with test forced to false so no xfermode is set,
     * and then turns it off so later draw calls fill again.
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
