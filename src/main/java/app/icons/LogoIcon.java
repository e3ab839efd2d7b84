/*
 * Draws a logo into a Canvas as nine vector shapes whose coordinates lie inside a 512 by 512
 * design square. draw derives one uniform scale from the available size and offsets the canvas. It
 * then reuses a single static Path, Matrix and pair of Paints for every shape: each shape is
 * traced, mapped through the matrix, then painted either as fill plus stroke or, in outline mode,
 * as stroke only. configurePaints rebuilds the paints between shapes from numbered flags and reads
 * the static scale, so it only yields the intended miter limit once draw has set scale.
 * drawOutline runs the same drawing with outlineMode switched on.
 */
package app.icons;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuffXfermode;
import app.icons2.Icon;
import q4.PaintHelper;
import w0.LayoutUtils;

/**
 * Every field is static, so all instances share one matrix, two paints, one path and one scale;
 * draw overwrites each of them before use rather than relying on values left by an earlier call.
 */
public final class LogoIcon extends Icon {
    /**
     * Reset at the start of every draw and then handed to PaintHelper.applyScale; each finished
     * path is transformed by it in place.
     */
    public static final Matrix transformMatrix = new Matrix();
    /**
     * Carries FILL style; its colour becomes opaque black through flag 0, or through the explicit
     * setColor made before the first shape.
     */
    public static final Paint fillPaint = new Paint();
    /**
     * Carries STROKE style; flag 4 gives it a colour with zero alpha, so outside outline mode its
     * stroke pass adds no colour of its own even though drawPath is still called with it.
     */
    public static final Paint strokePaint = new Paint();
    /**
     * One path reused for all nine shapes; after transform it holds canvas-space coordinates, not
     * design-square ones.
     */
    public static final Path path = new Path();
    /**
     * Smaller of the two axis ratios from the most recent draw; configurePaints multiplies it into
     * the miter limit, so calling that method before any draw gives a limit of 0.
     */
    public static float scale;

    // Resets both paints, then applies each style flag in order.
    public static void configurePaints(Integer... paintFlags) {
        // Paint.reset returns every fill setting to its default, including any xfermode, which is
        // why draw sets the xfermode again for each shape.
        fillPaint.reset();
        PaintHelper.resetPaints(strokePaint, fillPaint, true, true);
        fillPaint.setStyle(Paint.Style.FILL);
        strokePaint.setStyle(Paint.Style.STROKE);

        // Flags run left to right, so a later flag wins if two touch the same setting; with no
        // arguments the loop is skipped and only the resets and the two styles apply. Each Integer
        // is unboxed to int, so a null element throws NullPointerException.
        for (int paintFlag : paintFlags) {
            switch (paintFlag) {
                case 0: fillPaint.setColor(Color.parseColor("#" + "000000")); break;
                case 1: strokePaint.setStrokeJoin(Paint.Join.MITER); break;
                // The miter limit tracks the current scale: at scale 1.5 it becomes 6.
                case 2: strokePaint.setStrokeMiter(4.0F * scale); break;
                case 3: strokePaint.setStrokeCap(Paint.Cap.BUTT); break;
                case 4: strokePaint.setColor(Color.argb(0, 0, 0, 0)); break;
                // Values outside 0 to 4 are ignored, so a flag returned by a helper that falls
                // outside that range changes nothing.
                default: break;
            }
        }
    }

