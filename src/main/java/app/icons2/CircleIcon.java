/*
 * Paints one filled round closed shape, drawn in a 511-unit square, scaled uniformly to fit the w
 * by h box and offset by tx, ty. draw sets the static scale, builds the curve in the shared path p
 * and scales it through m. It then hands fill and stroke to PaintHelper.drawFilledPath, while
 * configurePaint resets both shared paints and reapplies numbered settings.
 */
package app.icons2;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import drawing.PaintHelper;
import layout.LayoutUtils;

public final class CircleIcon extends Icon {
    public static final Matrix m = new Matrix();
    public static final Paint fill = new Paint();
    public static final Paint stroke = new Paint();
    public static final Path p = new Path();

    public static float scale;

    @Override
    public final void draw(Canvas canvasFull, float w, float h, float tx, float ty,
                     boolean icon_clickdetect) {

        // For w=1022, h=2000 the ratios are 2 and about 3.9, so scale is 2 and the fitted size is
        // 1022.
        final float scaleX = w / 511f, scaleY = h / 511f;
        scale = scaleX < scaleY ? scaleX : scaleY;
        configurePaint();
        canvasFull.save();

        final float width = 511 * scale, height = 511 * scale;
        canvasFull.translate(LayoutUtils.centerOffset(w, width, 2, tx), LayoutUtils.centerOffset(h, height, 2, ty));

        m.reset();
        m.setScale(scale, scale);

        canvasFull.save();

        stroke.setColor(Color.argb(0, 0, 0, 0));
        stroke.setStrokeCap(Paint.Cap.BUTT);
        stroke.setStrokeJoin(Paint.Join.MITER);
        stroke.setStrokeMiter(scale * 4);
        // In hit-test mode both paints take the inherited xfermode before the path is built.
        if (icon_clickdetect) {
            fill.setXfermode(xfermode);
            stroke.setXfermode(xfermode);
        }

        // A factor of 1 leaves the canvas matrix unchanged, so only m sizes the path.
        canvasFull.scale(1f, 1f);
        canvasFull.save();

        p.reset();
        // Eight cubic segments run from here through (256, 0), (0, 256) and (256, 511.99) back to
        // this start point.
        p.moveTo(511.99f, 256);
        p.cubicTo(511.99f, 133.64f, 426.15f, 31.36f, 311.41f, 6.03f);
        p.cubicTo(293.56f, 2.09f, 275.03f, 0, 256, 0);
        p.cubicTo(116.25f, 0, 2.67f, 111.98f, 0.06f, 251.11f);
        p.cubicTo(0.03f, 252.74f, 0, 254.36f, 0, 256);
        p.cubicTo(0, 397.38f, 114.61f, 511.99f, 256, 511.99f);
        p.cubicTo(292.7f, 511.99f, 327.6f, 504.25f, 359.16f, 490.33f);
        p.cubicTo(447.54f, 451.37f, 509.71f, 363.88f, 511.92f, 261.62f);
        p.cubicTo(511.96f, 259.75f, 511.99f, 257.88f, 511.99f, 256);

        p.transform(m);
        PaintHelper.drawFilledPath(canvasFull, p, fill, p, stroke);

        // Codes in this class are numbered differently from the other icons: 3 is the transparent
        // stroke colour and 2 the butt cap.
        configurePaint(3, 2, 0, 1);

        canvasFull.restore();
        configurePaint();
        canvasFull.restore();
    }

    // Resets both paints, then applies each listed setting code
    public static void configurePaint(final Integer ... substitute) {
        fill.reset();
        PaintHelper.resetPaints(stroke, fill, true, true);
        fill.setStyle(Paint.Style.FILL);

        stroke.setStyle(Paint.Style.STROKE);
        for (final Integer replace : substitute) {
            switch (replace) {
                case 0:
                    stroke.setStrokeJoin(Paint.Join.MITER);
                    break;
                case 1:
                    stroke.setStrokeMiter(scale * 4);
                    break;
                case 2:
                    stroke.setStrokeCap(Paint.Cap.BUTT);
                    break;
                case 3:
                    stroke.setColor(Color.argb(0, 0, 0, 0));
                    break;
                default:
            }
        }
    }
}
