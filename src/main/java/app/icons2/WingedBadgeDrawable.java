/*
 * Draws a fixed winged-badge vector shape onto a Canvas, scaled uniformly so a 512-unit design
 * square fits the given width and height. draw computes the shared static scale, translates the
 * canvas with LayoutUtils offsets, enlarges it by 1.04, builds one closed path in design units,
 * scales it by the matrix and paints it. The static paints are reconfigured through
 * applyPaintOptions before drawing, after the shape and at the end. drawOutline calls draw with
 * the outlineMode flag set, so only the stroke is painted, in the outline colour and width.
 */
package app.icons2;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import q4.PaintHelper;
import w0.LayoutUtils;

public final class WingedBadgeDrawable extends Icon {
    /**
     * Reset on every draw to a uniform scale and applied to the path points; the canvas carries
     * only the offset and the 1.04 enlargement.
     */
    public static final Matrix transformMatrix = new Matrix();

    /**
     * Static paints are shared by all instances and passes, so draw re-applies every setting it
     * relies on.
     */
    public static final Paint fillPaint = new Paint();
    public static final Paint strokePaint = new Paint();

    public static final Path shapePath = new Path();

    /**
     * Set first in draw and read by option 1 of applyPaintOptions for the miter limit.
     */
    public static float scale;

