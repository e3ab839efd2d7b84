/*
 * Draws a wide, flat-topped hexagon with a white fill and a black border onto an Android Canvas,
 * scaled to fit a w by h box and centred in it. draw takes a uniform scale from a 723 by 625.77
 * design box, builds the outline in the shared static Path and maps it through the shared Matrix.
 * It then paints the fill and stroke. applyStyleOps resets and rebuilds the paint state between
 * stages from numbered ids. drawOutline reuses draw with the static Icon.outlineMode flag set, so
 * only the border is painted.
 */
package app.icons2;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuffXfermode;
import drawing.PaintHelper;

public final class WideHexagonIcon extends Icon {
    /**
     * Written by draw before it is read for the miter limit and stroke width; every instance
     * shares it with the matrix, paints and path below.
     */
    public static float scale;

    public static final Matrix matrix = new Matrix();
    public static final Paint fillPaint = new Paint();
    public static final Paint strokePaint = new Paint();
    public static final Path path = new Path();

    // Resets the paints, then applies each numbered style operation in order.
    public static void applyStyleOps(Integer... styleOpList) {
        fillPaint.reset();
        PaintHelper.initPaints(strokePaint, fillPaint, true, true);

        fillPaint.setStyle(Paint.Style.FILL);
        strokePaint.setStyle(Paint.Style.STROKE);

        // Ids 0 to 3 set the miter join, the miter limit, the butt cap and the transparent stroke
        // colour; any other id falls to default and does nothing.
        for (int styleOpId : styleOpList) {
            switch (styleOpId) {
                case 0:
                    strokePaint.setStrokeJoin(Paint.Join.MITER);
                    break;

                case 1:
                    strokePaint.setStrokeMiter(scale * 4.0f);
                    break;

                case 2:
                    strokePaint.setStrokeCap(Paint.Cap.BUTT);
                    break;

                case 3:
                    strokePaint.setColor(Color.argb(0, 0, 0, 0));
                    break;

                default:
                    break;
            }

        }
    }

    @Override
    public final void draw(Canvas canvas, float w, float h, float x, float y, boolean hasXferMode) {
        float widthScale = w / 723.0f;
        float heightScale = h / 625.77f;
        // The ratios use the exact size of the outline, so the smaller one fits the whole hexagon:
        // w=h=300 gives 0.415 and 0.479, so scale is 0.415 and the drawing is about 300 by 260
        // pixels.
        scale = widthScale < heightScale ? widthScale : heightScale;

        applyStyleOps();
        canvas.save();

        canvas.translate(PaintHelper.centerOffset(scale, 723.0f, w, 2.0f, x), PaintHelper.centerOffset(scale, 625.77f, h, 2.0f, y));
        matrix.reset();
        matrix.setScale(scale, scale);
        canvas.save();
        strokePaint.setColor(Color.argb(0, 0, 0, 0));
        strokePaint.setStrokeCap(Paint.Cap.BUTT);
        strokePaint.setStrokeJoin(Paint.Join.MITER);
        strokePaint.setStrokeMiter(scale * 4.0f);
        canvas.save();
        fillPaint.setColor(Color.parseColor("#FFFFFF"));
        strokePaint.setColor(Color.parseColor("#000000"));
        // The border width grows with the icon: scale 0.5 gives 2 pixels. In outline mode,
        // Icon.outlineWidth replaces it and is not scaled.
        strokePaint.setStrokeWidth(scale * 4.0f);
        // The points (723,314), (543,625.77), (183,625.77), (0,314), (183,0) and (543,0) touch all
        // four sides of the 723 by 625.77 box used for the scale.
        PaintHelper.resetMoveLine(path, 723.0f, 314.0f, 543.0f, 625.77f);
        path.lineTo(183.0f, 625.77f);
        path.lineTo(0.0f, 314.0f);
        path.lineTo(183.0f, 0.0f);
        path.lineTo(543.0f, 0.0f);
        path.lineTo(723.0f, 314.0f);
        path.lineTo(723.0f, 314.0f);
        path.transform(matrix);

        if (hasXferMode) {
            PorterDuffXfermode xferMode = this.xfermode;
            fillPaint.setXfermode(xferMode);
            strokePaint.setXfermode(xferMode);
        }

        // Outline mode draws only the stroke, in the outline colour and width.
        if (Icon.outlineMode) {
            strokePaint.setColor(Icon.outlineColor);
            strokePaint.setStrokeWidth(Icon.outlineWidth);
            canvas.drawPath(path, strokePaint);
        } else {
            // The white fill is painted before the black stroke, so the border stays visible along
            // the fill edge.
            canvas.drawPath(path, fillPaint);
            canvas.drawPath(path, strokePaint);
        }
        canvas.restore();

        // Ids 3, 2, 0 and 1 restore the stroke cap, join and limit after the reset inside
        // applyStyleOps; the colours and width are then set again by hand.
        applyStyleOps(3, 2, 0, 1);
        fillPaint.setColor(Color.parseColor("#FFFFFF"));
        strokePaint.setColor(Color.parseColor("#000000"));
        strokePaint.setStrokeWidth(scale * 4.0f);
        canvas.restore();

        applyStyleOps();
        canvas.restore();
    }

    @Override
    public final void drawOutline(Canvas canvas, float cx, float cy, float w, float h) {
        // Icon.outlineMode is static and shared with every icon class, and it is cleared only if
        // draw returns normally.
        Icon.outlineMode = true;
        draw(canvas, cx, cy, w, h, false);
        Icon.outlineMode = false;
    }
}
