/*
 * Draws a two-part black figure into a box of the caller's size, from artwork laid out in a 512 by
 * 512 unit space. The first part is a rectangle; the second is a wider band with curves rising
 * above it. draw fits that space to the box with one uniform scale, moves the origin by offsets
 * from LayoutUtils.centerOffset and enlarges the canvas by a further 1.2. It builds each part in
 * the shared iconPath and maps it to pixels through matrix before painting it. All static fields
 * are shared by every instance, so configurePaints and draw overwrite the same paints, path and
 * scale. drawOutline reuses draw with the inherited outlineMode set, which strokes each part with
 * outlineColor and outlineWidth instead of filling it.
 */
package app.icons2;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import drawing.PaintHelper;
import layout.LayoutUtils;

public final class InboxIcon extends Icon {
    public static final Matrix matrix = new Matrix();
    public static final Paint fillPaint = new Paint();
    public static final Paint strokePaint = new Paint();
    public static final Path iconPath = new Path();
    /**
     * Set by draw from the fit ratios; configurePaints reads it for flag 2, so the miter limit
     * follows the size most recently drawn.
     */
    public static float scale;

    // Resets both paints, then applies each style flag in order (0-4).
    public static void configurePaints(Integer... effects) {
        // Flags act in argument order, and values outside 0 to 4 are ignored because the switch
        // has no default. With no flags, both paints keep only their styles. Flag 2 reads the
        // static scale, so it only gives a sized limit after draw has set scale.
        fillPaint.reset();
        PaintHelper.resetStroke(strokePaint, fillPaint, true, true);
        fillPaint.setStyle(Paint.Style.FILL);
        strokePaint.setStyle(Paint.Style.STROKE);
        // Each Integer is unboxed here, so a null element throws NullPointerException.
        for (int flag : effects) {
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
                    // An alpha of 0 makes the stroke fully transparent, so in normal drawing the
                    // stroke pass leaves no visible mark.
                    strokePaint.setColor(Color.argb(0, 0, 0, 0));
                    break;
            }
        }
    }

    @Override
    public final void draw(Canvas canvas, float width, float height, float max, float min, boolean changePaints) {
        // Example: width 200 and height 100 give ratios 0.390625 and 0.1953125. The smaller one is
        // kept, so the 512-unit art becomes 100 by 100 pixels and fits both sides without
        // distortion.
        float widthRatio = width / 512;
        float heightRatio = height / 512;
        scale = widthRatio < heightRatio ? widthRatio : heightRatio;
        // Clears paint settings left by an earlier draw on any instance before this draw starts.
        configurePaints();
        canvas.save();
        float scaledWidth = 512 * scale;
        // x and y move the origin of all later drawing; each comes from LayoutUtils.centerOffset,
        // given the box size, the scaled art size, 2, and max or min.
        float x = LayoutUtils.centerOffset(width, scaledWidth, 2, max);
        float scaledHeight = 512 * scale;
        float y = LayoutUtils.centerOffset(height, scaledHeight, 2, min);
        canvas.translate(x, y);
        matrix.reset();
        // Path points are scaled by this matrix rather than by the canvas; at scale 0.5 the corner
        // 363.18, 426.76 lands at 181.59, 213.38.
        matrix.setScale(scale, scale);
        canvas.save();
        // Applies the same stroke settings that configurePaints flags 4, 3, 1 and 2 produce.
        strokePaint.setColor(Color.argb(0, 0, 0, 0));
        strokePaint.setStrokeCap(Paint.Cap.BUTT);
        strokePaint.setStrokeJoin(Paint.Join.MITER);
        strokePaint.setStrokeMiter(4 * scale);
        // Enlarges all later drawing by 1.2 about the translated origin, on top of the matrix
        // scale. The rectangle's bottom edge at 426.76 units then reaches about 512.1 units.
        canvas.scale(1.2f, 1.2f);
        canvas.save();
        canvas.save();
        canvas.save();
        canvas.save();
        fillPaint.setColor(Color.parseColor("#000000"));
        // First part: a rectangle from 63.58, 200.27 to 363.18, 426.76, traced clockwise on
        // screen. Each quadTo has its control point equal to its end point, so it adds at most a
        // straight run to the corner where the next lineTo begins.
        PaintHelper.startPath(iconPath, 63.58f, 200.27f, 363.18f, 200.27f);
        iconPath.quadTo(363.18f, 200.27f, 363.18f, 200.27f);
        iconPath.lineTo(363.18f, 426.76f);
        iconPath.quadTo(363.18f, 426.76f, 363.18f, 426.76f);
        iconPath.lineTo(63.58f, 426.76f);
        iconPath.quadTo(63.58f, 426.76f, 63.58f, 426.76f);
        iconPath.lineTo(63.58f, 200.27f);
        iconPath.quadTo(63.58f, 200.27f, 63.58f, 200.27f);
        // Transforms the points already in the path, in place. Segments appended after this call
        // would stay in 512-unit space, so it must follow the last segment.
        iconPath.transform(matrix);
        // The Paint.reset in configurePaints clears fillPaint's xfermode, so the inherited
        // xfermode is reapplied right before each part is drawn.
        if (changePaints) {
            fillPaint.setXfermode(xfermode);
            strokePaint.setXfermode(xfermode);
        }
        // Outline mode draws only the stroke, with the outline colour and width. Otherwise the
        // fill is drawn first, then the transparent stroke.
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
        PaintHelper.beginPath("#000000", fillPaint, canvas, iconPath);
        // Second part: straight edges form a band from x 39.09 to 387.66 and y 93.28 to 177.27,
        // with a slot between x 195.38 and 231.38. Cubic curves rise above the band to about y
        // 1.4, and the two later moveTo calls open further subpaths inside those curves.
        iconPath.moveTo(332.66f, 93.28f);
        iconPath.cubicTo(332.92f, 93.07f, 333.19f, 92.88f, 333.44f, 92.67f);
        iconPath.cubicTo(342.98f, 84.79f, 353.140f, 69.35f, 347.37f, 40.52f);
        iconPath.cubicTo(341.97f, 13.510f, 327.94f, 4.33f, 317.13f, 1.38f);
        iconPath.cubicTo(298.21f, -3.78f, 274.52f, 5.51f, 244.72f, 29.76f);
        iconPath.cubicTo(231.060f, 40.890f, 219.52f, 52.44f, 213.38f, 58.88f);
        iconPath.cubicTo(207.24f, 52.44f, 195.7f, 40.89f, 182.04f, 29.76f);
        iconPath.cubicTo(152.24f, 5.51f, 128.56f, -3.78f, 109.63f, 1.38f);
        iconPath.cubicTo(98.82f, 4.33f, 84.79f, 13.510f, 79.39f, 40.52f);
        iconPath.cubicTo(73.62f, 69.35f, 83.650f, 84.680f, 93.08f, 92.47f);
        iconPath.cubicTo(93.41f, 92.75f, 93.77f, 93.01f, 94.11f, 93.28f);
        iconPath.lineTo(39.09f, 93.28f);
        iconPath.lineTo(39.09f, 177.27f);
        iconPath.lineTo(195.38f, 177.27f);
        iconPath.lineTo(195.38f, 94.21f);
        iconPath.lineTo(231.38f, 95.78f);
        iconPath.lineTo(231.38f, 177.27f);
        iconPath.lineTo(387.66f, 177.27f);
        iconPath.lineTo(387.66f, 93.28f);
        iconPath.lineTo(332.66f, 93.28f);
        iconPath.moveTo(110.82f, 70.99f);
        iconPath.cubicTo(105.63f, 66.7f, 104.25f, 58.29f, 106.71f, 45.99f);
        iconPath.cubicTo(108.15f, 38.78f, 111.09f, 29.86f, 116.95f, 28.26f);
        iconPath.cubicTo(117.59f, 28.08f, 118.6f, 27.9f, 120.03f, 27.9f);
        iconPath.cubicTo(126.04f, 27.9f, 139.47f, 31.09f, 164.2f, 51.17f);
        iconPath.cubicTo(171.56f, 57.14f, 178.34f, 63.36f, 183.81f, 68.66f);
        iconPath.cubicTo(154.95f, 76.83f, 122.95f, 81.01f, 110.82f, 70.99f);
        iconPath.moveTo(315.7f, 71.19f);
        iconPath.cubicTo(302.94f, 81.73f, 269.58f, 77.26f, 241.75f, 69.82f);
        iconPath.cubicTo(247.43f, 64.27f, 254.65f, 57.59f, 262.56f, 51.17f);
        iconPath.cubicTo(293.18f, 26.31f, 306.47f, 27.35f, 309.81f, 28.26f);
        iconPath.cubicTo(315.67f, 29.86f, 318.62f, 38.78f, 320.06f, 45.99f);
        iconPath.cubicTo(323.76f, 64.53f, 317.7f, 69.54f, 315.7f, 71.19f);
        // The subpaths opened by moveTo are scaled along with the outer contour.
        iconPath.transform(matrix);
        if (changePaints) {
            fillPaint.setXfermode(xfermode);
            strokePaint.setXfermode(xfermode);
        }
        if (outlineMode) {
            strokePaint.setColor(outlineColor);
            strokePaint.setStrokeWidth(outlineWidth);
            canvas.drawPath(iconPath, strokePaint);
        } else {
            canvas.drawPath(iconPath, fillPaint);
            canvas.drawPath(iconPath, strokePaint);
        }
        canvas.restore();
        // Every call in this run resets both paints again, so flag 0 is what leaves fillPaint
        // black afterwards.
        configurePaints(4, 3, 1, 2, 0);
        canvas.restore();
        configurePaints(4, 3, 1, 2);
        // Java evaluates the PaintHelper call before configurePaints runs. Its effect on canvas
        // and fillPaint therefore happens first, and its return value becomes the first flag. The
        // reset inside configurePaints then discards any fill colour the helper set, unless flag 0
        // follows.
        configurePaints(PaintHelper.setFillAndRestore("#000000", fillPaint, canvas, 4), 3, 1, 2);
        configurePaints(PaintHelper.setFillAndRestore("#000000", fillPaint, canvas, 4), 3, 1, 2);
        configurePaints(PaintHelper.setFillAndSave("#000000", fillPaint, canvas, 4), 3, 1, 2, 0);
        // The restoreCanvas calls run one after another, each return value leading the flag list
        // of its own configurePaints call.
        configurePaints(PaintHelper.restoreCanvas(canvas, 4), 3, 1, 2, 0);
        configurePaints(PaintHelper.restoreCanvas(canvas, 4), 3, 1, 2, 0);
        configurePaints(PaintHelper.restoreCanvas(canvas, 4), 3, 1, 2, 0);
        configurePaints(PaintHelper.restoreCanvas(canvas, 4), 3, 1, 2, 0);
        configurePaints(PaintHelper.restoreCanvas(canvas, 4), 3, 1, 2, 0);
        configurePaints(PaintHelper.restoreCanvas(canvas, 4), 3, 1, 2, 0);
        configurePaints(PaintHelper.restoreCanvas(canvas, 4), 3, 1, 2, 0);
        configurePaints(PaintHelper.restoreCanvas(canvas, 4), 3, 1, 2, 0);
        configurePaints(PaintHelper.restoreCanvas(canvas, 4), 3, 1, 2, 0);
        configurePaints(PaintHelper.restoreCanvas(canvas, 4), 3, 1, 2, 0);
        configurePaints(PaintHelper.restoreCanvas(canvas, 4), 3, 1, 2, 0);
        configurePaints(PaintHelper.restoreCanvas(canvas, 4), 3, 1, 2, 0);
        configurePaints(PaintHelper.restoreCanvas(canvas, 4), 3, 1, 2, 0);
        configurePaints(PaintHelper.restoreCanvas(canvas, 4), 3, 1, 2, 0);
        canvas.restore();
        // Leaves the shared paints with only their fill and stroke styles for the next user.
        configurePaints();
        canvas.restore();
    }

    @Override
    public final void drawOutline(Canvas canvas, float width, float height, float max, float min) {
        outlineMode = true;
        // outlineMode is cleared only after draw returns normally; if draw throws, it stays set.
        // Because changePaints is false here, no xfermode is applied to the outline.
        draw(canvas, width, height, max, min, false);
        outlineMode = false;
    }

}