    @Override
    public final void draw(Canvas canvas, float width, float height, float x, float y, boolean xfermode) {
        // Picks the smaller ratio so the whole design fits, e.g. width 1024 and height 512 give 2
        // and 1, so scale is 1.
        scale = (width / 512) < (height / 512) ? (width / 512) : (height / 512);

        applyPaintOptions();

        canvas.save();
        // Offsets come from LayoutUtils using the available size, the scaled side 512 × scale, 2
        // and the given origin.
        canvas.translate(
            LayoutUtils.offsetForCenter(width, 512 * scale, 2, x),
            LayoutUtils.offsetForCenter(height, 512 * scale, 2, y)
        );

        transformMatrix.reset();
        transformMatrix.setScale(scale, scale);

        {
            canvas.save();
            // A fully transparent stroke draws nothing in normal mode; only outline mode gives it
            // a visible colour.
            strokePaint.setColor(Color.argb(0, 0, 0, 0));
            strokePaint.setStrokeCap(Paint.Cap.BUTT);
            strokePaint.setStrokeJoin(Paint.Join.MITER);
            strokePaint.setStrokeMiter(4 * scale);

            // Enlarges the path by 4% about the current origin; the lowest point, near y 478.99,
            // lands at about 498.1.
            canvas.scale(1.04f, 1.04f);
            canvas.save();

            {
                // Clearing is required because the path is static and would otherwise collect the
                // contours from every earlier draw.
                shapePath.reset();
                // A single closed contour that starts at (481.45, 72.88) and returns to the same
                // point through the last cubic.
                shapePath.moveTo(481.45f, 72.88f);
                shapePath.cubicTo(467.9f, 58.95f, 446.79f, 55.62f, 429.62f, 64.73f);
                shapePath.cubicTo(371.1f, 95.71f, 303.93f, 150.16f, 262.71f, 244.29f);
                shapePath.cubicTo(266.77f, 154.39f, 266.55f, 160.12f, 266.49f, 158.77f);
                shapePath.cubicTo(266.27f, 153.93f, 264.28f, 149.61f, 261.21f, 146.33f);
                shapePath.cubicTo(269.07f, 139.24f, 294.21f, 115.29f, 314.16f, 82.04f);
                shapePath.cubicTo(329.78f, 56.01f, 337.9f, 37.59f, 341.66f, 27.91f);
                shapePath.cubicTo(342.41f, 25.98f, 342.27f, 23.82f, 341.27f, 22.01f);
                shapePath.cubicTo(340.27f, 20.2f, 338.52f, 18.91f, 336.49f, 18.52f);
                shapePath.lineTo(330.75f, 17.4f);
                shapePath.cubicTo(327.41f, 16.74f, 324.1f, 18.59f, 322.9f, 21.77f);
                shapePath.cubicTo(318.31f, 33.85f, 307.15f, 62.56f, 300.31f, 74.99f);
                shapePath.cubicTo(284.59f, 103.51f, 265.92f, 127.2f, 256.28f, 138.69f);
                shapePath.cubicTo(253.95f, 141.47f, 250.51f, 143.08f, 246.88f, 143.08f);
                shapePath.lineTo(246.86f, 143.08f);
                shapePath.cubicTo(243.28f, 143.08f, 239.88f, 141.49f, 237.58f, 138.75f);
                shapePath.cubicTo(227.95f, 127.28f, 209.25f, 103.56f, 193.51f, 74.99f);
                shapePath.cubicTo(186.66f, 62.56f, 175.51f, 33.85f, 170.92f, 21.77f);
                shapePath.cubicTo(169.71f, 18.59f, 166.4f, 16.74f, 163.06f, 17.4f);
                shapePath.lineTo(157.32f, 18.52f);
                shapePath.cubicTo(155.29f, 18.91f, 153.54f, 20.2f, 152.54f, 22.01f);
                shapePath.cubicTo(151.55f, 23.82f, 151.4f, 25.98f, 152.15f, 27.91f);
                shapePath.cubicTo(155.91f, 37.59f, 164.03f, 56.01f, 179.65f, 82.04f);
                shapePath.cubicTo(199.74f, 115.53f, 225.12f, 139.59f, 232.78f, 146.49f);
                shapePath.cubicTo(229.27f, 150.17f, 227.07f, 155.06f, 227.33f, 160.54f);
                shapePath.lineTo(231.11f, 244.33f);
                shapePath.cubicTo(189.88f, 150.16f, 122.7f, 95.71f, 64.19f, 64.71f);
                shapePath.cubicTo(47.01f, 55.61f, 25.9f, 58.92f, 12.36f, 72.86f);
                shapePath.cubicTo(-1.18f, 86.79f, -3.89f, 107.99f, 5.7f, 124.89f);
                shapePath.lineTo(10.86f, 133.97f);
                shapePath.cubicTo(25.84f, 160.35f, 32.67f, 190.57f, 30.49f, 220.81f);
                shapePath.cubicTo(29.53f, 234.17f, 34.16f, 247.32f, 43.28f, 257.12f);
                shapePath.cubicTo(52.4f, 266.92f, 65.18f, 272.49f, 78.57f, 272.49f);
                shapePath.lineTo(131.08f, 272.49f);
                shapePath.cubicTo(111.36f, 277.07f, 90.9f, 283.62f, 71.64f, 293.14f);
                shapePath.cubicTo(63.74f, 297.05f, 57.54f, 303.73f, 54.24f, 311.91f);
                shapePath.lineTo(23.29f, 388.68f);
                shapePath.cubicTo(17.36f, 403.41f, 21.68f, 420.28f, 33.95f, 430.34f);
                shapePath.lineTo(80.38f, 468.4f);
                shapePath.cubicTo(91.0f, 477.1f, 105.67f, 478.99f, 118.16f, 473.26f);
                shapePath.cubicTo(148.12f, 459.53f, 200.82f, 427.34f, 220.3f, 365.18f);
                // Lines from (232.68, 279.12) down to about y 411.65, across a rounded tip near y
                // 419.5 and back up to (261.14, 279.16) trace a narrow stem between the wings.
                shapePath.lineTo(232.68f, 279.12f);
                shapePath.lineTo(238.67f, 411.65f);
                shapePath.cubicTo(238.87f, 415.85f, 242.25f, 419.33f, 246.54f, 419.52f);
                shapePath.cubicTo(251.09f, 419.72f, 254.95f, 416.2f, 255.16f, 411.65f);
                shapePath.lineTo(261.14f, 279.16f);
                shapePath.lineTo(273.52f, 365.18f);
                shapePath.cubicTo(292.98f, 427.33f, 345.69f, 459.52f, 375.66f, 473.28f);
                shapePath.cubicTo(388.13f, 479.0f, 402.81f, 477.11f, 413.43f, 468.41f);
                shapePath.lineTo(459.86f, 430.34f);
                shapePath.cubicTo(472.13f, 420.3f, 476.45f, 403.41f, 470.53f, 388.69f);
                shapePath.lineTo(439.58f, 311.92f);
                shapePath.cubicTo(436.28f, 303.73f, 430.08f, 297.05f, 422.19f, 293.15f);
                shapePath.cubicTo(402.92f, 283.62f, 382.45f, 277.07f, 362.72f, 272.49f);
                shapePath.lineTo(415.25f, 272.49f);
                shapePath.cubicTo(428.64f, 272.49f, 441.42f, 266.92f, 450.54f, 257.12f);
                shapePath.cubicTo(459.66f, 247.33f, 464.28f, 234.18f, 463.31f, 220.83f);
                shapePath.cubicTo(461.14f, 190.57f, 467.98f, 160.35f, 482.95f, 133.97f);
                shapePath.lineTo(488.12f, 124.91f);
                shapePath.cubicTo(497.71f, 108.0f, 494.99f, 86.81f, 481.45f, 72.88f);
                // Converts design units to pixels before drawing, e.g. scale 0.5 maps x 481.45 to
                // 240.73.
                shapePath.transform(transformMatrix);

                // The transfer mode is used only when requested; drawOutline always passes false.
                if (xfermode) {
                    fillPaint.setXfermode(this.xfermode);
                    strokePaint.setXfermode(this.xfermode);
                }

                // Outline mode strokes only, with the outline colour and width; otherwise the fill
                // is drawn, then the transparent stroke.
                if (outlineMode) {
                    strokePaint.setColor(outlineColor);
                    strokePaint.setStrokeWidth(outlineWidth);

                    canvas.drawPath(shapePath, strokePaint);
                } else {
                    canvas.drawPath(shapePath, fillPaint);
                    canvas.drawPath(shapePath, strokePaint);
                }
                canvas.restore();
            }

            // Each call resets the fill paint and re-applies the stroke options; from the second
            // call on, the first option value is produced by PaintHelper from the canvas and 3.
            applyPaintOptions(3, 2, 0, 1);
            applyPaintOptions(PaintHelper.resolveIndex(canvas, 3), 2, 0, 1);
            applyPaintOptions(PaintHelper.resolveIndex(canvas, 3), 2, 0, 1);
            applyPaintOptions(PaintHelper.resolveIndex(canvas, 3), 2, 0, 1);
            applyPaintOptions(PaintHelper.resolveIndex(canvas, 3), 2, 0, 1);
            applyPaintOptions(PaintHelper.resolveIndex(canvas, 3), 2, 0, 1);
            applyPaintOptions(PaintHelper.resolveIndex(canvas, 3), 2, 0, 1);
            applyPaintOptions(PaintHelper.resolveIndex(canvas, 3), 2, 0, 1);
            applyPaintOptions(PaintHelper.resolveIndex(canvas, 3), 2, 0, 1);
            applyPaintOptions(PaintHelper.resolveIndex(canvas, 3), 2, 0, 1);
            applyPaintOptions(PaintHelper.resolveIndex(canvas, 3), 2, 0, 1);
            applyPaintOptions(PaintHelper.resolveIndex(canvas, 3), 2, 0, 1);
            applyPaintOptions(PaintHelper.resolveIndex(canvas, 3), 2, 0, 1);
            applyPaintOptions(PaintHelper.resolveIndex(canvas, 3), 2, 0, 1);
            applyPaintOptions(PaintHelper.resolveIndex(canvas, 3), 2, 0, 1);
            applyPaintOptions(PaintHelper.resolveIndex(canvas, 3), 2, 0, 1);

            // Together with the restore inside the shape block and the final one, this matches the
            // three saves made in draw, so the caller's canvas state is restored on return.
            canvas.restore();
        }

        // Leaves the shared paints in their option-free state after drawing.
        applyPaintOptions();

        canvas.restore();
    }

