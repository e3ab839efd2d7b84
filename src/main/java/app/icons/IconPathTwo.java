/*
 * Renders a single hard-coded vector outline onto a canvas, fitted into the requested size with
 * the same uniform scale on both axes. draw stores the scale in a static field, centers the
 * drawing through LayoutUtils, lets PaintHelper fill the static matrix, then rebuilds the static
 * path, transforms it and paints it. In normal mode the path gets a black fill followed by a fully
 * transparent stroke; in outline mode only a stroke is drawn, using the outline color and width
 * inherited from Icon. Because every paint, the path, the matrix and the scale are static, all
 * instances share one set of drawing state. drawOutline runs draw with xfermode off while
 * outlineMode is true.
 */
package app.icons;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;

import app.icons2.Icon;
import layout.LayoutUtils;
import paint.PaintHelper;

public final class IconPathTwo extends Icon {

    /* Init paints */

    public static final Matrix matrix = new Matrix();
    public static final Paint fillPaint = new Paint();
    public static final Paint strokePaint = new Paint();

    /* Init path */

    public static final Path path = new Path();

    /* Init scale */

    public static float scale;

    /*
     * Configuration codes: 0 fill color, 1 stroke join, 2 stroke miter,
     * 3 stroke cap, 4 stroke color.
     */
    public static void configurePaints(Integer... configurations) {
        // Reset first so settings from an earlier call, such as an xfermode or color, never leak
        // into the next pass.
        fillPaint.reset();
        PaintHelper.resetPaints(strokePaint, fillPaint, true, true);
        fillPaint.setStyle(Paint.Style.FILL);
        strokePaint.setStyle(Paint.Style.STROKE);
        for (int configuration : configurations) {
            switch (configuration) {
                case 0:
                    fillPaint.setColor(Color.parseColor("#000000"));
                    break;
                case 4:
                    strokePaint.setColor(Color.argb(0, 0, 0, 0));
                    break;
                case 3:
                    strokePaint.setStrokeCap(Paint.Cap.BUTT);
                    break;
                case 1:
                    strokePaint.setStrokeJoin(Paint.Join.MITER);
                    break;
                case 2:
                    // The miter limit follows the icon scale, so it reads the static field; if
                    // this runs before any draw, scale is still 0 and the limit becomes 0.
                    strokePaint.setStrokeMiter(scale * 4f);
                    break;
            }
        }
    }

