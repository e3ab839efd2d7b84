/*
 * Draws a badge: a scalloped outline built from alternating curves and straight runs, with three
 * straight-edged contours inside it, fitted to a box and centered. drawOutline reuses draw with
 * the shared Icon.outlineMode flag set, so the same geometry is either filled or only stroked in
 * the outline colour and width. draw scales from a 512 by 512 design box, shrinks the canvas by
 * 0.84, builds the path in design units, scales it with the static matrix, paints it, then steps
 * through PaintHelper group calls that each feed a style code back to applyStrokeStyle. Scale,
 * matrix, paints and path are static and shared by every instance, so draws must not overlap.
 */
package app.icons2;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuffXfermode;

public final class StarBadgeIcon extends Icon {
    public static float scale;
    public static final Matrix matrix = new Matrix();
    public static final Paint fillPaint = new Paint();
    public static final Paint strokePaint = new Paint();
    public static final Path outlinePath = new Path();

    /** Resets both paints, then applies each given style code to the fill or stroke paint. */
    public static void applyStrokeStyle(Integer... strokeStyles) {
        fillPaint.reset();
        drawing.PaintHelper.preparePaints(strokePaint, fillPaint, true, true);
        fillPaint.setStyle(Paint.Style.FILL);
        strokePaint.setStyle(Paint.Style.STROKE);
        for (int flag : strokeStyles) {
            switch (flag) {
                case 0:
                    fillPaint.setColor(Color.parseColor("#000000"));
                    break;
                case 1:
                    strokePaint.setStrokeJoin(Paint.Join.MITER);
                    break;
                case 2:
                    strokePaint.setStrokeMiter(4 * scale);
                    break;
                case 3:
                    strokePaint.setStrokeCap(Paint.Cap.BUTT);
                    break;
                case 4:
                    strokePaint.setColor(Color.argb(0, 0, 0, 0));
            }
        }
    }

    @Override
    public final void drawOutline(Canvas canvas, float width, float height, float x, float y) {
        Icon.outlineMode = true;
        draw(canvas, width, height, x, y, false);
        Icon.outlineMode = false;
    }

