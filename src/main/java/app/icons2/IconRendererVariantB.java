/*
 * Draws one closed shape made of five cubic curves. The shape is laid out in a 483 by 512 design
 * space and scaled uniformly to fit a w by h box at x, y. draw works out the fit scale, resets the
 * shared paints through setupPaints, rebuilds the shared path, maps it to pixels with the shared
 * matrix and passes it to drawPaths with both paints. It then resets the paints again. Every field
 * is static, so all instances share one scale, matrix, paint pair and path, and draw calls on this
 * class must not overlap.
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

public final class IconRendererVariantB extends Icon {

    /**
     * Fit factor from the latest draw. Mode 1 of setupPaints reads it, so it must be set before
     * that mode is used.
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
        // Values outside 0 to 3 match no case and are ignored. With no arguments, only the reset
        // and the two styles apply.
        for (int m : mode) switch (m) {
            case 0: strokePaint.setStrokeJoin(MITER); continue;
            case 1: strokePaint.setStrokeMiter(4f * scale); continue;
            case 2: strokePaint.setStrokeCap(BUTT); continue;
            case 3: strokePaint.setColor(Color.argb(0, 0, 0, 0)); continue;
            
        }
    }

    @Override
    public final void draw(Canvas canvas, float w, float h, float x, float y, boolean switchMode) {
        final float scaleBaseX = 483f, scaleBaseY = 512f;

        float scaleX = w / scaleBaseX;
        float scaleY = h / scaleBaseY;
        // The smaller ratio keeps the whole shape inside the box. For example, w 100 and h 200
        // give 0.207 and 0.391, so scale is 0.207 and the width limits the size.
        scale = (scaleX < scaleY) ? scaleX : scaleY;
        
        setupPaints();
        canvas.save();
        // From here on, scaleX and scaleY hold translation offsets, not ratios.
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
        // The offset is 0.18f times scale, so it grows with the drawn size.
        translateScaleSave(canvas, 0f, 0.18f * scale, 1.00f, 1.00f);
        fillPaint.setColor(Color.parseColor("#010101"));
        // The static path still holds the previous draw's points, so it is cleared first.
        iconPath.reset();
        iconPath.moveTo(147.94f, 1.50f);
        iconPath.cubicTo(273.85f, -13.19f, 423.01f, 82.98f, 465.86f, 176.72f);
        iconPath.cubicTo(516.22f, 286.89f, 444.88f, 390.76f, 407.10f, 427.49f);
        iconPath.cubicTo(369.33f, 464.21f, 288.54f, 549.20f, 163.68f, 493.59f);
        iconPath.cubicTo( 71.35f, 442.17f, 3.67f, 272.20f, 0.00f, 201.90f);
        iconPath.cubicTo(4.20f, 157.83f, -7.34f, 37.17f, 147.94f, 1.50f);
        // The coordinates are scaled to pixels in place, and the canvas stays at unit scale.
        iconPath.transform(matrix);
        if (switchMode) {
            fillPaint.setXfermode(xfermode);
            strokePaint.setXfermode(xfermode);
        }
        drawPaths(canvas, iconPath, fillPaint, iconPath, strokePaint);
        
        // Puts back the transparent stroke, butt cap, miter join and scaled miter limit before the
        // inner restore.
        setupPaints(3, 2, 0, 1);
        fillPaint.setColor(Color.parseColor("#010101"));
        canvas.restore();
        
        setupPaints();
        canvas.restore();
    }
}