    /**
     * Works in two phases: first it fits the 512 design square into the given box and positions
     * the canvas, then it draws the nine shapes one by one, each followed by a canvas restore and
     * a configurePaints call that readies the paints for the next. isClipPath only decides whether
     * the inherited xfermode is put on both paints before each shape is painted.
     */
    @Override
    public final void draw(Canvas canvas, float availableWidth, float availableHeight, float left, float top, boolean isClipPath) {
        // Ratios of the available box to the 512 design size; for a 1024 by 768 box these are 2
        // and 1.5.
        final float scaleX = availableWidth / 512.0f;
        final float scaleY = availableHeight / 512.0f;
        // Taking the smaller ratio keeps the aspect ratio and fits the whole square inside the
        // box: the example gives scale 1.5 and a 768 by 768 drawing.
        scale = scaleX < scaleY ? scaleX : scaleY;
        // Must follow the scale assignment, since configurePaints reads scale; this first call
        // passes no flags.
        configurePaints();
        // Saved before the translation so that restoring to this level undoes the translation
        // along with everything applied after it.
        canvas.save();
        final float contentWidth = 512.0f * scale;
        // The scaled drawing is square, so contentWidth serves as the content size on both axes.
        // The translation is issued before PaintHelper.applyScale runs, so its amounts are in the
        // canvas units current at this point.
        canvas.translate(LayoutUtils.centeredOffset(availableWidth, contentWidth, 2.0F, left), LayoutUtils.centeredOffset(availableHeight, contentWidth, 2.0F, top));
        final Matrix compositeTransform = transformMatrix;
        // Cleared first because the matrix is static and would otherwise carry the previous draw's
        // transform into this one.
        compositeTransform.reset();
        // Receives the scale, a further 1.22 factor, the freshly reset matrix and the canvas;
        // paths are mapped through the matrix only afterwards, so this call has to come before the
        // first path.transform.
        PaintHelper.applyScale(scale, 1.22F, compositeTransform, canvas);
        // These four calls set by hand what flags 4, 3, 1 and 2 set through configurePaints, since
        // the first shape is drawn without a flagged configurePaints call before it.
        strokePaint.setColor(Color.argb(0, 0, 0, 0));
        strokePaint.setStrokeCap(Paint.Cap.BUTT);
        strokePaint.setStrokeJoin(Paint.Join.MITER);
        strokePaint.setStrokeMiter(4.0F * scale);
        // Each restore below pops the most recent saved state, so adding or removing a save or a
        // restore anywhere in this method changes which canvas state every later shape is drawn
        // in.
        canvas.save();
        canvas.save();
        canvas.save();
        // Opaque black, the same colour flag 0 sets for later shapes.
        fillPaint.setColor(Color.parseColor("#" + "000000"));
        PaintHelper.startPath(path, 54.73F, 134.58F, 55.13F, 137.52F);
        path.cubicTo(61.08F, 145.31F, 74.52F, 160.79F, 97.61F, 176.85F);
        path.lineTo(102.11F, 175.5F);
        path.cubicTo(109.81F, 156.23F, 123.58F, 128.08F, 135.0F, 111.55F);
        path.lineTo(135.06F, 111.46F);
        path.cubicTo(177.93F, 44.35F, 232.95F, 22.33F, 271.55F, 15.66F);
        path.lineTo(271.98F, 9.86F);
        path.cubicTo(258.12F, 5.31F, 244.09F, 2.42F, 229.09F, 1.02F);
        path.cubicTo(223.12F, 0.46F, 217.71F, 0.0F, 212.03F, 0.0F);
        path.cubicTo(204.49F, 0.0F, 197.19F, 0.85F, 189.04F, 2.66F);
        path.cubicTo(163.79F, 8.29F, 139.98F, 22.49F, 114.13F, 47.34F);
        path.cubicTo(86.81F, 73.61F, 67.44F, 102.01F, 54.88F, 134.2F);
        path.lineTo(54.73F, 134.58F);
        // Maps the path from design-square coordinates through the shared matrix; drawing before
        // this step would use the unscaled design coordinates.
        path.transform(compositeTransform);
        // The inherited xfermode is read once and reused for every shape in this call.
        final PorterDuffXfermode clipXfermode = xfermode;
        // In clip mode both paints get the xfermode; it is set again for each shape because
        // configurePaints resets the fill paint in between.
        if (isClipPath) {
            fillPaint.setXfermode(clipXfermode);
            strokePaint.setXfermode(clipXfermode);
        }
        // Outline mode replaces the transparent stroke colour and default width with the inherited
        // outline settings and skips the fill, so only the edge of each shape is drawn.
        if (outlineMode) {
            strokePaint.setColor(outlineColor);
            strokePaint.setStrokeWidth(outlineWidth);
            canvas.drawPath(path, strokePaint);
        } else {
            // Fill first, then the stroke pass with the stroke paint as configured.
            canvas.drawPath(path, fillPaint);
            canvas.drawPath(path, strokePaint);
        }
        canvas.restore();
        // Rebuilds both paints for the second shape; flag 0 is left out here because the fill
        // colour string is handed to PaintHelper.beginFilledPath instead.
        configurePaints(4, 3, 1, 2);
        // Gets the black colour string, the fill paint, the canvas and the shared path; the
        // outline of the second shape is then traced from an explicit moveTo.
        PaintHelper.beginFilledPath("#" + "000000", fillPaint, canvas, path);
        path.moveTo(100.93F, 291.18F);
        path.cubicTo(125.69F, 299.73F, 152.19F, 304.06F, 179.69F, 304.06F);
        path.lineTo(179.69F, 304.06F);
        path.cubicTo(189.62F, 304.06F, 199.89F, 303.5F, 210.22F, 302.38F);
        path.cubicTo(217.54F, 301.6F, 224.76F, 300.38F, 232.41F, 299.09F);
        path.lineTo(234.12F, 298.8F);
        path.lineTo(236.58F, 295.35F);
        path.cubicTo(231.88F, 267.16F, 220.91F, 241.07F, 205.69F, 221.88F);
        path.lineTo(202.76F, 220.8F);
        path.cubicTo(201.88F, 220.97F, 200.99F, 221.15F, 200.22F, 221.29F);
        path.cubicTo(184.15F, 224.34F, 168.05F, 224.59F, 152.65F, 222.03F);
        path.cubicTo(103.84F, 213.89F, 64.09F, 188.15F, 34.51F, 145.52F);
        path.cubicTo(30.46F, 139.67F, 26.96F, 133.53F, 24.07F, 128.28F);
        path.lineTo(18.64F, 128.66F);
        path.cubicTo(7.32F, 158.11F, 2.22F, 191.64F, 2.01F, 203.04F);
        path.lineTo(2.48F, 204.7F);
        path.cubicTo(6.33F, 210.77F, 16.01F, 225.83F, 22.68F, 234.67F);
        path.cubicTo(42.67F, 261.15F, 69.0F, 280.17F, 100.93F, 291.18F);
        // Same transform, xfermode choice and paint sequence as the first shape; only the traced
        // outline differs, and the same pattern repeats for each of the remaining seven shapes.
        path.transform(compositeTransform);
        if (isClipPath) {
            fillPaint.setXfermode(clipXfermode);
            strokePaint.setXfermode(clipXfermode);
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
        // From here on the flag list adds 0, so each shape starts from freshly reset paints with a
        // black fill, a transparent butt-capped stroke with miter joins, and a miter limit of four
        // times scale.
        configurePaints(4, 3, 1, 2, 0);
        PaintHelper.beginPathAt(canvas, path, 43.46F, 112.19F);
        path.cubicTo(55.15F, 88.16F, 69.47F, 66.59F, 86.02F, 48.1F);
        path.lineTo(81.95F, 43.73F);
        path.cubicTo(64.95F, 56.81F, 49.9F, 72.79F, 37.22F, 91.21F);
        path.cubicTo(36.0F, 92.97F, 33.89F, 96.44F, 32.33F, 99.05F);
        path.lineTo(32.27F, 102.04F);
        path.cubicTo(34.17F, 105.46F, 36.15F, 108.94F, 38.17F, 112.39F);
        path.lineTo(43.46F, 112.19F);
        path.transform(compositeTransform);
        if (isClipPath) {
            fillPaint.setXfermode(clipXfermode);
            strokePaint.setXfermode(clipXfermode);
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
        configurePaints(4, 3, 1, 2, 0);
        PaintHelper.beginPathAt(canvas, path, 128.48F, 163.8F);
        path.cubicTo(125.53F, 170.55F, 123.01F, 177.42F, 120.33F, 184.69F);
        path.lineTo(119.73F, 186.33F);
        path.lineTo(121.5F, 190.18F);
        path.cubicTo(141.11F, 197.45F, 161.58F, 201.29F, 180.69F, 201.29F);
        path.cubicTo(187.55F, 201.29F, 194.26F, 200.8F, 200.62F, 199.84F);
        path.lineTo(203.01F, 197.83F);
        path.cubicTo(203.3F, 196.97F, 203.59F, 196.12F, 203.84F, 195.37F);
        path.cubicTo(209.19F, 179.87F, 216.92F, 165.85F, 226.82F, 153.72F);
        path.cubicTo(258.12F, 115.39F, 300.19F, 93.66F, 351.88F, 89.15F);
        path.cubicTo(356.24F, 88.77F, 360.87F, 88.59F, 366.46F, 88.59F);
        path.cubicTo(368.31F, 88.59F, 370.17F, 88.61F, 372.03F, 88.64F);
        path.lineTo(374.4F, 83.74F);
        path.cubicTo(354.46F, 59.29F, 327.88F, 38.22F, 318.08F, 32.38F);
        path.lineTo(316.41F, 31.96F);
        path.cubicTo(309.22F, 32.29F, 291.33F, 33.22F, 280.37F, 34.62F);
        path.cubicTo(247.46F, 38.82F, 217.88F, 52.23F, 192.47F, 74.48F);
        path.cubicTo(165.68F, 97.94F, 144.15F, 127.99F, 128.48F, 163.8F);
        // The final cubic ends at 128.48, 163.8, the same point given to PaintHelper.beginPathAt,
        // so this outline needs no closing lineTo.
        path.transform(compositeTransform);
        if (isClipPath) {
            fillPaint.setXfermode(clipXfermode);
            strokePaint.setXfermode(clipXfermode);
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
        configurePaints(4, 3, 1, 2, 0);
        PaintHelper.beginPathAt(canvas, path, 397.22F, 117.73F);
        path.cubicTo(396.3F, 115.79F, 394.35F, 112.23F, 392.87F, 109.57F);
        path.lineTo(390.3F, 108.03F);
        path.cubicTo(386.41F, 107.96F, 382.35F, 107.94F, 378.39F, 107.97F);
        path.lineTo(375.92F, 112.65F);
        path.cubicTo(390.9F, 134.78F, 402.42F, 157.96F, 410.17F, 181.54F);
        path.lineTo(413.03F, 180.88F);
        path.lineTo(413.04F, 183.6F);
        path.lineTo(413.04F, 180.88F);
        path.lineTo(415.99F, 180.2F);
        path.cubicTo(413.15F, 158.94F, 406.83F, 137.92F, 397.22F, 117.73F);
        path.transform(compositeTransform);
        if (isClipPath) {
            fillPaint.setXfermode(clipXfermode);
            strokePaint.setXfermode(clipXfermode);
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
        configurePaints(4, 3, 1, 2, 0);
        PaintHelper.beginPathAt(canvas, path, 187.3F, 402.49F);
        path.cubicTo(167.95F, 402.49F, 148.95F, 400.53F, 130.84F, 396.67F);
        path.lineTo(129.06F, 402.37F);
        path.cubicTo(148.87F, 410.64F, 170.22F, 415.78F, 192.52F, 417.65F);
        path.cubicTo(194.64F, 417.83F, 198.71F, 417.94F, 201.75F, 418.0F);
        path.lineTo(204.38F, 416.56F);
        path.cubicTo(205.76F, 414.28F, 207.94F, 410.64F, 210.44F, 406.29F);
        path.lineTo(207.64F, 401.8F);
        path.cubicTo(200.79F, 402.25F, 193.95F, 402.49F, 187.3F, 402.49F);
        path.transform(compositeTransform);
        if (isClipPath) {
            fillPaint.setXfermode(clipXfermode);
            strokePaint.setXfermode(clipXfermode);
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
        configurePaints(4, 3, 1, 2, 0);
        PaintHelper.beginPathAt(canvas, path, 351.18F, 111.58F);
        path.lineTo(350.88F, 111.21F);
        path.lineTo(348.15F, 110.1F);
        path.cubicTo(338.42F, 111.36F, 318.3F, 115.27F, 292.86F, 127.25F);
        path.lineTo(291.78F, 131.82F);
        path.cubicTo(304.62F, 148.12F, 322.12F, 174.12F, 330.74F, 192.27F);
        path.lineTo(330.78F, 192.37F);
        path.cubicTo(354.3F, 237.64F, 362.15F, 283.04F, 354.12F, 327.31F);
        path.cubicTo(352.18F, 337.97F, 349.34F, 348.42F, 345.66F, 358.37F);
        path.lineTo(350.47F, 361.64F);
        path.cubicTo(361.3F, 351.93F, 370.78F, 341.25F, 379.46F, 329.0F);
        path.cubicTo(387.54F, 317.59F, 393.2F, 308.96F, 398.05F, 293.48F);
        path.cubicTo(405.79F, 268.79F, 405.39F, 241.08F, 396.78F, 206.27F);
        path.cubicTo(387.67F, 169.48F, 372.76F, 138.51F, 351.18F, 111.58F);
        path.transform(compositeTransform);
        if (isClipPath) {
            fillPaint.setXfermode(clipXfermode);
            strokePaint.setXfermode(clipXfermode);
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
        configurePaints(4, 3, 1, 2, 0);
        PaintHelper.beginPathAt(canvas, path, 288.73F, 160.51F);
        path.cubicTo(284.37F, 154.59F, 279.68F, 148.97F, 274.7F, 143.01F);
        path.lineTo(273.6F, 141.68F);
        path.lineTo(269.37F, 141.29F);
        path.cubicTo(247.39F, 159.56F, 230.39F, 182.18F, 221.48F, 204.99F);
        path.lineTo(222.02F, 208.06F);
        path.cubicTo(222.62F, 208.74F, 223.21F, 209.42F, 223.73F, 210.01F);
        path.cubicTo(234.49F, 222.39F, 242.77F, 236.09F, 248.33F, 250.73F);
        path.cubicTo(265.9F, 296.99F, 263.69F, 344.3F, 241.77F, 391.33F);
        path.cubicTo(238.76F, 397.78F, 235.21F, 403.89F, 232.14F, 409.03F);
        path.lineTo(235.2F, 413.53F);
        path.cubicTo(266.35F, 408.47F, 297.88F, 395.98F, 307.83F, 390.42F);
        path.lineTo(309.03F, 389.17F);
        path.cubicTo(312.33F, 382.79F, 320.47F, 366.84F, 324.74F, 356.63F);
        path.cubicTo(337.54F, 326.02F, 340.7F, 293.7F, 334.13F, 260.57F);
        path.cubicTo(327.19F, 225.64F, 311.92F, 191.97F, 288.73F, 160.51F);
        path.transform(compositeTransform);
        if (isClipPath) {
            fillPaint.setXfermode(clipXfermode);
            strokePaint.setXfermode(clipXfermode);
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
        configurePaints(4, 3, 1, 2, 0);
        PaintHelper.beginPathAt(canvas, path, 233.47F, 319.48F);
        path.cubicTo(216.78F, 321.83F, 195.85F, 323.3F, 178.84F, 323.3F);
        path.cubicTo(172.34F, 323.3F, 166.55F, 323.08F, 161.63F, 322.66F);
        path.lineTo(161.52F, 322.65F);
        path.cubicTo(110.56F, 320.16F, 67.38F, 304.06F, 33.19F, 274.81F);
        path.cubicTo(24.97F, 267.78F, 17.38F, 260.05F, 10.64F, 251.86F);
        path.lineTo(5.38F, 254.37F);
        path.cubicTo(8.31F, 268.61F, 12.76F, 282.18F, 18.97F, 295.86F);
        path.cubicTo(24.76F, 308.59F, 29.36F, 317.82F, 40.28F, 329.81F);
        path.cubicTo(57.71F, 348.94F, 81.85F, 362.55F, 116.26F, 372.65F);
        path.cubicTo(140.61F, 379.8F, 164.71F, 383.42F, 187.88F, 383.42F);
        path.cubicTo(198.95F, 383.42F, 210.1F, 382.6F, 221.02F, 380.98F);
        path.lineTo(221.48F, 380.91F);
        path.lineTo(223.83F, 379.11F);
        path.cubicTo(227.64F, 370.07F, 234.4F, 350.73F, 236.87F, 322.71F);
        path.lineTo(233.47F, 319.48F);
        path.transform(compositeTransform);
        if (isClipPath) {
            fillPaint.setXfermode(clipXfermode);
            strokePaint.setXfermode(clipXfermode);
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
        configurePaints(4, 3, 1, 2, 0);
        // Pops one more saved level once all nine shapes are drawn.
        canvas.restore();
        configurePaints(4, 3, 1, 2);
        // The int returned by PaintHelper.colorGroup is used as the first flag, so what that call
        // returns decides which extra setting, if any, is applied along with 3, 1 and 2.
        configurePaints(PaintHelper.colorGroup("#" + "000000", fillPaint, canvas, 4), 3, 1, 2);
        // Same pattern with PaintHelper.colorSubgroup, and here flag 0 is also applied, leaving
        // the fill black.
        configurePaints(PaintHelper.colorSubgroup("#" + "000000", fillPaint, canvas, 4), 3, 1, 2, 0);
        // The fourteen PaintHelper.emptyGroup calls from here on each receive the canvas and 4,
        // and each return value becomes the first flag of a configurePaints call; none of them
        // traces or draws a path in this method.
        configurePaints(PaintHelper.emptyGroup(canvas, 4), 3, 1, 2, 0);
        configurePaints(PaintHelper.emptyGroup(canvas, 4), 3, 1, 2, 0);
        configurePaints(PaintHelper.emptyGroup(canvas, 4), 3, 1, 2, 0);
        configurePaints(PaintHelper.emptyGroup(canvas, 4), 3, 1, 2, 0);
        configurePaints(PaintHelper.emptyGroup(canvas, 4), 3, 1, 2, 0);
        configurePaints(PaintHelper.emptyGroup(canvas, 4), 3, 1, 2, 0);
        configurePaints(PaintHelper.emptyGroup(canvas, 4), 3, 1, 2, 0);
        configurePaints(PaintHelper.emptyGroup(canvas, 4), 3, 1, 2, 0);
        configurePaints(PaintHelper.emptyGroup(canvas, 4), 3, 1, 2, 0);
        configurePaints(PaintHelper.emptyGroup(canvas, 4), 3, 1, 2, 0);
        configurePaints(PaintHelper.emptyGroup(canvas, 4), 3, 1, 2, 0);
        configurePaints(PaintHelper.emptyGroup(canvas, 4), 3, 1, 2, 0);
        configurePaints(PaintHelper.emptyGroup(canvas, 4), 3, 1, 2, 0);
        configurePaints(PaintHelper.emptyGroup(canvas, 4), 3, 1, 2, 0);
        canvas.restore();
        // Leaves the fill paint reset with FILL style and the stroke paint with STROKE style and
        // no flag settings, so no shape-specific values stay on the shared paints.
        configurePaints();
        canvas.restore();
    }

    /**
     * Draws the same nine shapes with outlineMode on and clip mode off, so each shape is stroked
     * with outlineColor and outlineWidth and never filled.
     */
    @Override
    public final void drawOutline(Canvas canvas, float availableWidth, float availableHeight, float left, float top) {
        // Must be set before draw, which checks it separately for each shape.
        outlineMode = true;
        draw(canvas, availableWidth, availableHeight, left, top, false);
        // Cleared so that later calls to draw fill the shapes again.
        outlineMode = false;
    }

}