    @Override
    public final void draw(Canvas canvas, float width, float height, float x, float y, boolean useXfermode) {

        float scaleX = width / 512.0f;
        float scaleY = height / 512.0f;
        scale = scaleX < scaleY ? scaleX : scaleY;

        applyStrokeStyle();
        canvas.save();
        float scaledSize = scale * 512.0f;
        // Both offsets use the same scaled side length because the design box is square.
        canvas.translate(layout.Centering.centerOffset(width, scaledSize, 2.0f, x), layout.Centering.centerOffset(height, scaledSize, 2.0f, y));

        matrix.reset();
        matrix.setScale(scale, scale);

        canvas.save();
        strokePaint.setColor(Color.argb(0, 0, 0, 0));
        strokePaint.setStrokeCap(Paint.Cap.BUTT);
        strokePaint.setStrokeJoin(Paint.Join.MITER);
        strokePaint.setStrokeMiter(4 * scale);

        // This factor applies on top of the matrix scale; the outline's points span roughly 4 to
        // 608 units across, so 604 × 0.84 gives about 507, inside the 512 unit box.
        canvas.scale(0.84f, 0.84f);

        canvas.save();
        canvas.save();

        fillPaint.setColor(Color.parseColor("#000000"));

        Path path = outlinePath;
        // Starts the outer outline, which alternates a rounded corner curve with a straight run;
        // its last curve ends back at 608.07, 333.25, closing the loop.
        drawing.PaintHelper.beginPath(path, 608.07f, 333.25f, 563.09f, 261.89f);

        path.cubicTo(559.53f, 256.23f, 558.33f, 249.4f, 559.74f, 242.87f);
        path.lineTo(577.6f, 160.43f);


        path.cubicTo(580.38f, 147.58f, 572.95f, 134.72f, 560.43f, 130.7f);
        path.lineTo(480.11f, 104.94f);


        path.cubicTo(473.74f, 102.9f, 468.43f, 98.44f, 465.31f, 92.53f);
        path.lineTo(426.0f, 17.9f);


        path.cubicTo(419.88f, 6.27f, 405.92f, 1.19f, 393.75f, 6.16f);
        path.lineTo(315.65f, 38.06f);


        path.cubicTo(309.46f, 40.58f, 302.53f, 40.58f, 296.34f, 38.06f);
        path.lineTo(218.26f, 6.17f);


        path.cubicTo(206.09f, 1.2f, 192.13f, 6.28f, 186.0f, 17.91f);
        path.lineTo(146.69f, 92.53f);


        path.cubicTo(143.57f, 98.44f, 138.26f, 102.9f, 131.89f, 104.94f);
        path.lineTo(51.57f, 130.7f);


        path.cubicTo(39.05f, 134.72f, 31.62f, 147.58f, 34.41f, 160.43f);
        path.lineTo(52.25f, 242.87f);


        path.cubicTo(53.67f, 249.4f, 52.46f, 256.23f, 48.9f, 261.89f);
        path.lineTo(3.93f, 333.25f);


        path.cubicTo(-3.08f, 344.38f, -0.49f, 359.0f, 9.9f, 367.06f);
        path.lineTo(76.56f, 418.74f);


        path.cubicTo(81.85f, 422.84f, 85.32f, 428.84f, 86.22f, 435.47f);
        path.lineTo(97.65f, 519.04f);


        path.cubicTo(99.42f, 532.07f, 110.81f, 541.61f, 123.94f, 541.1f);
        path.lineTo(208.22f, 537.84f);


        path.cubicTo(214.9f, 537.58f, 221.42f, 539.95f, 226.38f, 544.44f);
        path.lineTo(288.84f, 601.12f);


        path.cubicTo(298.58f, 609.95f, 313.44f, 609.95f, 323.17f, 601.12f);
        path.lineTo(385.64f, 544.44f);


        path.cubicTo(390.59f, 539.95f, 397.11f, 537.58f, 403.79f, 537.84f);
        path.lineTo(488.07f, 541.1f);


        path.cubicTo(501.21f, 541.61f, 512.59f, 532.06f, 514.37f, 519.04f);
        path.lineTo(525.79f, 435.47f);


        path.cubicTo(526.7f, 428.84f, 530.16f, 422.84f, 535.45f, 418.74f);
        path.lineTo(602.11f, 367.06f);


        path.cubicTo(612.5f, 359.0f, 615.08f, 344.38f, 608.07f, 333.25f);


        // Each moveTo opens a separate inner contour whose last lineTo returns to its own starting
        // point.
        path.moveTo(235.23f, 407.92f);
        path.lineTo(160.8f, 355.93f);


        path.lineTo(191.39f, 426.83f);
        path.lineTo(171.0f, 435.63f);

        path.lineTo(124.08f, 326.91f);
        path.lineTo(145.44f, 317.69f);
        path.lineTo(221.28f, 371.09f);
        path.lineTo(189.94f, 298.49f);
        path.lineTo(210.32f, 289.69f);
        path.lineTo(257.26f, 398.41f);
        path.lineTo(235.23f, 407.92f);

        path.moveTo(280.47f, 388.39f);
        path.lineTo(233.55f, 279.67f);

        path.lineTo(314.16f, 244.87f);
        path.lineTo(322.09f, 263.27f);
        path.lineTo(263.43f, 288.59f);
        path.lineTo(273.83f, 312.69f);
        path.lineTo(328.42f, 289.12f);
        path.lineTo(336.32f, 307.44f);
        path.lineTo(281.73f, 331.0f);
        path.lineTo(294.5f, 360.59f);
        path.lineTo(355.24f, 334.38f);
        path.lineTo(363.15f, 352.7f);
        path.lineTo(280.47f, 388.39f);


        path.moveTo(464.25f, 309.08f);
        path.lineTo(407.51f, 237.13f);
        path.lineTo(421.0f, 327.73f);

        path.lineTo(397.2f, 338.01f);
        path.lineTo(324.33f, 240.49f);
        path.lineTo(346.79f, 230.79f);
        path.lineTo(395.42f, 298.4f);
        path.lineTo(383.06f, 215.14f);
        path.lineTo(409.18f, 203.87f);
        path.lineTo(461.01f, 271.59f);
        path.lineTo(444.92f, 188.45f);
        path.lineTo(467.02f, 178.91f);
        path.lineTo(487.53f, 299.03f);
        path.lineTo(464.25f, 309.08f);

        // Transforming the path only after it is built keeps every coordinate above in design
        // units.
        path.transform(matrix);
        if (useXfermode) {
            PorterDuffXfermode xfermode = this.xfermode;
            fillPaint.setXfermode(xfermode);
            strokePaint.setXfermode(xfermode);
        }


        // Outline mode draws only the stroke, recoloured and widened from Icon, and skips the
        // fill; otherwise the fill is drawn first and the transparent stroke over it.
        if (Icon.outlineMode) {
            strokePaint.setColor(Icon.outlineColor);
            strokePaint.setStrokeWidth(Icon.outlineWidth);
            canvas.drawPath(path, strokePaint);
        } else {
            canvas.drawPath(path, fillPaint);
            canvas.drawPath(path, strokePaint);
        }

        canvas.restore();
        applyStrokeStyle(4, 3, 1, 2);
        // Java evaluates arguments left to right, so each PaintHelper call runs with the current
        // fillPaint and canvas before applyStrokeStyle resets the paints and applies the returned
        // code followed by the fixed ones.
        applyStrokeStyle(drawing.PaintHelper.endGroupWithColor("#000000", fillPaint, canvas, 4), 3, 1, 2);
        applyStrokeStyle(drawing.PaintHelper.nextGroupWithColor("#000000", fillPaint, canvas, 4), 3, 1, 2, 0);
        // Fifteen identical nextGroup calls follow, each given the canvas and 4 and each returning
        // the first code for the next restyle.
        applyStrokeStyle(drawing.PaintHelper.nextGroup(canvas, 4), 3, 1, 2, 0);
        applyStrokeStyle(drawing.PaintHelper.nextGroup(canvas, 4), 3, 1, 2, 0);
        applyStrokeStyle(drawing.PaintHelper.nextGroup(canvas, 4), 3, 1, 2, 0);
        applyStrokeStyle(drawing.PaintHelper.nextGroup(canvas, 4), 3, 1, 2, 0);
        applyStrokeStyle(drawing.PaintHelper.nextGroup(canvas, 4), 3, 1, 2, 0);
        applyStrokeStyle(drawing.PaintHelper.nextGroup(canvas, 4), 3, 1, 2, 0);
        applyStrokeStyle(drawing.PaintHelper.nextGroup(canvas, 4), 3, 1, 2, 0);
        applyStrokeStyle(drawing.PaintHelper.nextGroup(canvas, 4), 3, 1, 2, 0);
        applyStrokeStyle(drawing.PaintHelper.nextGroup(canvas, 4), 3, 1, 2, 0);
        applyStrokeStyle(drawing.PaintHelper.nextGroup(canvas, 4), 3, 1, 2, 0);
        applyStrokeStyle(drawing.PaintHelper.nextGroup(canvas, 4), 3, 1, 2, 0);
        applyStrokeStyle(drawing.PaintHelper.nextGroup(canvas, 4), 3, 1, 2, 0);
        applyStrokeStyle(drawing.PaintHelper.nextGroup(canvas, 4), 3, 1, 2, 0);
        applyStrokeStyle(drawing.PaintHelper.nextGroup(canvas, 4), 3, 1, 2, 0);
        applyStrokeStyle(drawing.PaintHelper.nextGroup(canvas, 4), 3, 1, 2, 0);

        canvas.restore();
        // With no codes, the shared paints end this draw reset and restyled, ready for the next
        // call.
        applyStrokeStyle();
        canvas.restore();

    }

}
