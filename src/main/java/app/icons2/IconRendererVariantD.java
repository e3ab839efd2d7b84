/*
 * Draws one closed shape from a 375 by 511 design space, scaled uniformly to fit a w by h box at
 * x, y. The shape is built from cubic curves and one straight line. draw computes the fit scale,
 * resets the shared static paints and rebuilds the shared path. It scales the path to pixels with
 * the shared matrix, draws it with both paints, and resets the paints afterwards. Because the
 * fields are static, every instance shares them and draw calls must not overlap.
 */
package app.icons2;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;

import static android.graphics.Paint.Cap.BUTT;
import static android.graphics.Paint.Join.MITER;
import static android.graphics.Paint.Style.FILL;
import static android.graphics.Paint.Style.STROKE;
import static drawing.CanvasHelpers.centerOffset;
import static drawing.CanvasHelpers.drawPaths;
import static drawing.CanvasHelpers.initPaints;
import static drawing.CanvasHelpers.translateScaleSave;

public final class IconRendererVariantD extends Icon {

    public static float scale;
    public final static Matrix matrix    = new Matrix();
    public final static Paint  fillPaint = new Paint(), strokePaint = new Paint();
    public final static Path   iconPath  = new Path();

    // Resets both paints, then applies the listed stroke settings in order.
    public static void setupPaints(Integer...mode) {
        fillPaint.reset();
        initPaints(strokePaint, fillPaint, true, true);
        fillPaint.setStyle(FILL);
        strokePaint.setStyle(STROKE);
        for (int m : mode) switch (m) {
            case 0: strokePaint.setStrokeJoin(MITER); continue;
            case 1: strokePaint.setStrokeMiter(4f * scale); continue;
            case 2: strokePaint.setStrokeCap(BUTT); continue;
            case 3: strokePaint.setColor(Color.argb(0, 0, 0, 0)); continue;
            
        }
    }

    @Override
    public final void draw(Canvas canvas, float w, float h, float x, float y, boolean switchMode) {
        final float scaleBaseX = 375f, scaleBaseY = 511f;

        float scaleX = w / scaleBaseX;
        float scaleY = h / scaleBaseY;
        // Example: w 375 and h 300 give 1.0 and 0.587, so scale is 0.587 and the height limits the
        // size.
        scale = (scaleX < scaleY) ? scaleX : scaleY;
        
        setupPaints();
        canvas.save();
        // scaleX and scaleY are reused to hold the translation offsets.
        scaleX = centerOffset(scale, scaleBaseX, w, 2f, x);
        scaleY = centerOffset(scale, scaleBaseY, h, 2f, y);

        canvas.translate(scaleX, scaleY);
        matrix.reset();
        matrix.setScale(scale, scale);
        
        canvas.save();
        strokePaint.setColor(Color.argb(0, 0, 0, 0));
        strokePaint.setStrokeCap(BUTT);
        strokePaint.setStrokeJoin(MITER);
        strokePaint.setStrokeMiter(4f * scale);
        // 0.54f times scale makes this extra offset grow with the icon.
        translateScaleSave(canvas, 0f, 0.54f * scale, 1.00f, 1.00f);
        // This draw sets no fill color, so the fill keeps whatever setupPaints leaves on
        // fillPaint.
        iconPath.reset();
        iconPath.moveTo(375.79f, 511.00f);
        // Every point has x 375.79, so this curve is a straight right edge.
        iconPath.cubicTo(375.79f, 511.00f, 375.79f, 147.70f, 375.79f, 107.80f);
        iconPath.cubicTo(374.83f, 84.34f, 360.70f, 3.84f, 269.09f, 0.00f);
        // A straight top edge runs back to the left side.
        iconPath.lineTo( 0.01f,   0.00f); 
        iconPath.cubicTo(0.01f,   0.00f, 0.43f, 375.23f, 0.01f, 387.16f);
        iconPath.cubicTo(-0.40f, 404.85f, 7.42f, 502.36f, 110.69f, 510.18f);
        iconPath.cubicTo(111.51f, 510.59f, 375.79f, 511.00f, 375.79f, 511.00f);
        // Only the path is scaled, not the canvas.
        iconPath.transform(matrix);
        if (switchMode) {
            fillPaint.setXfermode(xfermode);
            strokePaint.setXfermode(xfermode);
        }
        drawPaths(canvas, iconPath, fillPaint, iconPath, strokePaint);
        
        // Restores the stroke settings, taking the miter limit from the current scale, before the
        // inner restore.
        setupPaints(3, 2, 0, 1);
        canvas.restore();
        
        setupPaints();
        canvas.restore();
    }
}
