/*
 * Paints one filled shape bounded by the top and left edges of a 506 by 512 artwork box. The shape
 * is scaled uniformly into w by h with an extra fixed shift. draw fits scale, builds the static
 * path p and maps it through m. It then passes fill and stroke to PaintHelper.drawFilledPath, with
 * configurePaint resetting the shared paints around the work.
 */
package app.icons2;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import drawing.PaintHelper;

public final class ShapeIcon extends Icon {
    public static final Matrix m = new Matrix();
    public static final Paint fill = new Paint();
    public static final Paint stroke = new Paint();
    public static final Path p = new Path();

    public static float scale;

    @Override
    public final void draw(Canvas canvasFull, float w, float h, float tx, float ty,
                     boolean icon_clickdetect) {

        // Fit the 506x512 artwork into the given bounds
        final float scaleX = w / 506f, scaleY = h / 512f;
        scale = scaleX < scaleY ? scaleX : scaleY;
        configurePaint();
        canvasFull.save();

        // For w=h=512 the ratios are about 1.012 and 1, so scale is 1. The x shift is
        // (512-506)/2+tx-9 = tx-6 and the y shift is ty-7.
        canvasFull.translate((w - 506f * scale) / 2f + tx - 9f, (h - scale * 512f) / 2f + ty - 7f);

        m.reset();
        m.setScale(scale, scale);

        canvasFull.save();

        // These match configurePaint codes 3, 2, 0 and 1; the zero alpha leaves the stroke
        // invisible.
        stroke.setColor(Color.argb(0, 0, 0, 0));
        stroke.setStrokeCap(Paint.Cap.BUTT);
        stroke.setStrokeJoin(Paint.Join.MITER);
        stroke.setStrokeMiter(scale * 4);

        PaintHelper.offsetAndScale(canvasFull, 0, scale * 0.34f, 1f, 1f);

        fill.setColor(Color.parseColor("#010101"));
        p.reset();
        // From (0, 452.62) the curves sweep right and up to (462.88, 0); the last two lines run
        // along y=0 and then x=0 back to this start.
        p.moveTo(0, 452.62f);
        p.cubicTo(0, 452.62f, 334.03f, 325.88f, 334.94f, 477.06f);
        p.cubicTo(341.27f, 531.37f, 432.25f, 518.7f, 463.93f, 467.1f);
        p.cubicTo(453.07f, 458.87f, 381.22f, 398.41f, 427.27f, 358.47f);
        p.cubicTo(439.96f, 349.21f, 458.28f, 343.2f, 470.74f, 339.26f);
        p.cubicTo(494.26f, 329.28f, 508.86f, 306.76f, 506.48f, 261.73f);
        p.cubicTo(505.79f, 249.26f, 504.56f, 238.53f, 503.31f, 225.06f);
        p.cubicTo(501.39f, 185.46f, 496.32f, 148.75f, 491.26f, 120.42f);
        p.cubicTo(486.21f, 88.53f, 481.03f, 63.97f, 476.95f, 45.63f);
        p.cubicTo(471.49f, 21.61f, 467.02f, 8.29f, 465.09f, 4.21f);
        p.cubicTo(463.74f, 1.35f, 462.88f, 0, 462.88f, 0);
        p.lineTo(0, 0);
        p.lineTo(0, 452.62f);

        p.transform(m);
        // Hit testing swaps the inherited xfermode onto both paints before drawing.
        if (icon_clickdetect) {
            fill.setXfermode(xfermode);
            stroke.setXfermode(xfermode);
        }
        PaintHelper.drawFilledPath(canvasFull, p, fill, p, stroke);

        // Resets the paints and reapplies codes 3, 2, 0 and 1, leaving fill at its reset state
        // until the next line sets its colour.
        configurePaint(3, 2, 0, 1);

        fill.setColor(Color.parseColor("#010101"));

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
            }
        }
    }
}
