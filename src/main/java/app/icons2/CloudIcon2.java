/*
 * Draws one near-black filled band whose top and bottom edges both wave from left to right, scaled
 * to fit a box and centered in it. draw derives a scale from a 513 by 266 design box, restyles the
 * shared paints through applyStrokeStyle, shifts the canvas, scales the path with the static
 * matrix and passes path and paints to PaintHelper. Scale, matrix, paints and path are static and
 * shared by every instance, so draws must not overlap.
 */
package app.icons2;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;

public final class CloudIcon2 extends Icon {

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

        float scaleX = width / 513f;
        float scaleY = height / 266f;
        // The smaller ratio lets the whole design fit: a 513 by 532 box gives ratios 1 and 2, so
        // scale is 1 and the band is drawn 513 by 266.
        scale = scaleX < scaleY ? scaleX : scaleY;

        applyStrokeStyle();
        canvas.save();
        canvas.translate(drawing.PaintHelper.centerOffset(scale, 513f, width, 2f, x), drawing.PaintHelper.centerOffset(scale, 266f, height, 2f, y));

        matrix.reset();
        matrix.setScale(scale, scale);

        canvas.save();
        strokePaint.setColor(Color.argb(0, 0, 0, 0));
        strokePaint.setStrokeCap(Paint.Cap.BUTT);
        strokePaint.setStrokeJoin(Paint.Join.MITER);
        strokePaint.setStrokeMiter(4 * scale);

        // The horizontal shift is multiplied by scale so it stays 0.7 design units at any drawn
        // size.
        drawing.PaintHelper.translateAndScale(canvas, 0.7f * scale, 0.0f, 1.0f, 1.0f);

        fillPaint.setColor(Color.parseColor("#020202"));
        Path path = shapePath;
        // The static path is cleared first because the same object is rebuilt on every draw and
        // would otherwise keep the previous contours.
        path.reset();
        path.moveTo(0.0f, 80.87f);
        path.cubicTo(0.0f, 80.87f, 48.14f, 94.08f, 123.9f, 74.96f);
        path.cubicTo(183.86f, 60.36f, 239.47f, 28.22f, 264.32f, 18.22f);
        path.cubicTo(307.24f, -0.8f, 334.35f, -1.15f, 358.16f, 0.76f);
        path.cubicTo(391.7f, 2.32f, 431.08f, 13.48f, 452.17f, 21.27f);
        path.cubicTo(464.31f, 25.18f, 476.33f, 30.01f, 486.35f, 34.31f);
        path.cubicTo(502.16f, 41.11f, 513.12f, 46.75f, 513.12f, 46.75f);
        path.lineTo(513.01f, 228.99f);
        path.cubicTo(513.01f, 228.99f, 432.85f, 186.63f, 371.73f, 180.83f);
        path.cubicTo(319.46f, 178.02f, 293.83f, 181.59f, 247.78f, 207.83f);
        path.cubicTo(210.9f, 226.35f, 180.13f, 241.11f, 125.95f, 257.07f);
        path.cubicTo(107.34f, 261.83f, 52.45f, 272.65f, 0.17f, 262.74f);
        // The final curve ends at the starting point, closing the outline.
        path.cubicTo(0.52f, 263.09f, 0.0f, 80.87f, 0.0f, 80.87f);
        path.transform(matrix);
        if (useXfermode) {
            fillPaint.setXfermode(xfermode);
            strokePaint.setXfermode(xfermode);
        }
        drawing.PaintHelper.drawFillAndStroke(canvas, path, fillPaint, path, strokePaint);


        applyStrokeStyle(3, 2, 0, 1);
        fillPaint.setColor(Color.parseColor("#020202"));

        canvas.restore();
        applyStrokeStyle();
        canvas.restore();


    }

}
