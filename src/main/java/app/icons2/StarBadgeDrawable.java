/*
 * Draws a fixed vector badge onto a Canvas, scaled uniformly so a 512-unit design square fits the
 * given width and height. draw computes the shared static scale, positions the canvas with offsets
 * from LayoutUtils, builds the badge path in design units, scales it by the matrix, and paints it
 * with the two static paints. applyPaintOptions resets and reconfigures those paints; draw calls
 * it before drawing, between passes and at the end. drawOutline reuses draw with the outlineMode
 * flag set, so only the stroke is painted, in the outline color and width.
 */
package app.icons2;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import q4.PaintHelper;
import w0.LayoutUtils;

public final class StarBadgeDrawable extends Icon {
    /**
     * Rebuilt on every draw as a uniform scale and applied to the path points, not to the canvas,
     * so the design coordinates become pixels while the canvas supplies only the offset and the
     * 0.88 shrink.
     */
    public static final Matrix transformMatrix = new Matrix();

    /**
     * Static, so every instance and every pass mutates the same paint objects; each draw
     * re-applies the settings it depends on instead of trusting earlier values.
     */
    public static final Paint fillPaint = new Paint();
    public static final Paint strokePaint = new Paint();

    public static final Path shapePath = new Path();

    /**
     * Written at the start of draw and read by option 2 in applyPaintOptions, so that option is
     * only correct after the scale for the current call is set.
     */
    public static float scale;

