/*
 * Draws one filled shape, straight along its top and curving along its bottom, scaled to fit a box
 * and centered in it. draw derives a scale from a 512 by 213 design box, restyles the paints,
 * shifts the canvas, scales the path with the static matrix and passes path and paints to
 * PaintHelper. All state is static and shared by every instance, so draws must not overlap.
 */
package app.icons2;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;

public final class BannerIcon extends Icon {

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

        float scaleX = width / 512f;
        float scaleY = height / 213f;
        // Taking the smaller ratio keeps the aspect ratio: a 1024 by 213 box gives ratios 2 and 1,
        // so scale is 1 and the shape spans 512 by 213 pixels.
        scale = scaleX < scaleY ? scaleX : scaleY;

        applyStrokeStyle();
        canvas.save();
        canvas.translate(drawing.PaintHelper.centerOffset(scale, 512f, width, 2f, x), drawing.PaintHelper.centerOffset(scale, 213f, height, 2f, y));

        matrix.reset();
        matrix.setScale(scale, scale);

        canvas.save();
        strokePaint.setColor(Color.argb(0, 0, 0, 0));
        strokePaint.setStrokeCap(Paint.Cap.BUTT);
        strokePaint.setStrokeJoin(Paint.Join.MITER);
        strokePaint.setStrokeMiter(4 * scale);

        drawing.PaintHelper.translateAndScale(canvas, 0.0f, 0.05f * scale, 1.0f, 1.0f);

        Path path = shapePath;
        drawing.PaintHelper.beginPath(path, 0.0f, 0.0f, 512.4f, 0.0f);
        path.lineTo(512.4f, 174.44f);
        path.cubicTo(512.4f, 174.44f, 385.86f, 108.31f, 297.86f, 133.83f);
        path.cubicTo(229.47f, 153.79f, 198.57f, 191.28f, 87.48f, 209.85f);
        path.cubicTo(34.89f, 217.66f, 0.0f, 208.81f, 0.0f, 208.81f);
        path.lineTo(0.0f, 0.0f);
        // Geometry is scaled on the path itself, so the canvas carries only the centering offsets.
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
