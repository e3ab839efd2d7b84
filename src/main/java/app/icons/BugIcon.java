/*
 * Draws a fixed vector icon of three filled shapes onto an Android Canvas, scaled uniformly to fit
 * the given box: one large outline and two small side pieces mirrored about it. draw computes the
 * scale, centres the canvas through LayoutUtils, and lets PaintHelper.applyScale configure the
 * shared matrix. It then builds each shape in the one static path, transforms it by that matrix,
 * and paints it either filled or, in outline mode, stroked. The scale, matrix, paints and path are
 * static and so shared by every instance, and setupPaints reads scale, so draw sets scale before
 * applying any codes.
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

/**
 * Holds no instance fields of its own; draw rebuilds all shared static state from its arguments on
 * every call.
 */
public final class BugIcon extends Icon {
    /**
     * Uniform scale from the most recent draw; setupPaints code 2 multiplies the miter limit by
     * it, so it must already be set when that code runs.
     */
    public static float scale;
    /**
     * Reset at the start of each draw and then configured by PaintHelper.applyScale; every shape
     * is transformed by it just before being painted.
     */
    public static final Matrix matrix = new Matrix();
    public static final Paint fillPaint = new Paint();
    /**
     * Its colour is made fully transparent by code 4 and by the lines after applyScale, so in
     * normal mode only the fill shows; outline mode recolours and widens it into the visible line.
     */
    public static final Paint strokePaint = new Paint();
    /**
     * Reused for all three shapes: the first is started with an explicit reset, the other two
     * through PaintHelper.beginPath and beginPathAt.
     */
    public static final Path path = new Path();

