/*
 * Draws a black figure as two filled parts separated by a narrow zigzag gap, with coordinates
 * spanning roughly 0 to 51 units. draw fits a 512-unit box to the caller's area with one uniform
 * scale and moves the origin by offsets from LayoutUtils.centerOffset. It then passes scale, 10,
 * matrix and canvas to PaintHelper.applyScale. Each part is built in the shared iconPath and
 * mapped through matrix before painting. The paints, path, matrix and scale are static and shared
 * by all instances. drawOutline sets the inherited outlineMode so both parts are stroked with
 * outlineColor and outlineWidth rather than filled.
 */
package app.icons2;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import drawing.PaintHelper;
import layout.LayoutUtils;

public final class VerifiedBadgeIcon extends Icon {
    public static final Matrix matrix = new Matrix();
    public static final Paint fillPaint = new Paint();
    public static final Paint strokePaint = new Paint();
    public static final Path iconPath = new Path();
    /**
     * Set by draw; flag 2 of configurePaints multiplies it by 4 for the stroke miter limit.
     */
    public static float scale;

    // Resets both paints, then applies each style flag in order (0-4).
    public static void configurePaints(Integer... effects) {
        // Flags apply in argument order. Values outside 0 to 4 do nothing, and a null element
        // throws when unboxed. Flag 2 depends on scale having been set by draw.
        fillPaint.reset();
        PaintHelper.resetStroke(strokePaint, fillPaint, true, true);
        fillPaint.setStyle(Paint.Style.FILL);
        strokePaint.setStyle(Paint.Style.STROKE);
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
                    strokePaint.setColor(Color.argb(0, 0, 0, 0));
                    break;
            }
        }
    }

    @Override
    public final void draw(Canvas canvas, float width, float height, float max, float min, boolean changePaints) {
        // Example: a 100 by 50 area gives ratios of about 0.195 and 0.098. scale is about 0.098,
        // so the 512-unit box becomes 50 pixels square.
        float widthRatio = width / 512;
        float heightRatio = height / 512;
        scale = widthRatio < heightRatio ? widthRatio : heightRatio;
        configurePaints();
        canvas.save();
        float scaledWidth = 512 * scale;
        float x = LayoutUtils.centerOffset(width, scaledWidth, 2, max);
        float scaledHeight = 512 * scale;
        float y = LayoutUtils.centerOffset(height, scaledHeight, 2, min);
        canvas.translate(x, y);
        // Reset to identity so that nothing left from an earlier draw carries over before
        // PaintHelper.applyScale receives the matrix.
        matrix.reset();
        PaintHelper.applyScale(scale, 10, matrix, canvas);
        // The same stroke settings as configurePaints flags 4, 3, 1 and 2: transparent, butt cap,
        // miter join, limit 4 * scale.
        strokePaint.setColor(Color.argb(0, 0, 0, 0));
        strokePaint.setStrokeCap(Paint.Cap.BUTT);
        strokePaint.setStrokeJoin(Paint.Join.MITER);
        strokePaint.setStrokeMiter(4 * scale);
        canvas.save();
        canvas.save();
        canvas.save();
        fillPaint.setColor(Color.parseColor("#000000"));
        // Lower part: from near 25.04, 42.35 the edges climb to 15.31, 20.18, drop to 11.17, 27.2
        // and run left to 3.73, 27.2. They then curve down to a bottom between 21.82 and 29.2 near
        // y 48.5, and rise right to 42.54, 33.33 before returning along y 33.33.
        PaintHelper.startPath(iconPath, 29.28f, 33.33f, 26.1f, 41.61f);
        iconPath.cubicTo(25.93f, 42.05f, 25.51f, 42.34f, 25.04f, 42.35f);
        iconPath.cubicTo(25.03f, 42.35f, 25.03f, 42.35f, 25.03f, 42.35f);
        iconPath.cubicTo(24.56f, 42.35f, 24.13f, 42.06f, 23.96f, 41.62f);
        iconPath.lineTo(15.31f, 20.18f);
        iconPath.lineTo(12.21f, 26.55f);
        iconPath.cubicTo(12.02f, 26.95f, 11.62f, 27.2f, 11.17f, 27.2f);
        iconPath.lineTo(3.73f, 27.2f);
        iconPath.cubicTo(3.82f, 27.34f, 3.89f, 27.48f, 3.97f, 27.63f);
        iconPath.lineTo(5.98f, 30.53f);
        iconPath.cubicTo(6.48f, 31.17f, 7.02f, 31.81f, 7.61f, 32.45f);
        iconPath.cubicTo(14.33f, 39.7f, 18.96f, 45.06f, 21.82f, 48.51f);
        // 51.f is a valid float literal equal to 51.0.
        iconPath.cubicTo(23.88f, 51.f, 27.13f, 51.03f, 29.2f, 48.55f);
        iconPath.cubicTo(31.94f, 45.24f, 36.3f, 40.14f, 42.54f, 33.33f);
        iconPath.lineTo(29.28f, 33.33f);
        // Repeats the current point, adding a zero-length edge.
        iconPath.lineTo(29.28f, 33.33f);
        // Must follow the last segment; anything appended later would stay unscaled.
        iconPath.transform(matrix);
        // configurePaints resets fillPaint, clearing its xfermode, so the xfermode is reapplied
        // before each part.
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
        configurePaints(4, 3, 1, 2);
        PaintHelper.beginPath("#000000", fillPaint, canvas, iconPath);
        // Upper part: two rounded lobes meet in a dip near x 25.5, y 6.5. A zigzag through 10.46,
        // 24.89, 14.37, 16.83, 25.0, 38.04 and 27.41, 31.76 to 43.4, 31.02 runs about 2 to 4 units
        // above the matching edges of the lower part, leaving a narrow gap.
        iconPath.moveTo(37.81f, 0.83f);
        // The long decimals round to the nearest float, so 34.34000000000001f is the same value as
        // 34.34f.
        iconPath.cubicTo(34.34000000000001f, 0.8400000000000001f, 31.17000000000001f, 2.18f, 28.79000000000001f, 4.35f);
        iconPath.cubicTo(26.410000000000004f, 6.55f, 24.510000000000005f, 6.55f, 22.120000000000005f, 4.37f);
        iconPath.cubicTo(19.730000000000004f, 2.19f, 16.570000000000007f, 0.87f, 13.090000000000002f, 0.88f);
        iconPath.cubicTo(7.719999999999999f, 0.8900000000000001f, 3.0999999999999996f, 4.05f, 0.9799999999999995f, 8.61f);
        iconPath.cubicTo(-0.38000000000000034f, 11.54f, -0.18000000000000038f, 16.93f, 0.6899999999999999f, 20.05f);
        iconPath.cubicTo(1.1099999999999994f, 21.54f, 1.7299999999999986f, 23.24f, 2.58f, 25.020000000000007f);
        iconPath.cubicTo(2.7300000000000004f, 24.94f, 2.9000000000000004f, 24.89f, 3.08f, 24.89f);
        iconPath.lineTo(10.46f, 24.89f);
        iconPath.lineTo(14.370000000000001f, 16.83f);
        iconPath.cubicTo(14.570000000000002f, 16.42f, 15.05f, 16.16f, 15.450000000000001f, 16.19f);
        iconPath.cubicTo(15.91f, 16.2f, 16.310000000000002f, 16.48f, 16.48f, 16.91f);
        iconPath.lineTo(25.0f, 38.04f);
        iconPath.lineTo(27.41f, 31.76f);
        iconPath.cubicTo(27.59f, 31.32f, 28.02f, 31.02f, 28.49f, 31.02f);
        iconPath.lineTo(43.4f, 31.02f);
        iconPath.cubicTo(43.71f, 31.02f, 43.99f, 31.150000000000002f, 44.2f, 31.35f);
        iconPath.cubicTo(44.55f, 30.87f, 44.97f, 30.28f, 45.39f, 29.7f);
        iconPath.cubicTo(46.47f, 28.2f, 48.71f, 24.71f, 49.76f, 21.65f);
        iconPath.cubicTo(51.22f, 17.36f, 51.22f, 14.190000000000001f, 51.22f, 14.190000000000001f);
        iconPath.cubicTo(51.209999999999994f, 6.790000000000001f, 45.2f, 0.8100000000000001f, 37.81f, 0.83f);
        // Scales the upper part's points in place, the same way as the lower part's.
        iconPath.transform(matrix);
        if (changePaints) {
            fillPaint.setXfermode(xfermode);
            strokePaint.setXfermode(xfermode);
        }
        // Outline mode strokes each part alone. Normal mode fills, then draws the transparent
        // stroke.
        if (outlineMode) {
            strokePaint.setColor(outlineColor);
            strokePaint.setStrokeWidth(outlineWidth);
            canvas.drawPath(iconPath, strokePaint);
        } else {
            canvas.drawPath(iconPath, fillPaint);
            canvas.drawPath(iconPath, strokePaint);
        }
        canvas.restore();
        // Flag 0 at the end gives black fill after the reset.
        configurePaints(4, 3, 1, 2, 0);
        canvas.restore();
        configurePaints(4, 3, 1, 2);
        // The PaintHelper call is evaluated before configurePaints, so its return value becomes
        // the first flag. The reset inside configurePaints then discards any fill it set, unless
        // flag 0 is listed.
        configurePaints(PaintHelper.setFillAndRestore("#000000", fillPaint, canvas, 4), 3, 1, 2);
        configurePaints(PaintHelper.setFillAndSave("#000000", fillPaint, canvas, 4), 3, 1, 2, 0);
        // Each restoreCanvas call runs in turn, and its return value leads the flag list of its
        // own configurePaints call.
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
        // Leaves the shared paints reset, with only their styles, for the next draw.
        configurePaints();
        canvas.restore();
    }

    @Override
    public final void drawOutline(Canvas canvas, float width, float height, float max, float min) {
        outlineMode = true;
        // outlineMode stays set if draw throws. changePaints is false, so no xfermode is applied
        // to the outline.
        draw(canvas, width, height, max, min, false);
        outlineMode = false;
    }

}