    @Override
    public final void drawOutline(Canvas canvas, float width, float height, float x, float y) {
        // Sets the flag only for this one call and always draws without a transfer mode.
        outlineMode = true;
        draw(canvas, width, height, x, y, false);
        outlineMode = false;
    }

    /**
     * Here the option numbers differ from those used by other badges: 3 makes the stroke
     * transparent, 2 gives butt caps, 1 sets the miter to 4 × scale and 0 gives miter joins; no
     * option changes the fill colour.
     */
    public static void applyPaintOptions(Integer... options) {
        // Only the fill paint is reset; the stroke paint keeps earlier width or colour unless
        // initPaints or an option overwrites them.
        fillPaint.reset();

        PaintHelper.initPaints(strokePaint, fillPaint, true, true);
        fillPaint.setStyle(Paint.Style.FILL);
        strokePaint.setStyle(Paint.Style.STROKE);

        // Unboxing means a null element throws NullPointerException; any value not handled in the
        // switch is silently skipped.
        for (int option : options) {
            switch (option) {
                case 3:
                    strokePaint.setColor(Color.argb(0, 0, 0, 0));
                    break;
                case 2:
                    strokePaint.setStrokeCap(Paint.Cap.BUTT);
                    break;
                case 1:
                    strokePaint.setStrokeMiter(4 * scale);
                    break;
                case 0:
                    strokePaint.setStrokeJoin(Paint.Join.MITER);
                    break;
            }
        }
    }
}
