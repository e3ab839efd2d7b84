/*
 * Draws one filled wedge-shaped path, fitted to the given width and height and centred. draw
 * computes a uniform scale from the 512x510 design box and stores it in the static scale field,
 * which configurePaints uses for the miter limit. The canvas is offset and transformed through
 * PaintHelper, and the path is built in design units and scaled by the shared matrix. Both paints
 * are then handed to PaintHelper.drawFillAndStroke. Afterwards the paints are reconfigured and
 * finally reset to their base state.
 */
package app.icons2;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Paint.Cap;
import android.graphics.Paint.Join;
import android.graphics.Paint.Style;
import android.graphics.Path;
import q4.PaintHelper;

// Vector icon drawn from a fixed 512x510 path, scaled to the target size.

public final class WedgeIcon2 extends Icon
{
    /**
     * All instances share these static objects, and each draw call rewrites them.
     */
    public static final Matrix matrix = new Matrix();
    public static final Paint fillPaint = new Paint();
    public static final Paint strokePaint = new Paint();
    public static final Path path = new Path();
    public static float scale;

    // Resets both paints, then applies each numbered option in turn.
    public static void configurePaints(Integer... whichPaints)
    {
        Paint fillPaint = WedgeIcon2.fillPaint;
        fillPaint.reset();

        Paint strokePaint = WedgeIcon2.strokePaint;
        PaintHelper.resetPaints(strokePaint, fillPaint, true, true);

        fillPaint.setStyle(Style.FILL);
        strokePaint.setStyle(Style.STROKE);

        // The option numbers differ from CloudIcon3: here 0 is the miter join and 3 is the
        // transparent stroke. Unknown values are ignored.
        for (int whichPaint : whichPaints)
        {
            switch (whichPaint)
            {
                case 0:
                    strokePaint.setStrokeJoin(Join.MITER);
                    break;
                case 1:
                    strokePaint.setStrokeMiter(scale * 4f);
                    break;
                case 2:
                    strokePaint.setStrokeCap(Cap.BUTT);
                    break;
                case 3:
                    strokePaint.setColor(Color.argb(0, 0, 0, 0));
                    break;
            }
        }
    }

    @Override
    public final void draw(Canvas canvas, float width, float height, float xIntersect, float yIntersect,
                        boolean compositing)
    {
        // Chooses the smaller ratio for a uniform fit. For example, width 512 and height 255 give
        // 1 and 0.5, so scale is 0.5 and the icon is 256 by 255 pixels.
        scale = width / 512 < height / 510 ? width / 512 : height / 510;

        configurePaints();

        canvas.save();

        canvas.translate(PaintHelper.scaledCenterOffset(scale,512, width, 2, xIntersect),
             PaintHelper.scaledCenterOffset(scale,510, height, 2, yIntersect));

        Matrix matrix = WedgeIcon2.matrix;

        matrix.reset();
        matrix.setScale(scale, scale);

        canvas.save();

        Paint strokePaint = WedgeIcon2.strokePaint;
        strokePaint.setColor(Color.argb(0, 0, 0, 0));
        strokePaint.setStrokeCap(Cap.BUTT);
        strokePaint.setStrokeJoin(Join.MITER);
        strokePaint.setStrokeMiter(scale * 4f);

        // The first value grows with scale; for example, scale 0.5 gives 0.025.
        float sx = scale * 0.05f, sy = 0f;
        float px = 1f, py = 1f;
        PaintHelper.transformCanvas(canvas,sx, sy, px, py);

        Paint fillPaint = WedgeIcon2.fillPaint;
        fillPaint.setColor(Color.parseColor("#020202"));
        Path path = WedgeIcon2.path;
        path.reset();
        // One closed contour that ends with a line back to its starting point (0.72, 65.42).
        path.moveTo(0.72f, 65.42f);
        path.cubicTo(0.72f, 65.42f, 11.17f, 52.9f, 30.97f, 40.1f);
        path.cubicTo(61.48f, 23.03f, 122.36f, -3.78f, 171.62f, 0.44f);
        path.cubicTo(199.72f, 29.53f, 270.31f, 117.86f, 270.31f, 117.86f);
        path.lineTo(332.42f, 209.56f);
        path.lineTo(407.36f, 274.63f);
        path.lineTo(511.86f, 336.74f);
        path.cubicTo(511.86f, 336.74f, 514.5f, 363.69f, 504.14f, 401.15f);
        path.cubicTo(493.59f, 441.72f, 471.42f, 489.33f, 446.15f, 509.5f);
        path.lineTo(0f, 510.27f);
        path.lineTo(0.72f, 65.42f);
        // Converts the design coordinates to pixels once the whole path is built.
        path.transform(matrix);

        if (compositing)
        {
            fillPaint.setXfermode(xfermode);
            strokePaint.setXfermode(xfermode);
        }
        // The same path is passed for both fill and stroke. The stroke is transparent here, so the
        // fill decides what is visible.
        PaintHelper.drawFillAndStroke(canvas, path, fillPaint, path, strokePaint);

        configurePaints(3,2,0,1);
        fillPaint.setColor(Color.parseColor("#020202"));

        canvas.restore();

        // Leaves both paints in their base styles before the final restore.
        configurePaints();

        canvas.restore();
    }
}