    @Override
    public final void draw(Canvas canvas, float width, float height, float x, float y, boolean xfermode) {
        // Smaller of the two ratios keeps the whole design inside the bounds, e.g. width 256 and
        // height 1024 give 0.5 and 2, so scale is 0.5 and the design occupies 256 by 256.
        scale = (width / 512) < (height / 512) ? (width / 512) : (height / 512);

        // With no options this only resets the fill paint, reinitialises both paints through
        // PaintHelper and sets their styles.
        applyPaintOptions();

        canvas.save();
        // Offsets come from LayoutUtils, given the available size, the scaled design side (512 ×
        // scale), 2 and the requested origin.
        canvas.translate(
            LayoutUtils.offsetForCenter(width, 512 * scale, 2, x),
            LayoutUtils.offsetForCenter(height, 512 * scale, 2, y)
        );

        transformMatrix.reset();
        transformMatrix.setScale(scale, scale);

        {
            canvas.save();
            // Alpha 0 makes the stroke invisible, so in normal mode the stroke pass leaves no
            // mark; outline mode overwrites this colour.
            strokePaint.setColor(Color.argb(0, 0, 0, 0));
            strokePaint.setStrokeCap(Paint.Cap.BUTT);
            strokePaint.setStrokeJoin(Paint.Join.MITER);
            // Miter limit grows with the icon so corner joins keep the same proportions at any
            // size.
            strokePaint.setStrokeMiter(4 * scale);

            // Shrinks about the current origin; the outer contour reaches 579.5 units, and 579.5 ×
            // 0.88 ≈ 510, which fits inside the 512-unit square.
            canvas.scale(.88f, .88f);
            canvas.save();

            {
                canvas.save();
                canvas.save();

                fillPaint.setColor(Color.parseColor("#000000"));

                // The path is static and shared, so it must be cleared before rebuilding, or each
                // draw would append another copy of the contours.
                shapePath.reset();
                // Outer closed contour with extreme points at (289.74, 0) on top and (289.75,
                // 579.5) at the bottom, and x ranging from about 13 to 566.
                shapePath.moveTo(565.41f, 199.96f);
                shapePath.cubicTo(564.54f, 196.72f, 562.39f, 194.57f, 558.93f, 193.49f);
                shapePath.lineTo(464.45f, 162.44f);
                shapePath.lineTo(464.45f, 63.42f);
                shapePath.cubicTo(464.45f, 59.97f, 463.05f, 57.18f, 460.24f, 55.01f);
                shapePath.cubicTo(457.01f, 52.86f, 453.88f, 52.43f, 450.86f, 53.71f);
                shapePath.lineTo(356.38f, 84.13f);
                shapePath.lineTo(298.14f, 3.89f);
                shapePath.cubicTo(296.22f, 1.3f, 293.41f, 0.0f, 289.74f, 0.0f);
                shapePath.cubicTo(286.07f, 0.0f, 283.27f, 1.3f, 281.33f, 3.89f);
                shapePath.lineTo(223.09f, 84.13f);
                shapePath.lineTo(128.61f, 53.71f);
                shapePath.cubicTo(125.58f, 52.42f, 122.46f, 52.86f, 119.23f, 55.01f);
                shapePath.cubicTo(116.42f, 57.18f, 115.02f, 59.98f, 115.02f, 63.42f);
                shapePath.lineTo(115.02f, 162.44f);
                shapePath.lineTo(20.55f, 193.49f);
                shapePath.cubicTo(17.09f, 194.58f, 14.93f, 196.73f, 14.07f, 199.96f);
                shapePath.cubicTo(12.99f, 203.42f, 13.43f, 206.54f, 15.36f, 209.35f);
                shapePath.lineTo(73.61f, 289.58f);
                shapePath.lineTo(15.36f, 369.83f);
                shapePath.cubicTo(13.42f, 372.41f, 12.99f, 375.55f, 14.07f, 379.21f);
                shapePath.cubicTo(14.93f, 382.45f, 17.09f, 384.61f, 20.55f, 385.68f);
                shapePath.lineTo(115.03f, 416.74f);
                shapePath.lineTo(115.03f, 515.76f);
                shapePath.cubicTo(115.03f, 519.21f, 116.43f, 522.0f, 119.23f, 524.16f);
                shapePath.cubicTo(122.47f, 526.32f, 125.6f, 526.75f, 128.61f, 525.46f);
                shapePath.lineTo(223.09f, 495.04f);
                shapePath.lineTo(281.33f, 575.29f);
                shapePath.cubicTo(283.49f, 578.09f, 286.29f, 579.5f, 289.75f, 579.5f);
                shapePath.cubicTo(293.19f, 579.5f, 296.0f, 578.1f, 298.16f, 575.29f);
                shapePath.lineTo(356.4f, 495.04f);
                shapePath.lineTo(450.88f, 525.46f);
                shapePath.cubicTo(453.9f, 526.75f, 457.02f, 526.32f, 460.26f, 524.16f);
                shapePath.cubicTo(463.06f, 522.0f, 464.47f, 519.2f, 464.47f, 515.76f);
                shapePath.lineTo(464.47f, 416.74f);
                shapePath.lineTo(558.95f, 385.69f);
                shapePath.cubicTo(562.4f, 384.61f, 564.56f, 382.45f, 565.43f, 379.22f);
                shapePath.cubicTo(566.5f, 375.55f, 566.07f, 372.42f, 564.14f, 369.83f);
                shapePath.lineTo(505.89f, 289.58f);
                shapePath.lineTo(564.14f, 209.35f);
                shapePath.cubicTo(566.06f, 206.54f, 566.49f, 203.42f, 565.41f, 199.96f);
                // moveTo opens a second subpath: a ring of curves centred near (289.74, 289.58)
                // with radius about 186, since 475.95 − 289.58 = 186.37.
                shapePath.moveTo(461.39f, 361.9f);
                shapePath.cubicTo(451.57f, 384.88f, 438.31f, 404.72f, 421.59f, 421.43f);
                shapePath.cubicTo(404.88f, 438.16f, 385.03f, 451.42f, 362.06f, 461.23f);
                shapePath.cubicTo(339.08f, 471.05f, 314.98f, 475.95f, 289.74f, 475.95f);
                shapePath.cubicTo(264.5f, 475.95f, 240.4f, 471.05f, 217.43f, 461.23f);
                shapePath.cubicTo(194.45f, 451.42f, 174.6f, 438.16f, 157.89f, 421.43f);
                shapePath.cubicTo(141.18f, 404.72f, 127.91f, 384.87f, 118.09f, 361.9f);
                shapePath.cubicTo(108.28f, 338.93f, 103.38f, 314.82f, 103.38f, 289.58f);
                shapePath.cubicTo(103.38f, 264.35f, 108.28f, 240.24f, 118.09f, 217.27f);
                shapePath.cubicTo(127.91f, 194.29f, 141.17f, 174.46f, 157.89f, 157.73f);
                shapePath.cubicTo(174.6f, 141.02f, 194.45f, 127.75f, 217.43f, 117.94f);
                shapePath.cubicTo(240.39f, 108.13f, 264.5f, 103.22f, 289.74f, 103.22f);
                shapePath.cubicTo(314.98f, 103.22f, 339.08f, 108.13f, 362.05f, 117.94f);
                shapePath.cubicTo(385.02f, 127.75f, 404.87f, 141.02f, 421.59f, 157.73f);
                shapePath.cubicTo(438.3f, 174.46f, 451.57f, 194.3f, 461.39f, 217.27f);
                shapePath.cubicTo(471.2f, 240.23f, 476.11f, 264.35f, 476.11f, 289.58f);
                shapePath.cubicTo(476.11f, 314.82f, 471.2f, 338.93f, 461.39f, 361.9f);
                // Converts design units to pixels, e.g. with scale 0.5 the point at y 579.5
                // becomes 289.75 before the canvas applies 0.88.
                shapePath.transform(transformMatrix);

                // The Icon's transfer mode is applied only when the caller asks; drawOutline
                // always passes false.
                if (xfermode) {
                    fillPaint.setXfermode(this.xfermode);
                    strokePaint.setXfermode(this.xfermode);
                }

                // Outline mode strokes the path alone in the outline colour and width; otherwise
                // the fill is drawn first and then the transparent stroke on top.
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

            {
                // Re-applies the stroke settings for options 4, 3, 1 and 2, replacing any colour
                // or width the outline branch left on the stroke paint.
                applyPaintOptions(4, 3, 1, 2);

                fillPaint.setColor(Color.parseColor("#000000"));
                canvas.save();
                shapePath.reset();
                shapePath.transform(transformMatrix);

                if (xfermode) {
                    fillPaint.setXfermode(this.xfermode);
                    strokePaint.setXfermode(this.xfermode);
                }

                PaintHelper.drawPaths(canvas, shapePath, fillPaint, shapePath, strokePaint);

                // Option 0 sets the fill colour back to black after this pass.
                applyPaintOptions(4, 3, 1, 2, 0);
            }

            canvas.restore();
        }

        // Each of the following calls resets the fill paint again and re-applies the listed
        // options; in most of them the first option value comes from PaintHelper, computed from
        // the canvas and 4.
        applyPaintOptions(4, 3, 1, 2);

        applyPaintOptions(PaintHelper.resolveOption("#000000", fillPaint, canvas, 4),3, 1, 2);
        applyPaintOptions(PaintHelper.resolveOptionWithColor("#000000", fillPaint, canvas, 4), 3, 1, 2, 0);
        applyPaintOptions(PaintHelper.resolveIndex(canvas, 4), 3, 1, 2, 0);
        applyPaintOptions(PaintHelper.resolveIndex(canvas, 4), 3, 1, 2, 0);
        applyPaintOptions(PaintHelper.resolveIndex(canvas, 4), 3, 1, 2, 0);
        applyPaintOptions(PaintHelper.resolveIndex(canvas, 4), 3, 1, 2, 0);
        applyPaintOptions(PaintHelper.resolveIndex(canvas, 4), 3, 1, 2, 0);
        applyPaintOptions(PaintHelper.resolveIndex(canvas, 4), 3, 1, 2, 0);
        applyPaintOptions(PaintHelper.resolveIndex(canvas, 4), 3, 1, 2, 0);
        applyPaintOptions(PaintHelper.resolveIndex(canvas, 4), 3, 1, 2, 0);
        applyPaintOptions(PaintHelper.resolveIndex(canvas, 4), 3, 1, 2, 0);
        applyPaintOptions(PaintHelper.resolveIndex(canvas, 4), 3, 1, 2, 0);
        applyPaintOptions(PaintHelper.resolveIndex(canvas, 4), 3, 1, 2, 0);
        applyPaintOptions(PaintHelper.resolveIndex(canvas, 4), 3, 1, 2, 0);
        applyPaintOptions(PaintHelper.resolveIndex(canvas, 4), 3, 1, 2, 0);
        applyPaintOptions(PaintHelper.resolveIndex(canvas, 4), 3, 1, 2, 0);

        // Pops a canvas state saved earlier in this method.
        canvas.restore();

        // Leaves the shared paints in their option-free state for the next user.
        applyPaintOptions();

        canvas.restore();
    }

    @Override
    public final void drawOutline(Canvas canvas, float width, float height, float x, float y) {
        // The flag stays set only for the duration of this one draw call, and the caller's
        // transfer-mode choice is ignored.
        outlineMode = true;
        draw(canvas, width, height, x, y, false);
        outlineMode = false;
    }

    /**
     * Options are processed left to right: 4 makes the stroke transparent, 3 gives butt caps, 2
     * sets the miter to 4 × scale, 1 gives miter joins and 0 sets the fill to black; any other
     * value is ignored.
     */
    public static void applyPaintOptions(Integer... options) {
        // Only the fill paint is reset; the stroke paint keeps earlier settings, such as an
        // outline width, unless initPaints or an option changes them.
        fillPaint.reset();

        PaintHelper.initPaints(strokePaint, fillPaint, true, true);
        fillPaint.setStyle(Paint.Style.FILL);
        strokePaint.setStyle(Paint.Style.STROKE);

        // Each Integer is unboxed, so a null element throws NullPointerException; since each
        // option sets a different property, the order of the options does not change the result.
        for (int option : options) {
            switch (option) {
                case 4:
                    strokePaint.setColor(Color.argb(0, 0, 0, 0));
                    break;
                case 3:
                    strokePaint.setStrokeCap(Paint.Cap.BUTT);
                    break;
                case 2:
                    strokePaint.setStrokeMiter(4 * scale);
                    break;
                case 1:
                    strokePaint.setStrokeJoin(Paint.Join.MITER);
                    break;
                case 0:
                    fillPaint.setColor(Color.parseColor("#000000"));
                    break;
            }
        }
    }
}
