/*
 * Draws one fixed vector shape on a canvas, scaled uniformly to fit the given width and height and
 * shifted by LayoutUtils offsets. draw computes the scale, prepares the static matrix and paints,
 * rebuilds the static path from hard-coded curves, maps it through the matrix and paints it as a
 * black fill plus a transparent stroke or, in outline mode, as a stroke in the inherited outline
 * color and width. Paints, matrix, path and scale are static, so all instances share them, and
 * configurePaints reads the scale that draw last stored. drawOutline reuses draw by setting the
 * inherited outlineMode flag around the call.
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

public final class IconPathOne extends Icon {

    /* Init paints */

    public static final Matrix matrix = new Matrix();
    /**
     * Shared by every instance; configurePaints calls reset on it each time, which clears any
     * color or xfermode a previous draw left behind.
     */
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
        fillPaint.reset();
        PaintHelper.resetPaints(strokePaint, fillPaint, true, true);
        fillPaint.setStyle(Paint.Style.FILL);
        strokePaint.setStyle(Paint.Style.STROKE);
        // Each code applies one setting on top of the reset state, and codes outside 0 to 4 match
        // no case and are ignored. With scale 0.5, codes (4, 3, 1, 2) give a transparent stroke,
        // butt caps, miter joins and a miter limit of 2.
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
        // The smaller ratio keeps the aspect ratio: a 1024 by 512 area gives scaleX 2 and scaleY
        // 1, so scale is 1 and the 512-unit design box is drawn 512 pixels wide.
        scale = scaleX < scaleY ? scaleX : scaleY;

        configurePaints();

        canvas.save();

        /* Initialize transforms */

        float scaledSize = scale * 512f;
        canvas.translate(LayoutUtils.centerOffset(width, scaledSize, 2f, offsetX), LayoutUtils.centerOffset(height, scaledSize, 2f, offsetY));
        matrix.reset();

        /* Apply transforms */

        PaintHelper.applyScale(scale, 3.46f, matrix, canvas);

        // Stroke settings are applied again here because the argument-free configurePaints call
        // above set only the paint styles.
        strokePaint.setColor(Color.argb(0, 0, 0, 0));
        strokePaint.setStrokeCap(Paint.Cap.BUTT);
        strokePaint.setStrokeJoin(Paint.Join.MITER);
        strokePaint.setStrokeMiter(scale * 4f);

        /* Build path */

        canvas.save();

        canvas.save();
        fillPaint.setColor(Color.parseColor("#000000"));
        path.reset();
        //----------------------------//   {mM}{Cc}{LlHhVv}{Zz}   //---------------------------//
        path.moveTo(143.37f, 47.07f);
        path.cubicTo(116.37f, -11.15f, 30.44f, 2.2f, 30.44f, 2.2f);
        path.cubicTo(30.44f, 2.2f, -24.09f, 69.94f, 12.82f, 122.43f);
        path.cubicTo(39.16f, 159.88f, 82.18f, 130.97f, 84.72f, 103.24f);
        path.cubicTo(101.76f, 125.07f, 98.99f, 140.88f, 98.85f, 141.55f);
        path.cubicTo(98.34f, 144f, 99.91f, 146.41f, 102.36f, 146.93f);
        path.cubicTo(103.5f, 147.17f, 104.63f, 146.96f, 105.57f, 146.42f);
        path.cubicTo(106.64f, 145.8f, 107.46f, 144.74f, 107.74f, 143.42f);
        path.cubicTo(107.91f, 142.6f, 111.29f, 124.92f, 94.51f, 101.27f);
        path.cubicTo(120.36f, 109.25f, 161.7f, 86.6f, 143.37f, 47.07f);
        //----------------------------//   {mM}{Cc}{LlHhVv}{Zz}   //---------------------------//
        path.transform(matrix);
        // Set on both paints before either drawPath call, so the fill and stroke passes composite
        // the same way.
        if (enableXfermode) {
            fillPaint.setXfermode(xfermode);
            strokePaint.setXfermode(xfermode);
        }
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
        // Each call takes its first code from a PaintHelper method that is handed the canvas, then
        // resets both paints and applies that code and the listed ones in order.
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
        // Closes the save taken before the translate and scale.
        canvas.restore();

    }

    @Override
    public final void drawOutline(Canvas canvas, float width, float height, float offsetX, float offsetY) {
        outlineMode = true;
        draw(canvas, width, height, offsetX, offsetY, false);
        outlineMode = false;
    }

}