    // Resets both paints, then applies each given setting code in order
    public static void setupPaints(final Integer... paints) {
        // Paint.reset() restores Android defaults, which also drops any xfermode left from a
        // previous draw; strokePaint is prepared only through PaintHelper.preparePaints.
        fillPaint.reset();
        PaintHelper.preparePaints(strokePaint, fillPaint, true, true);
        fillPaint.setStyle(Paint.Style.FILL);
        strokePaint.setStyle(Paint.Style.STROKE);
        // Codes apply left to right; values outside 0 to 4 match no case and are ignored, and a
        // null element throws NullPointerException when the switch unboxes it. Example:
        // setupPaints(4, 3, 1, 2, 0) gives a transparent, butt-capped, miter-joined stroke with
        // miter limit 4 * scale and a black fill.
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
        // Taking the smaller ratio keeps the square icon undistorted inside the box. Example:
        // width 300 and height 600 give 0.586 and 1.172, so scale is 0.586 and the drawn square is
        // 300 units on a side.
        final float targetScale = width / 512;
        final float minScale = height / 512;
        scale = targetScale < minScale ? targetScale : minScale;
        // Runs with no codes only after scale is known, so both paints start from a reset state.
        setupPaints();
        // Outermost save; the final restore in draw undoes it together with the centring
        // translation.
        canvas.save();
        final float scaledSize = scale * 512;
        // Centres the scaled square along each axis through LayoutUtils.centerOffset, which also
        // receives the caller's offset.
        canvas.translate(LayoutUtils.centerOffset(width, scaledSize, 2f, offsetX), LayoutUtils.centerOffset(height, scaledSize, 2f, offsetY));
        matrix.reset();
        PaintHelper.applyScale(scale, 11.28f, matrix, canvas);
        // Same settings as setupPaints codes 4, 3, 1 and 2, applied directly because the earlier
        // setupPaints call passed no codes.
        strokePaint.setColor(Color.argb(0, 0, 0, 0));
        strokePaint.setStrokeCap(Paint.Cap.BUTT);
        strokePaint.setStrokeJoin(Paint.Join.MITER);
        strokePaint.setStrokeMiter(4 * scale);
        // A small vertical shift proportional to scale, made before the nested saves so it affects
        // every shape below.
        canvas.translate(0f, scale * 0.01f);
        canvas.save();
        canvas.save();
        canvas.save();
        fillPaint.setColor(Color.parseColor("#000000"));
        // First shape, in the icon's own units; only the matrix maps these points to canvas
        // pixels.
        path.reset();
        path.moveTo(39.69f, 26.02f);
        path.cubicTo(39.55f, 25.74f, 39.26f, 25.56f, 38.94f, 25.55f);
        path.cubicTo(38.63f, 25.55f, 38.34f, 25.73f, 38.2f, 26.02f);
        path.cubicTo(36.39f, 29.74f, 33.1f, 31.36f, 30.76f, 32.05f);
        path.cubicTo(30.42f, 32.15f, 30.18f, 32.46f, 30.17f, 32.82f);
        path.cubicTo(30.17f, 33.18f, 30.39f, 33.51f, 30.73f, 33.62f);
        path.cubicTo(32.38f, 34.18f, 33.76f, 34.43f, 34.85f, 34.54f);
        path.cubicTo(34.47f, 35.15f, 33.91f, 35.88f, 33.08f, 36.7f);
        path.cubicTo(30.92f, 38.84f, 23.62f, 41.78f, 18.7f, 41.37f);
        path.cubicTo(17.63f, 41.28f, 16.23f, 40.98f, 15.58f, 40.08f);
        path.cubicTo(14.9f, 39.13f, 14.69f, 38.2f, 14.92f, 37.15f);
        path.cubicTo(15.37f, 35.07f, 17.4f, 32.97f, 19.33f, 31.41f);
        path.cubicTo(20.1f, 32.17f, 20.78f, 32.85f, 21.32f, 33.39f);
        path.cubicTo(22.06f, 34.13f, 23.26f, 34.13f, 24f, 33.39f);
        path.cubicTo(27.68f, 29.73f, 37.66f, 19.8f, 37.86f, 19.6f);
        path.cubicTo(40.13f, 17.32f, 41.17f, 14.28f, 40.98f, 11.3f);
        path.cubicTo(40.82f, 11.42f, 40.65f, 11.51f, 40.46f, 11.57f);
        path.cubicTo(39.76f, 11.8f, 39.07f, 11.92f, 38.4f, 11.92f);
        path.cubicTo(34.52f, 11.92f, 32.46f, 8.25f, 31.86f, 6.08f);
        path.cubicTo(31.56f, 5.02f, 32.18f, 3.92f, 33.24f, 3.62f);
        path.cubicTo(34.07f, 3.38f, 34.81f, 3f, 35.46f, 2.57f);
        // (22.66, 4.34) is the top centre of this outline; the two side pieces below mirror each
        // other about x 22.66.
        path.cubicTo(31.38f, 0.3f, 26.14f, 0.89f, 22.66f, 4.34f);
        path.cubicTo(19.18f, 0.89f, 13.94f, 0.3f, 9.86f, 2.57f);
        path.cubicTo(10.52f, 3f, 11.25f, 3.38f, 12.09f, 3.62f);
        path.cubicTo(13.14f, 3.92f, 13.76f, 5.02f, 13.46f, 6.08f);
        path.cubicTo(12.86f, 8.25f, 10.8f, 11.92f, 6.93f, 11.92f);
        path.cubicTo(6.25f, 11.92f, 5.56f, 11.8f, 4.86f, 11.57f);
        path.cubicTo(4.67f, 11.51f, 4.5f, 11.42f, 4.34f, 11.3f);
        path.cubicTo(4.15f, 14.28f, 5.19f, 17.32f, 7.46f, 19.6f);
        path.cubicTo(7.6f, 19.74f, 12.33f, 24.44f, 16.48f, 28.57f);
        path.cubicTo(14.21f, 30.46f, 11.7f, 33.16f, 11.02f, 36.28f);
        path.cubicTo(10.54f, 38.43f, 11f, 40.55f, 12.33f, 42.41f);
        path.cubicTo(13.56f, 44.13f, 15.59f, 45.12f, 18.36f, 45.35f);
        path.cubicTo(18.77f, 45.39f, 19.2f, 45.4f, 19.63f, 45.4f);
        path.cubicTo(25.47f, 45.4f, 33.04f, 42.38f, 35.9f, 39.54f);
        path.cubicTo(37.13f, 38.32f, 37.96f, 37.19f, 38.52f, 36.19f);
        path.cubicTo(39.28f, 37.55f, 39.96f, 38.99f, 40.46f, 40.13f);
        path.cubicTo(40.6f, 40.46f, 40.95f, 40.66f, 41.3f, 40.62f);
        path.cubicTo(41.66f, 40.58f, 41.95f, 40.31f, 42.02f, 39.96f);
        path.cubicTo(43.13f, 34.27f, 40.97f, 28.68f, 39.69f, 26.02f);
        // Transforming after the path is built lets the same fixed points serve any scale chosen
        // above.
        path.transform(matrix);
        // The inherited xfermode is attached only on request; drawOutline always passes false.
        if (useXfermode) {
            fillPaint.setXfermode(xfermode);
            strokePaint.setXfermode(xfermode);
        }
        // Outline mode strokes with the inherited outline colour and width and skips the fill.
        // Otherwise the path is filled and then given the transparent stroke, so the fill alone is
        // visible.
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
        // Re-applies the stroke codes after the restore; the fill colour is left to beginPath,
        // which is handed the colour string.
        setupPaints(4, 3, 1, 2);
        PaintHelper.beginPath("#000000", fillPaint, canvas, path);
        // Second shape, at the upper left. Its points mirror the third shape about x 22.66: for
        // example 5.48 + 39.84 = 45.32, which is twice 22.66.
        path.moveTo(5.48f, 9.67f);
        path.cubicTo(6f, 9.84f, 6.48f, 9.92f, 6.93f, 9.92f);
        path.cubicTo(10.32f, 9.92f, 11.54f, 5.54f, 11.54f, 5.54f);
        path.cubicTo(8.19f, 4.59f, 6.09f, 2.04f, 5.03f, 0.38f);
        path.cubicTo(4.88f, 0.14f, 4.61f, 0f, 4.33f, 0f);
        path.cubicTo(4.3f, 0f, 4.26f, 0f, 4.22f, 0.01f);
        path.cubicTo(3.9f, 0.05f, 3.63f, 0.28f, 3.54f, 0.59f);
        path.cubicTo(1.81f, 6.41f, 5.48f, 9.67f, 5.48f, 9.67f);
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
        // Code 0 sets the black fill here because beginPathAt, unlike beginPath, is given no
        // colour.
        setupPaints(4, 3, 1, 2, 0);
        PaintHelper.beginPathAt(canvas, path, 38.4f, 9.92f);
        path.cubicTo(38.84f, 9.92f, 39.32f, 9.84f, 39.84f, 9.67f);
        path.cubicTo(39.84f, 9.67f, 43.52f, 6.41f, 41.78f, 0.59f);
        path.cubicTo(41.69f, 0.28f, 41.43f, 0.05f, 41.1f, 0.01f);
        path.cubicTo(41.06f, 0f, 41.03f, 0f, 40.99f, 0f);
        path.cubicTo(40.71f, 0f, 40.45f, 0.14f, 40.3f, 0.38f);
        path.cubicTo(39.24f, 2.04f, 37.14f, 4.59f, 33.79f, 5.54f);
        path.cubicTo(33.79f, 5.54f, 35.01f, 9.92f, 38.4f, 9.92f);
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
        // From here each helper's returned int becomes the first setting code, followed by the
        // fixed stroke and fill codes; no path is built or drawn between these calls.
        setupPaints(PaintHelper.endLayer("#000000", fillPaint, canvas, 4), 3, 1, 2);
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
        canvas.restore();
        // Leaves the shared paints reset with no codes applied before the outermost restore.
        setupPaints();
        canvas.restore();
    }

    // Draws only the outline by temporarily switching on the shared outline mode
    @Override
    public void drawOutline(final Canvas canvas, final float width, final float height, final float offsetX, final float offsetY) {
        // outlineMode is inherited state that draw reads; it is switched on only for this single
        // draw call, which always runs without an xfermode.
        outlineMode = true;
        draw(canvas, width, height, offsetX, offsetY, false);
        outlineMode = false;
    }
}
