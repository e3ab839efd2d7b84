package app.icons2;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;

import layout.LayoutUtils;

/**
 * An icon whose shape is one path laid out in a 512 by 512 box. Drawing fits the box into the
 * smaller of width and height, centres it, and fills it black, or strokes only its outline in
 * outline mode, as the generated icons do.
 */
public abstract class PathIcon extends Icon {
    public final Path path = new Path();
    public final Matrix matrix = new Matrix();
    public final Paint paint = new Paint();

    /** Adds the shape to the empty path, in 512-unit box coordinates. */
    public abstract void build(Path p);

    @Override
    public void draw(Canvas canvas, float width, float height, float offsetX, float offsetY, boolean applyXfermode) {
        float scale = Math.min(width / 512f, height / 512f);
        path.reset();
        build(path);
        matrix.setScale(scale, scale);
        matrix.postTranslate(LayoutUtils.centerOffset(width, 512f * scale, 2f, offsetX),
                LayoutUtils.centerOffset(height, 512f * scale, 2f, offsetY));
        path.transform(matrix);
        paint.reset();
        paint.setAntiAlias(true);
        if (outlineMode) {
            paint.setStyle(Paint.Style.STROKE);
            paint.setColor(outlineColor);
            paint.setStrokeWidth(outlineWidth);
        } else {
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(Color.BLACK);
        }
        if (applyXfermode) {
            paint.setXfermode(xfermode);
        }
        canvas.drawPath(path, paint);
    }

    @Override
    public void drawOutline(Canvas canvas, float width, float height, float offsetX, float offsetY) {
        outlineMode = true;
        draw(canvas, width, height, offsetX, offsetY, false);
        outlineMode = false;
    }
}