    @Override
    public final void draw(Canvas canvas, float width, float height, float offsetX, float offsetY, boolean enableXfermode) {

        /* Initialize parameters */

        float scaleX = width / 512f;
        float scaleY = height / 512f;
        // A 300 by 600 area gives scaleX about 0.586 and scaleY about 1.172, so scale is about
        // 0.586 and the drawing occupies a 300 by 300 box.
        scale = scaleX < scaleY ? scaleX : scaleY;

        configurePaints();

        // Outermost save, undone by the final restore so the translate and scaling do not stay on
        // the caller's canvas.
        canvas.save();

        /* Initialize transforms */

        float scaledSize = scale * 512f;
        canvas.translate(LayoutUtils.centerOffset(width, scaledSize, 2f, offsetX), LayoutUtils.centerOffset(height, scaledSize, 2f, offsetY));
        // Starts from the identity so applyScale does not begin from the transform left by the
        // previous draw.
        matrix.reset();

        /* Apply transforms */

        PaintHelper.applyScale(scale, 20.27f, matrix, canvas);

        strokePaint.setColor(Color.argb(0, 0, 0, 0));
        strokePaint.setStrokeCap(Paint.Cap.BUTT);
        strokePaint.setStrokeJoin(Paint.Join.MITER);
        strokePaint.setStrokeMiter(scale * 4f);

        /* Build path */

        canvas.save();

        canvas.save();
        fillPaint.setColor(Color.parseColor("#000000"));
        // The static path is rebuilt on every draw; without the reset the new curves would be
        // appended to the previous, already transformed contour.
        path.reset();
        //----------------------------//   {mM}{Cc}{LlHhVv}{Zz}   //---------------------------//
        path.moveTo(15.36f, 9.69f);
        // The contour starts and ends at (15.36, 9.69) without a close call, and the fill pass
        // closes it implicitly. Raw coordinates stay between 0 and about 25.3 units, so only the
        // matrix maps them to canvas size.
        path.cubicTo(15.36f, 9.69f, 14.61f, 10.8f, 14.29f, 9.69f);
        path.cubicTo(13.98f, 8.58f, 12.95f, 4.74f, 12.53f, 4.46f);
        path.cubicTo(12.12f, 4.19f, 12.12f, 4.19f, 12.12f, 4.19f);
        path.cubicTo(12.12f, 4.19f, 12.04f, 5.69f, 11.52f, 5.49f);
        path.cubicTo(11.01f, 5.29f, 7.21f, 3.28f, 6.89f, 2.84f);
        // One of two straight segments in the outline; the other ends at (17.62, 22.95).
        path.lineTo(6.57f, 2.44f);
        path.cubicTo(6.57f, 2.44f, 6.93f, 5.77f, 6.06f, 5.06f);
        path.cubicTo(6.06f, 5.06f, 7.17f, 7.83f, 3.49f, 8.11f);
        path.cubicTo(3.49f, 8.11f, 4.67f, 11.19f, 8.04f, 12.86f);
        path.cubicTo(8.04f, 12.86f, 9.19f, 14.64f, 7.09f, 14.36f);
        path.cubicTo(7.09f, 14.36f, 4.16f, 13.96f, 3.76f, 13.61f);
        path.cubicTo(3.76f, 13.61f, 2.22f, 16.62f, 0f, 16.74f);
        path.cubicTo(0f, 16.74f, 2.66f, 18.24f, 2.34f, 20.89f);
        path.cubicTo(2.34f, 20.89f, 7.44f, 20.93f, 7.25f, 21.72f);
        path.cubicTo(7.05f, 22.52f, 6.69f, 23.32f, 6.69f, 23.32f);
        path.cubicTo(6.69f, 23.32f, 11.4f, 22.4f, 12.12f, 21.13f);
        path.cubicTo(12.12f, 21.13f, 13.1f, 22.12f, 13.19f, 23.07f);
        path.cubicTo(13.19f, 23.07f, 15.88f, 22.48f, 15.64f, 20.77f);
        path.cubicTo(15.64f, 20.77f, 16.91f, 21.72f, 17.07f, 23.32f);
        path.lineTo(17.62f, 22.95f);
        path.cubicTo(17.62f, 22.95f, 17.3f, 21.29f, 16.16f, 19.98f);
        path.cubicTo(16.16f, 19.98f, 15.64f, 18.67f, 16.94f, 19.35f);
        path.cubicTo(16.94f, 19.35f, 20.03f, 20.38f, 22.64f, 18.52f);
        path.cubicTo(22.64f, 18.52f, 19.76f, 17.57f, 19.64f, 16.54f);
        path.cubicTo(19.64f, 16.54f, 25.03f, 13.21f, 25.26f, 11f);
        path.cubicTo(25.26f, 11f, 23.32f, 11.19f, 22.29f, 10.36f);
        path.cubicTo(22.29f, 10.36f, 20.98f, 9.97f, 22.68f, 5.57f);
        path.cubicTo(22.68f, 5.57f, 21.46f, 6.3f, 21.06f, 1.94f);
        path.cubicTo(21.06f, 1.94f, 18.01f, 6.6f, 16.55f, 5.02f);
        path.cubicTo(16.55f, 5.02f, 15.16f, 8.07f, 15.36f, 9.69f);
        //----------------------------//   {mM}{Cc}{LlHhVv}{Zz}   //---------------------------//
        path.transform(matrix);
        if (enableXfermode) {
            fillPaint.setXfermode(xfermode);
            strokePaint.setXfermode(xfermode);
        }
        // Outline mode draws only the stroke, in the inherited outline color and width; the other
        // branch paints the black fill and then a stroke whose color has zero alpha.
        if (outlineMode) {
            strokePaint.setColor(outlineColor);
            strokePaint.setStrokeWidth(outlineWidth);
            canvas.drawPath(path, strokePaint);
        } else {
            canvas.drawPath(path, fillPaint);
            canvas.drawPath(path, strokePaint);
        }
        canvas.restore();

        /* Configure paints again */

        configurePaints(4, 3, 1, 2);
        // Each PaintHelper call receives the canvas and returns the first configuration code,
        // after which configurePaints resets both paints and applies that code followed by the
        // listed ones.
        configurePaints(PaintHelper.nextFill("#000000", fillPaint, canvas, 4), 3, 1, 2);
        configurePaints(PaintHelper.nextFillLayer("#000000", fillPaint, canvas, 4), 3, 1, 2, 0);
        configurePaints(PaintHelper.nextLayer(canvas, 4), 3, 1, 2, 0);
        configurePaints(PaintHelper.nextLayer(canvas, 4), 3, 1, 2, 0);
        configurePaints(PaintHelper.nextLayer(canvas, 4), 3, 1, 2, 0);
        configurePaints(PaintHelper.nextLayer(canvas, 4), 3, 1, 2, 0);
        configurePaints(PaintHelper.nextLayer(canvas, 4), 3, 1, 2, 0);
        configurePaints(PaintHelper.nextLayer(canvas, 4), 3, 1, 2, 0);
        configurePaints(PaintHelper.nextLayer(canvas, 4), 3, 1, 2, 0);
        configurePaints(PaintHelper.nextLayer(canvas, 4), 3, 1, 2, 0);
        configurePaints(PaintHelper.nextLayer(canvas, 4), 3, 1, 2, 0);
        configurePaints(PaintHelper.nextLayer(canvas, 4), 3, 1, 2, 0);
        configurePaints(PaintHelper.nextLayer(canvas, 4), 3, 1, 2, 0);
        configurePaints(PaintHelper.nextLayer(canvas, 4), 3, 1, 2, 0);
        configurePaints(PaintHelper.nextLayer(canvas, 4), 3, 1, 2, 0);
        configurePaints(PaintHelper.nextLayer(canvas, 4), 3, 1, 2, 0);
        configurePaints(PaintHelper.nextLayer(canvas, 4), 3, 1, 2, 0);
        canvas.restore();

        /* End */

        configurePaints();
        // Final restore pairs with the first save in draw, after configurePaints has reset both
        // paints.
        canvas.restore();

    }

    @Override
    public final void drawOutline(Canvas canvas, float width, float height, float offsetX, float offsetY) {
        // The flag stays true only while draw runs, and enableXfermode is forced false so outlines
        // ignore the inherited xfermode.
        outlineMode = true;
        draw(canvas, width, height, offsetX, offsetY, false);
        outlineMode = false;
    }

}
