/*
 * Draws one contour filled with #888888 into an area of the caller's size, from artwork laid out
 * in a 645 by 585 unit box. draw takes the smaller of the two axis ratios as scale and moves the
 * origin by offsets from PaintHelper.centerOffset. It then rebuilds the shared iconPath, scales
 * its points through matrix and paints it once. The paints, path, matrix and scale are static and
 * shared by all instances. drawOutline sets the inherited outlineMode so that the contour is
 * stroked with outlineColor and outlineWidth instead of filled.
 */
package app.icons2;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import drawing.PaintHelper;

public final class MapPinIcon extends Icon {
    public static final Matrix matrix = new Matrix();
    public static final Paint fillPaint = new Paint();
    public static final Paint strokePaint = new Paint();
    public static final Path iconPath = new Path();
    public static float scale;

    // Resets both paints, then applies each style flag in order (0-4).
    public static void configurePaints(Integer... effects) {
        // Flags apply in argument order. Unknown values pass through the switch with no effect,
        // and a null element throws on unboxing. Flag 0 sets the #888888 fill.
        fillPaint.reset();
        PaintHelper.resetStroke(strokePaint, fillPaint, true, true);
        fillPaint.setStyle(Paint.Style.FILL);
        strokePaint.setStyle(Paint.Style.STROKE);
        for (int flag : effects) {
            switch (flag) {
                case 0:
                    fillPaint.setColor(Color.parseColor("#888888"));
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
                    break;
            }
        }
    }

    @Override
    public final void draw(Canvas canvas, float width, float height, float max, float min, boolean changePaints) {
        // Separate ratios for the 645-unit width and the 585-unit height. For a 300 by 300 area
        // they are about 0.465 and 0.513, so scale is about 0.465 and the art covers about 300 by
        // 272 pixels.
        float widthRatio = width / 645;
        float heightRatio = height / 585;
        scale = widthRatio < heightRatio ? widthRatio : heightRatio;
        configurePaints();
        canvas.save();
        // Each offset comes from PaintHelper.centerOffset, given scale, the art size on that axis,
        // the area size, 2, and max or min.
        float x = PaintHelper.centerOffset(scale, 645, width, 2, max);
        float y = PaintHelper.centerOffset(scale, 585, height, 2, min);
        canvas.translate(x, y);
        matrix.reset();
        matrix.setScale(scale, scale);
        canvas.save();
        // The xfermode is set once, before the only drawPath calls. The later configurePaints
        // calls reset fillPaint only after drawing has finished.
        if (changePaints) {
            fillPaint.setXfermode(xfermode);
            strokePaint.setXfermode(xfermode);
        }
        strokePaint.setColor(Color.argb(0, 0, 0, 0));
        strokePaint.setStrokeCap(Paint.Cap.BUTT);
        strokePaint.setStrokeJoin(Paint.Join.MITER);
        strokePaint.setStrokeMiter(4 * scale);
        canvas.save();
        canvas.save();
        fillPaint.setColor(Color.parseColor("#888888"));
        // The static path still holds the previous draw's already scaled points, so it must be
        // cleared before new segments are added.
        iconPath.reset();
        // A single contour with two upper lobes meeting at a notch near 320.95, 119.66, reached by
        // two straight runs, and a lower tip between y 550 and 578.
        iconPath.moveTo(297.3f, 550.87f);
        iconPath.cubicTo(283.52f, 535.43f, 249.13f, 505.34f, 220.86f, 483.99f);
        iconPath.cubicTo(137.12f, 420.75f, 125.72f, 411.6f, 91.72f, 380.29f);
        iconPath.cubicTo(29.03f, 322.57f, 2.41f, 264.58f, 2.5f, 185.95f);
        iconPath.cubicTo(2.55f, 147.57f, 5.17f, 132.78f, 15.91f, 110.15f);
        iconPath.cubicTo(34.15f, 71.77f, 61.01f, 43.24f, 95.36f, 25.8f);
        iconPath.cubicTo(119.69f, 13.44f, 131.68f, 7.95f, 172.3f, 7.73f);
        iconPath.cubicTo(214.8f, 7.490f, 223.74f, 12.45f, 248.74f, 26.18f);
        iconPath.cubicTo(279.16f, 42.9f, 310.48f, 78.62f, 316.95f, 103.99f);
        iconPath.lineTo(320.95f, 119.66f);
        iconPath.lineTo(330.81f, 98.080f);
        iconPath.cubicTo(386.53f, -23.890f, 564.41f, -22.07f, 626.31f, 101.11f);
        iconPath.cubicTo(645.95f, 140.19f, 648.11f, 223.62f, 630.69f, 270.62f);
        iconPath.cubicTo(607.98f, 331.93f, 565.31f, 378.67f, 466.69f, 450.3f);
        iconPath.cubicTo(402.01f, 497.27f, 328.8f, 568.3500f, 323.71f, 578.33f);
        iconPath.cubicTo(317.79f, 589.92f, 323.42f, 580.14f, 297.3f, 550.87f);
        // Scales the points to pixels, in place; at scale 0.5 the start point 297.3, 550.87
        // becomes 148.65, 275.435.
        iconPath.transform(matrix);
        // Outline mode strokes only. Normal mode fills, then draws the transparent stroke, which
        // adds nothing visible.
        if (outlineMode) {
            strokePaint.setColor(outlineColor);
            strokePaint.setStrokeWidth(outlineWidth);
            canvas.drawPath(iconPath, strokePaint);
        } else {
            canvas.drawPath(iconPath, fillPaint);
            canvas.drawPath(iconPath, strokePaint);
        }
        canvas.restore();
        configurePaints(4, 3, 1, 2);
        fillPaint.setColor(Color.parseColor("#888888"));
        canvas.save();
        canvas.translate(129.29f * scale, -64.29f * scale);
        canvas.restore();
        configurePaints(4, 3, 1, 2, 0);
        canvas.restore();
        configurePaints(4, 3, 1, 2);
        fillPaint.setColor(Color.parseColor("#888888"));
        canvas.restore();
        configurePaints();
        // Five saves and five restores run in straight-line order in draw, so the canvas leaves in
        // the state it arrived in.
        canvas.restore();
    }

    @Override
    public final void drawOutline(Canvas canvas, float width, float height, float max, float min) {
        outlineMode = true;
        // outlineMode is cleared only if draw returns; changePaints is false, so the outline gets
        // no xfermode.
        draw(canvas, width, height, max, min, false);
        outlineMode = false;
    }

}
