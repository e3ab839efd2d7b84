/*
 * Draws one filled vector shape, fitted and centered in a 512-unit square frame, in the same
 * sequence as FaceIcon. draw takes a uniform scale from the smaller of width/512 and height/512,
 * clears the paints through applyPaintFlags, and sets matrix through PaintHelper.applyScale. It
 * then builds one path, transforms it, and paints it either filled or as an outline. The paints,
 * path, matrix and scale are static and shared by all instances, and drawOutline reuses draw by
 * turning the inherited outlineMode on around the call.
 */
package app.icons2;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import drawing.PaintHelper;
import layout.LayoutUtils;

public final class StarIcon2 extends Icon {

    public static final Matrix matrix = new Matrix();
    public static final Paint fillPaint = new Paint();
    public static final Paint strokePaint = new Paint();
    public static final Path path = new Path();
    public static float scale;

    /**
     * Uses the same reset-then-apply scheme as FaceIcon with its own numbering: 0 fill color, 1
     * miter join, 2 miter limit of 4 times the current scale, 3 butt cap, 4 transparent stroke.
     * Other values are ignored.
     */
    public static void applyPaintFlags(Integer... flags) {
        fillPaint.reset();
        PaintHelper.resetPaints(strokePaint, fillPaint, true, true);
        fillPaint.setStyle(Paint.Style.FILL);
        strokePaint.setStyle(Paint.Style.STROKE);
        for (int flag : flags) {
            switch (flag) {
                case 0 -> fillPaint.setColor(Color.parseColor("#000000"));
                case 1 -> strokePaint.setStrokeJoin(Paint.Join.MITER);
                case 2 -> strokePaint.setStrokeMiter(4f * scale);
                case 3 -> strokePaint.setStrokeCap(Paint.Cap.BUTT);
                case 4 -> strokePaint.setColor(Color.argb(0, 0, 0, 0));
            }
        }
    }

