/*
 * Draws one closed outline of twenty-one cubic curves in a square 512 by 512 design space, scaled
 * uniformly and centered in a w by h box at x, y. draw either fills and strokes the path, or, when
 * the inherited outlineMode is set, strokes it alone in the inherited outline color and width.
 * drawOutline runs draw in that mode. Centering uses geometry.Centering.offset on the drawn size
 * rather than the canvas helper. The scale, matrix, paints and path are static and shared by all
 * instances, so draws must not overlap.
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
import static drawing.CanvasHelpers.initPaints;
import static drawing.CanvasHelpers.restoreAndReturn;
import static geometry.Centering.offset;

public final class ScaledIconRenderer extends Icon {

    /**
     * Set by each draw; setupPaints mode 1 multiplies it by 4 for the miter limit.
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

    /**
     * Sets outlineMode around a normal draw, with switchMode forced off, then clears the flag so
     * later draws fill again.
     */
    @Override
    public final void drawOutline(Canvas canvas, float w, float h, float x, float y) {
        outlineMode = true;
        draw(canvas, w, h, x, y, false);
        outlineMode = false;
    }

    @Override
    public final void draw(Canvas canvas, float w, float h, float x, float y, boolean switchMode) {
        final float scaleBaseX = 512f, scaleBaseY = 512f;

        float scaleX = w / scaleBaseX;
        float scaleY = h / scaleBaseY;
        // Example: w 1024 and h 512 give 2.0 and 1.0, so scale is 1.0 and the icon is 512 pixels
        // square, centered horizontally.
        scale = (scaleX < scaleY) ? scaleX : scaleY;
        
        setupPaints();
        canvas.save();
        // For a square design both drawn sizes are 512 times scale. offset receives each drawn
        // size together with the box size, 2f and the origin to produce the translation.
        scaleX = 512f * scale;
        scaleY = 512f * scale;

        canvas.translate(offset(w, scaleX, 2f, x), offset(h, scaleY, 2f, y));
        matrix.reset();
        matrix.setScale(scale, scale);
        
        canvas.save();
        strokePaint.setColor(Color.argb(0, 0, 0, 0));
        strokePaint.setStrokeCap(BUTT);
        strokePaint.setStrokeJoin(MITER);
        strokePaint.setStrokeMiter(4f * scale);
        canvas.scale(1.00f, 1.00f);
        
        // Four saves are open here, counting this pair and the two above; four plain restore calls
        // follow later.
        canvas.save();
        canvas.save();
        // The static path is cleared so no points from the previous draw remain.
        iconPath.reset();
        // The outline starts and ends at (512, 97.21), so it closes on itself.
        iconPath.moveTo(512.00f, 97.21f);
        iconPath.cubicTo(493.16f, 105.56f, 472.92f, 111.21f, 451.67f, 113.75f);
        iconPath.cubicTo(473.36f, 100.75f, 490.01f, 80.17f, 497.86f, 55.64f);
        iconPath.cubicTo(477.56f, 67.67f, 455.08f, 76.42f, 431.15f, 81.13f);
        iconPath.cubicTo(411.99f, 60.71f, 384.69f, 47.96f, 354.48f, 47.96f);
        iconPath.cubicTo(296.47f, 47.96f, 249.44f, 94.99f, 249.44f, 153.00f);
        iconPath.cubicTo(249.44f, 161.23f, 250.37f, 169.25f, 252.16f, 176.93f);
        iconPath.cubicTo(164.86f, 172.55f, 87.46f, 130.73f, 35.65f, 67.18f);
        iconPath.cubicTo(26.61f, 82.69f, 21.42f, 100.74f, 21.42f, 119.99f);
        iconPath.cubicTo(21.42f, 156.43f, 39.97f, 188.59f, 68.15f, 207.42f);
        iconPath.cubicTo(50.94f, 206.88f, 34.74f, 202.15f, 20.58f, 194.28f);
        iconPath.cubicTo(20.57f, 194.72f, 20.57f, 195.16f, 20.57f, 195.60f);
        iconPath.cubicTo(20.57f, 246.50f, 56.78f, 288.95f, 104.83f, 298.61f);
        iconPath.cubicTo(96.02f, 301.00f, 86.73f, 302.29f, 77.15f, 302.29f);
        iconPath.cubicTo(70.39f, 302.29f, 63.81f, 301.63f, 57.39f, 300.40f);
        iconPath.cubicTo(70.76f, 342.13f, 109.55f, 372.51f, 155.52f, 373.35f);
        iconPath.cubicTo(119.57f, 401.53f, 74.27f, 418.32f, 25.06f, 418.32f);
        iconPath.cubicTo(16.58f, 418.32f, 8.22f, 417.82f, 0.00f, 416.85f);
        iconPath.cubicTo(46.49f, 446.66f, 101.70f, 464.05f, 161.02f, 464.05f);
        iconPath.cubicTo(354.23f, 464.05f, 459.89f, 303.98f, 459.89f, 165.17f);
        iconPath.cubicTo(459.89f, 160.62f, 459.79f, 156.09f, 459.58f, 151.58f);
        iconPath.cubicTo(480.11f, 136.78f, 497.92f, 118.28f, 512.00f, 97.21f);
        iconPath.transform(matrix);
        if (switchMode) {
            fillPaint.setXfermode(xfermode);
            strokePaint.setXfermode(xfermode);
        }
        // Outline mode skips the fill and strokes only, in the outline color. Otherwise the fill
        // is drawn first, so the stroke lands on top.
        if (outlineMode) {
            strokePaint.setColor(outlineColor);
            // outlineWidth is applied as given, without multiplying by scale.
            strokePaint.setStrokeWidth(outlineWidth);
            canvas.drawPath(iconPath, strokePaint);
        } else {
            canvas.drawPath(iconPath, fillPaint);
            canvas.drawPath(iconPath, strokePaint);
        }
        canvas.restore();
            
        setupPaints(3, 2, 0, 1);
        canvas.restore();
        setupPaints(3, 2, 0, 1);
        // Java evaluates restoreAndReturn(canvas, 3) before setupPaints runs, so each line calls
        // the canvas helper once and its result becomes the first mode value.
        setupPaints(restoreAndReturn(canvas, 3), 2, 0, 1);
        setupPaints(restoreAndReturn(canvas, 3), 2, 0, 1);
        setupPaints(restoreAndReturn(canvas, 3), 2, 0, 1);
        setupPaints(restoreAndReturn(canvas, 3), 2, 0, 1);
        setupPaints(restoreAndReturn(canvas, 3), 2, 0, 1);
        setupPaints(restoreAndReturn(canvas, 3), 2, 0, 1);
        setupPaints(restoreAndReturn(canvas, 3), 2, 0, 1);
        setupPaints(restoreAndReturn(canvas, 3), 2, 0, 1);
        setupPaints(restoreAndReturn(canvas, 3), 2, 0, 1);
        setupPaints(restoreAndReturn(canvas, 3), 2, 0, 1);
        setupPaints(restoreAndReturn(canvas, 3), 2, 0, 1);
        setupPaints(restoreAndReturn(canvas, 3), 2, 0, 1);
        setupPaints(restoreAndReturn(canvas, 3), 2, 0, 1);
        setupPaints(restoreAndReturn(canvas, 3), 2, 0, 1);
        setupPaints(restoreAndReturn(canvas, 3), 2, 0, 1);
        
        canvas.restore();
        
        // fillPaint.reset here clears any xfermode set for switchMode before the next draw.
        setupPaints();
        canvas.restore();
    }
}
