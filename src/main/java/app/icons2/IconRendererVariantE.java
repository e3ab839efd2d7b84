/*
 * Draws one closed shape of four cubic curves, laid out in a 513 by 441 design space and scaled
 * uniformly into a w by h box at x, y. draw finds the fit scale and resets the shared static
 * paints. It rebuilds the shared path, scales it with the shared matrix, draws it with the fill
 * and stroke paints, and resets the paints once done. All fields are static and shared by every
 * instance, so draws must not run concurrently.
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

public final class IconRendererVariantE extends Icon {

    /**
     * Set by each draw and read by setupPaints mode 1.
     */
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
        final float scaleBaseX = 513f, scaleBaseY = 441f;

        float scaleX = w / scaleBaseX;
        float scaleY = h / scaleBaseY;
        // Example: w 200 and h 200 give 0.390 and 0.454, so scale is 0.390 and the 513-unit width
        // limits the size.
        scale = (scaleX < scaleY) ? scaleX : scaleY;
        
        setupPaints();
        canvas.save();
        // These now hold the centering offsets, not ratios.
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
        // The 0.15f offset is multiplied by scale, so it tracks the drawn size.
        translateScaleSave(canvas, 0.15f * scale, 0f, 1.00f, 1.00f);
        fillPaint.setColor(Color.parseColor("#010101"));
        // The static path is reset so no points from the previous draw remain.
        iconPath.reset();
        iconPath.moveTo(117.80f,   4.41f);
        iconPath.cubicTo( 14.56f,  22.84f, -51.80f, 289.53f,  52.66f, 384.16f);
        iconPath.cubicTo(157.12f, 478.79f, 514.75f, 454.21f, 513.52f, 328.85f);
        iconPath.cubicTo(512.29f, 203.50f, 375.39f, 102.91f, 334.09f,  74.46f);
        // The last control point equals the end point, which is the moveTo point, so the outline
        // closes there.
        iconPath.cubicTo(187.85f, -26.32f, 117.80f,   4.41f, 117.80f,   4.41f);
        iconPath.transform(matrix);
        if (switchMode) {
            // The xfermode stays on fillPaint until setupPaints calls fillPaint.reset.
            fillPaint.setXfermode(xfermode);
            strokePaint.setXfermode(xfermode);
        }
        drawPaths(canvas, iconPath, fillPaint, iconPath, strokePaint);
        
        // Reapplies modes 3, 2, 0 and 1 in that order, ending with a miter limit of 4 times the
        // current scale.
        setupPaints(3, 2, 0, 1);
        fillPaint.setColor(Color.parseColor("#010101"));
        canvas.restore();
        
        setupPaints();
        canvas.restore();
    }
}
