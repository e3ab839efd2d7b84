/*
 * Draws one closed shape with straight sides and curved corners, from a 512 by 485 design space
 * scaled uniformly to fit a w by h box at x, y. draw picks the fit scale, resets the shared static
 * paints and builds the path. It scales the path to pixels through the shared matrix, draws it
 * with both paints, then resets the paints. All fields are static, so every instance shares them
 * and draw calls must not overlap.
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

public final class IconRendererVariantF extends Icon {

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
        final float scaleBaseX = 512f, scaleBaseY = 485f;

        float scaleX = w / scaleBaseX;
        float scaleY = h / scaleBaseY;
        // Example: w 256 and h 485 give 0.5 and 1.0, so scale is 0.5 and the width limits the
        // size.
        scale = (scaleX < scaleY) ? scaleX : scaleY;
        
        setupPaints();
        canvas.save();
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
        // The horizontal-looking 0.23f offset is multiplied by scale to match the drawn size.
        translateScaleSave(canvas, 0.23f * scale, 0f, 1.00f, 1.00f);
        // No fill color is set in this draw, so fillPaint keeps whatever setupPaints leaves it
        // with.
        iconPath.reset();
        iconPath.moveTo(  1.02f,   0.00f);
        iconPath.cubicTo( 1.02f,   0.00f, 293.30f,   0.00f, 371.99f,  0.00f);
        iconPath.cubicTo(450.17f,  4.09f, 508.42f,  77.67f, 512.00f, 144.10f);
        iconPath.cubicTo(512.00f, 207.46f, 512.00f, 485.43f, 512.00f, 485.43f);
        iconPath.cubicTo(512.00f, 485.43f, 241.18f, 485.43f, 143.07f, 485.43f);
        iconPath.cubicTo( 50.59f, 478.79f,   2.04f, 395.50f,   0.00f, 343.38f);
        // Ends at the starting point (1.02, 0), closing the shape.
        iconPath.cubicTo( 0.00f, 314.76f, 1.02f, 0.00f, 1.02f, 0.00f);
        // Scales the geometry only; stroke settings are not multiplied here.
        iconPath.transform(matrix);
        if (switchMode) {
            fillPaint.setXfermode(xfermode);
            strokePaint.setXfermode(xfermode);
        }
        drawPaths(canvas, iconPath, fillPaint, iconPath, strokePaint);
        
        // Reapplies the transparent stroke, butt cap, miter join and scaled miter limit before
        // restoring.
        setupPaints(3, 2, 0, 1);
        canvas.restore();
        
        setupPaints();
        canvas.restore();
    }
}