    @Override
    public final void draw(Canvas canvas, float width, float height, float opacity, float rotation, boolean editor) {
        float widthScale = width / 512f;
        float heightScale = height / 512f;
        // The smaller ratio keeps the aspect. For example, width 300 and height 600 give about
        // 0.586 and 1.17, so scale is about 0.586 and the box is 300 wide, with vertical slack
        // left for centering.
        scale = widthScale < heightScale ? widthScale : heightScale;

        applyPaintFlags(); // clear paints
        canvas.save();
        float scaledWidth = 512f * scale;
        float scaledHeight = 512f * scale;
        canvas.translate(LayoutUtils.centerOffset(width, scaledWidth, 2f, opacity), LayoutUtils.centerOffset(height, scaledHeight, 2f, rotation));
        {
            matrix.reset();
            // Passes 13.73f alongside scale; the resulting matrix is applied to the path once it
            // is built.
            PaintHelper.applyScale(scale, 13.73f, matrix, canvas);

            // style
            strokePaint.setColor(Color.argb(0, 0, 0, 0));
            strokePaint.setStrokeCap(Paint.Cap.BUTT);
            strokePaint.setStrokeJoin(Paint.Join.MITER);
            strokePaint.setStrokeMiter(4f * scale);

            // translate
            canvas.translate(scale * 0.01f, 0);

            canvas.save();

            canvas.save();

            // style
            fillPaint.setColor(Color.parseColor("#000000"));

            // draw
            PaintHelper.startPath(path, 36.68f, 16.34f, 29.12f, 23.72f);
            path.lineTo(30.9f, 34.13f);
            path.cubicTo(31.03f, 34.88f, 30.72f, 35.64f, 30.11f, 36.09f);
            path.cubicTo(29.76f, 36.34f, 29.34f, 36.47f, 28.93f, 36.47f);
            path.cubicTo(28.61f, 36.47f, 28.29f, 36.4f, 28f, 36.24f);
            path.lineTo(18.64f, 31.32f);
            path.lineTo(9.29f, 36.24f);
            path.cubicTo(8.61f, 36.6f, 7.8f, 36.54f, 7.18f, 36.09f);
            path.cubicTo(6.57f, 35.64f, 6.26f, 34.89f, 6.39f, 34.13f);
            path.lineTo(8.17f, 23.72f);
            path.lineTo(0.6f, 16.34f);
            path.cubicTo(0.06f, 15.81f, -0.14f, 15.01f, 0.1f, 14.29f);
            path.cubicTo(0.33f, 13.57f, 0.96f, 13.04f, 1.71f, 12.93f);
            path.lineTo(12.17f, 11.41f);
            path.lineTo(16.85f, 1.93f);
            path.cubicTo(17.19f, 1.25f, 17.88f, 0.81f, 18.64f, 0.81f);
            path.cubicTo(19.41f, 0.81f, 20.1f, 1.25f, 20.44f, 1.93f);
            path.lineTo(25.12f, 11.41f);
            path.lineTo(35.58f, 12.93f);
            path.cubicTo(36.33f, 13.04f, 36.95f, 13.56f, 37.19f, 14.29f);
            path.cubicTo(37.42f, 15.01f, 37.23f, 15.81f, 36.68f, 16.34f);
            // Transforms into canvas space only after every point has been added, using the matrix
            // written by applyScale.
            path.transform(matrix);
            if (editor) {
                fillPaint.setXfermode(xfermode);
                strokePaint.setXfermode(xfermode);
            }
            // Outline mode strokes with the inherited outline color and width and skips the fill.
            // Otherwise the fill is drawn, then the alpha-0 stroke.
            if (outlineMode) {
                strokePaint.setColor(outlineColor);
                strokePaint.setStrokeWidth(outlineWidth);
                canvas.drawPath(path, strokePaint);
            } else {
                canvas.drawPath(path, fillPaint);
                canvas.drawPath(path, strokePaint);
            }
            canvas.restore();

            applyPaintFlags(4, 3, 1, 2);

            // Arguments are evaluated before the call, so each helper runs first and the int it
            // returns becomes an extra flag in front of the fixed ones.
            applyPaintFlags(PaintHelper.resetWithColor("#000000", fillPaint, canvas, 4), 3, 1, 2);
            applyPaintFlags(PaintHelper.restoreWithColor("#000000", fillPaint, canvas, 4), 3, 1, 2, 0);
            applyPaintFlags(PaintHelper.restoreLayer(canvas, 4), 3, 1, 2, 0);
            applyPaintFlags(PaintHelper.restoreLayer(canvas, 4), 3, 1, 2, 0);
            applyPaintFlags(PaintHelper.restoreLayer(canvas, 4), 3, 1, 2, 0);
            applyPaintFlags(PaintHelper.restoreLayer(canvas, 4), 3, 1, 2, 0);
            applyPaintFlags(PaintHelper.restoreLayer(canvas, 4), 3, 1, 2, 0);
            applyPaintFlags(PaintHelper.restoreLayer(canvas, 4), 3, 1, 2, 0);
            applyPaintFlags(PaintHelper.restoreLayer(canvas, 4), 3, 1, 2, 0);
            applyPaintFlags(PaintHelper.restoreLayer(canvas, 4), 3, 1, 2, 0);
            applyPaintFlags(PaintHelper.restoreLayer(canvas, 4), 3, 1, 2, 0);
            applyPaintFlags(PaintHelper.restoreLayer(canvas, 4), 3, 1, 2, 0);
            applyPaintFlags(PaintHelper.restoreLayer(canvas, 4), 3, 1, 2, 0);
            applyPaintFlags(PaintHelper.restoreLayer(canvas, 4), 3, 1, 2, 0);
            applyPaintFlags(PaintHelper.restoreLayer(canvas, 4), 3, 1, 2, 0);
            applyPaintFlags(PaintHelper.restoreLayer(canvas, 4), 3, 1, 2, 0);
            applyPaintFlags(PaintHelper.restoreLayer(canvas, 4), 3, 1, 2, 0);
        }
        canvas.restore();
        // Leaves the shared paints reset for the next draw on any instance.
        applyPaintFlags(); // clear paints
        canvas.restore();
    }

    /**
     * editor is false here, so no xfermode is set during the outline pass.
     */
    @Override
    public final void drawOutline(Canvas canvas, float layoutWidth, float layoutHeight, float opacity, float rotation) {
        outlineMode = true;
        draw(canvas, layoutWidth, layoutHeight, opacity, rotation, false);
        outlineMode = false;
    }
}
