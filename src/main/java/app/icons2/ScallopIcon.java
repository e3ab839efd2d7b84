/*
 * Draws one filled shape with a flat bottom and a top edge that waves from left to right, scaled
 * to fit a box and centered in it. draw derives a scale from a 511 by 204 design box, restyles the
 * paints, shifts the canvas, scales the path with the static matrix and passes path and paints to
 * PaintHelper. All of this state is static and shared by every instance, so draws must not
 * overlap.
 */
package app.icons2;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;

public final class ScallopIcon extends Icon {

    public static float scale;
    public static final Matrix matrix = new Matrix();
    public static final Paint fillPaint = new Paint();
    public static final Paint strokePaint = new Paint();
    public static final Path shapePath = new Path();

    /** Resets both paints, then applies each given style code to the stroke paint. */
    public static void applyStrokeStyle(Integer... strokeStyles) {
        fillPaint.reset();
        drawing.PaintHelper.preparePaints(strokePaint, fillPaint, true, true);
        fillPaint.setStyle(Paint.Style.FILL);
        strokePaint.setStyle(Paint.Style.STROKE);
        for (int flag : strokeStyles) {
            switch (flag) {
                case 0:
                    strokePaint.setStrokeJoin(Paint.Join.MITER);
                    break;
                case 1:
                    strokePaint.setStrokeMiter(4 * scale);
                    break;
                case 2:
                    strokePaint.setStrokeCap(Paint.Cap.BUTT);
                    break;
                case 3:
                    strokePaint.setColor(Color.argb(0, 0, 0, 0));
            }
        }
    }

    @Override
    public final void draw(Canvas canvas, float width, float height, float x, float y, boolean useXfermode) {

        float scaleX = width / 511f;
        float scaleY = height / 204f;
        // The smaller ratio keeps the whole design visible: a 511 by 408 box gives ratios 1 and 2,
        // so scale is 1 and the shape keeps its 511 by 204 size.
        scale = scaleX < scaleY ? scaleX : scaleY;

        applyStrokeStyle();
        canvas.save();
        canvas.translate(drawing.PaintHelper.centerOffset(scale, 511f, width, 2f, x), drawing.PaintHelper.centerOffset(scale, 204f, height, 2f, y));

        matrix.reset();
        matrix.setScale(scale, scale);

        canvas.save();
        strokePaint.setColor(Color.argb(0, 0, 0, 0));
        strokePaint.setStrokeCap(Paint.Cap.BUTT);
        strokePaint.setStrokeJoin(Paint.Join.MITER);
        strokePaint.setStrokeMiter(4 * scale);

        canvas.scale(1.0f, 1.0f);
        canvas.save();

        Path path = shapePath;
        // The shared path is reset before rebuilding, since it keeps its contours between draws.
        path.reset();
        path.moveTo(0.0f, 82.12f);
        path.cubicTo(0.0f, 82.12f, 48.44f, 95.78f, 123.99f, 76.72f);
        path.cubicTo(184.68f, 60.35f, 230.81f, 34.88f, 263.54f, 18.61f);
        path.cubicTo(304.62f, -2.06f, 332.08f, -0.02f, 358.03f, 0.11f);
        path.cubicTo(391.48f, 1.67f, 427.95f, 12.91f, 449.81f, 21.64f);
        path.cubicTo(461.92f, 25.54f, 474.94f, 31.4f, 484.93f, 35.7f);
        path.cubicTo(500.69f, 42.47f, 511.51f, 48.26f, 511.51f, 48.26f);
        path.lineTo(511.51f, 204.2f);
        // Flat bottom edge: both control points and the end point sit at y 204.2.
        path.cubicTo(511.51f, 204.2f, 87.47f, 204.2f, 0.17f, 204.2f);
        path.cubicTo(0.52f, 204.55f, 0.0f, 82.12f, 0.0f, 82.12f);
        path.transform(matrix);
        if (useXfermode) {
            fillPaint.setXfermode(xfermode);
            strokePaint.setXfermode(xfermode);
        }
        drawing.PaintHelper.drawFillAndStroke(canvas, path, fillPaint, path, strokePaint);


        applyStrokeStyle(3, 2, 0, 1);

        canvas.restore();
        applyStrokeStyle();
        canvas.restore();


    }

}
