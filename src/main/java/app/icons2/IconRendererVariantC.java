/*
 * Fills and strokes one closed shape of five cubic curves, laid out in a 489 by 512 design space
 * and scaled uniformly to fit a w by h box at x, y. draw sets the fit scale and resets the shared
 * static paints. It then rebuilds the shared path, maps it to pixels with the shared matrix and
 * draws it, and finally resets the paints again. All fields are static, so instances share this
 * state and draws must not interleave.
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

public final class IconRendererVariantC extends Icon {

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
            // Uses the static scale, so this mode gives the right limit only after draw has set
            // scale for the current box.
            case 1: strokePaint.setStrokeMiter(4f * scale); continue;
            case 2: strokePaint.setStrokeCap(BUTT); continue;
            case 3: strokePaint.setColor(Color.argb(0, 0, 0, 0)); continue;
            
        }
    }

    @Override
    public final void draw(Canvas canvas, float w, float h, float x, float y, boolean switchMode) {
        final float scaleBaseX = 489f, scaleBaseY = 512f;

        float scaleX = w / scaleBaseX;
        float scaleY = h / scaleBaseY;
        // Example: w 489 and h 1024 give ratios 1.0 and 2.0, so scale is 1.0 and the shape spans
        // the full width.
        scale = (scaleX < scaleY) ? scaleX : scaleY;
        
        setupPaints();
        canvas.save();
        scaleX = centerOffset(scale, scaleBaseX, w, 2f, x);
        scaleY = centerOffset(scale, scaleBaseY, h, 2f, y);

        // scaleX and scaleY now carry the centering offsets rather than ratios.
        canvas.translate(scaleX, scaleY);
        matrix.reset();
        matrix.setScale(scale, scale);
        
        canvas.save();
        // Alpha is zero, so the stroke adds no visible color of its own.
        strokePaint.setColor(Color.argb(0, 0, 0, 0));
        strokePaint.setStrokeCap(BUTT);
        strokePaint.setStrokeJoin(MITER);
        strokePaint.setStrokeMiter(4f * scale);
        // A factor of 1.00 leaves the canvas unchanged; all sizing comes from the matrix.
        canvas.scale(1.00f, 1.00f);
        canvas.save();
        
        fillPaint.setColor(Color.parseColor("#010101"));
        iconPath.reset();
        iconPath.moveTo(146.96f, 50.38f);
        iconPath.cubicTo(334.19f, -22.70f, 382.91f, -6.00f, 439.99f, 35.76f);
        iconPath.cubicTo(497.06f, 77.52f, 510.80f, 204.27f, 448.34f, 321.13f);
        iconPath.cubicTo(383.61f, 442.23f, 314.70f, 551.50f, 172.71f, 498.61f);
        iconPath.cubicTo( 30.73f, 445.71f, -6.16f, 307.21f, 0.80f, 246.65f);
        // Ends on the moveTo point, closing the outline.
        iconPath.cubicTo(5.74f, 203.72f, 27.25f, 113.72f, 146.96f, 50.38f);
        iconPath.transform(matrix);
        if (switchMode) {
            // The xfermode stays on fillPaint until the next setupPaints resets it.
            fillPaint.setXfermode(xfermode);
            strokePaint.setXfermode(xfermode);
        }
        drawPaths(canvas, iconPath, fillPaint, iconPath, strokePaint);
        
        setupPaints(3, 2, 0, 1);
        fillPaint.setColor(Color.parseColor("#010101"));
        canvas.restore();
        
        setupPaints();
        canvas.restore();
    }
}
