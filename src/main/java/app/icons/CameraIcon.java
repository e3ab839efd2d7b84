/*
 * Draws a fixed vector icon onto an Android Canvas, scaled uniformly to fit the given box: a
 * rectangle with raised top sections and a circle, plus a smaller symmetric shape inside that
 * circle. draw picks the scale, centres the canvas through LayoutUtils, and lets
 * PaintHelper.applyScale set the shared matrix. It then builds each shape in the single static
 * path, transforms it and paints it, either filled or, in outline mode, stroked. The scale,
 * matrix, paints and path are static and shared by all instances, and setupPaints reads scale, so
 * draw sets it first.
 */
package app.icons;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import drawing.PaintHelper;
import app.icons2.Icon;
import layout.LayoutUtils;

public final class CameraIcon extends Icon {
    /**
     * Uniform scale from the latest draw; read by setupPaints code 2 when it sets the miter limit.
     */
    public static float scale;
    public static final Matrix matrix = new Matrix();
    public static final Paint fillPaint = new Paint();
    public static final Paint strokePaint = new Paint();
    public static final Path path = new Path();

    // Resets both paints, then applies each given setting code in order
    public static void setupPaints(final Integer... paints) {
        // Paint.reset() clears fillPaint to defaults, including any xfermode from an earlier draw;
        // strokePaint goes only through PaintHelper.preparePaints.
        fillPaint.reset();
        PaintHelper.preparePaints(strokePaint, fillPaint, true, true);
        fillPaint.setStyle(Paint.Style.FILL);
        strokePaint.setStyle(Paint.Style.STROKE);
        // Codes apply left to right; values other than 0 to 4 are ignored, and a null element
        // throws NullPointerException when unboxed.
        for (final Integer paint: paints) {
            switch (paint) {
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
    public void draw(final Canvas canvas, final float width, final float height, final float offsetX, final float offsetY, final boolean useXfermode) {
        // Example: width 512 and height 256 give ratios 1 and 0.5, so scale is 0.5 and the scaled
        // square is 256 units, which fits the shorter side.
        final float targetScale = width / 512;
        final float minScale = height / 512;
        scale = targetScale < minScale ? targetScale : minScale;
        setupPaints();
        canvas.save();
        final float scaledSize = scale * 512;
        canvas.translate(LayoutUtils.centerOffset(width, scaledSize, 2f, offsetX), LayoutUtils.centerOffset(height, scaledSize, 2f, offsetY));
        matrix.reset();
        PaintHelper.applyScale(scale, 2.17f, matrix, canvas);
        // Same settings as setupPaints codes 4, 3, 1 and 2, set directly because the preceding
        // setupPaints call passed none.
        strokePaint.setColor(Color.argb(0, 0, 0, 0));
        strokePaint.setStrokeCap(Paint.Cap.BUTT);
        strokePaint.setStrokeJoin(Paint.Join.MITER);
        strokePaint.setStrokeMiter(4 * scale);
        canvas.save();
        canvas.save();
        fillPaint.setColor(Color.parseColor("#000000"));
        // First shape, starting at (229, 51.5) via beginLine. It traces raised top sections at y
        // 23.5 (one from x 189 to 229, one sloping between 51.52 and 185.15) over a rectangle from
        // x 0 to 236 and y 51.5 to 212.5, then returns to that start point.
        PaintHelper.beginLine(path, 229f, 51.5f, 229f, 23.5f);
        path.lineTo(189f, 23.5f);
        path.lineTo(189f, 51.5f);
        path.lineTo(185.15f, 51.5f);
        path.lineTo(168.55f, 23.5f);
        path.lineTo(68.11f, 23.5f);
        path.lineTo(51.52f, 51.5f);
        path.lineTo(0f, 51.5f);
        path.lineTo(0f, 212.5f);
        path.lineTo(236f, 212.5f);
        path.lineTo(236f, 51.5f);
        path.lineTo(229f, 51.5f);
        // A second subpath in the same path: a circle of radius 59.61 centred at (118.33, 131),
        // built from four cubic quarter arcs. For example, 177.94 - 118.33 = 59.61 and 190.61 -
        // 131 = 59.61.
        path.moveTo(118.33f, 71.39f);
        path.cubicTo(151.2f, 71.39f, 177.94f, 98.13f, 177.94f, 131f);
        path.cubicTo(177.94f, 163.87f, 151.2f, 190.61f, 118.33f, 190.61f);
        path.cubicTo(85.47f, 190.61f, 58.73f, 163.87f, 58.73f, 131f);
        path.cubicTo(58.73f, 98.13f, 85.47f, 71.39f, 118.33f, 71.39f);
        // Applied after both subpaths are added so the matrix maps them together.
        path.transform(matrix);
        if (useXfermode) {
            fillPaint.setXfermode(xfermode);
            strokePaint.setXfermode(xfermode);
        }
        // Outline mode strokes with the inherited colour and width and skips the fill. Otherwise
        // the fill is painted under the transparent stroke, so only the fill shows.
        if (outlineMode) {
            strokePaint.setColor(outlineColor);
            strokePaint.setStrokeWidth(outlineWidth);
            canvas.drawPath(path, strokePaint);
        }
        else {
            canvas.drawPath(path, fillPaint);
            canvas.drawPath(path, strokePaint);
        }
        canvas.restore();
        // Restores the stroke codes after the restore; beginPath receives the fill colour string
        // itself.
        setupPaints(4, 3, 1, 2);
        PaintHelper.beginPath("#000000", fillPaint, canvas, path);
        // Second shape, mirrored about x 118.33, the circle's centre line. It lies inside the
        // circle: its y range of 99.75 to 167.25 sits within 71.39 to 190.61.
        path.moveTo(118.37f, 167.25f);
        path.cubicTo(118.37f, 167.25f, 147.71f, 148.19f, 153.31f, 138.68f);
        path.cubicTo(156.1f, 133.94f, 158.07f, 128.74f, 157.75f, 121.89f);
        path.cubicTo(157.17f, 109.77f, 148.29f, 99.75f, 137.42f, 99.75f);
        path.cubicTo(126.73f, 99.75f, 118.33f, 108.65f, 118.33f, 108.65f);
        path.cubicTo(118.33f, 108.65f, 110.42f, 99.75f, 99.25f, 99.75f);
        path.cubicTo(88.38f, 99.75f, 79.5f, 109.77f, 78.92f, 121.89f);
        path.cubicTo(78.59f, 128.74f, 80.57f, 133.96f, 83.36f, 138.68f);
        path.cubicTo(88.92f, 148.11f, 118.37f, 167.25f, 118.37f, 167.25f);
        path.transform(matrix);
        if (useXfermode) {
            fillPaint.setXfermode(xfermode);
            strokePaint.setXfermode(xfermode);
        }
        if (outlineMode) {
            strokePaint.setColor(outlineColor);
            strokePaint.setStrokeWidth(outlineWidth);
            canvas.drawPath(path, strokePaint);
        }
        else {
            canvas.drawPath(path, fillPaint);
            canvas.drawPath(path, strokePaint);
        }
        canvas.restore();
        setupPaints(4, 3, 1, 2, 0);
        canvas.restore();
        setupPaints(4, 3, 1, 2);
        // Each helper's returned int becomes the first setting code, followed by the fixed stroke
        // and fill codes; no path is built between these calls.
        setupPaints(PaintHelper.beginLayer("#000000", fillPaint, canvas, 4), 3, 1, 2, 0);
        setupPaints(PaintHelper.nextLayer(canvas, 4), 3, 1, 2, 0);
        setupPaints(PaintHelper.nextLayer(canvas, 4), 3, 1, 2, 0);
        setupPaints(PaintHelper.nextLayer(canvas, 4), 3, 1, 2, 0);
        setupPaints(PaintHelper.nextLayer(canvas, 4), 3, 1, 2, 0);
        setupPaints(PaintHelper.nextLayer(canvas, 4), 3, 1, 2, 0);
        setupPaints(PaintHelper.nextLayer(canvas, 4), 3, 1, 2, 0);
        setupPaints(PaintHelper.nextLayer(canvas, 4), 3, 1, 2, 0);
        setupPaints(PaintHelper.nextLayer(canvas, 4), 3, 1, 2, 0);
        setupPaints(PaintHelper.nextLayer(canvas, 4), 3, 1, 2, 0);
        setupPaints(PaintHelper.nextLayer(canvas, 4), 3, 1, 2, 0);
        setupPaints(PaintHelper.nextLayer(canvas, 4), 3, 1, 2, 0);
        setupPaints(PaintHelper.nextLayer(canvas, 4), 3, 1, 2, 0);
        setupPaints(PaintHelper.nextLayer(canvas, 4), 3, 1, 2, 0);
        setupPaints(PaintHelper.nextLayer(canvas, 4), 3, 1, 2, 0);
        setupPaints(PaintHelper.nextLayer(canvas, 4), 3, 1, 2, 0);
        canvas.restore();
        // Leaves the shared paints reset with no codes applied before the outermost restore.
        setupPaints();
        canvas.restore();
    }

    // Draws only the outline by temporarily switching on the shared outline mode
    @Override
    public void drawOutline(final Canvas canvas, final float width, final float height, final float offsetX, final float offsetY) {
        // outlineMode is inherited state that draw reads; it is on only for this one call, which
        // always passes false for the xfermode.
        outlineMode = true;
        draw(canvas, width, height, offsetX, offsetY, false);
        outlineMode = false;
    }
}
