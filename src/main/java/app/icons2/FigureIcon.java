/*
 * Paints one filled silhouette traced by cubic and straight segments in a 512-unit square. The
 * square is scaled uniformly to the w by h box and offset by tx, ty. draw fits the scale into a
 * static field, rebuilds the shared path p, maps it through m and enlarges it further with a
 * canvas scale. It then paints the path filled or, in outline mode, as stroke only. configurePaint
 * resets the shared paints between steps and reapplies numbered settings, and drawOutline reuses
 * draw with the inherited outlineMode flag raised. All five static fields are shared by every
 * instance and rewritten on each call.
 */
package app.icons2;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import drawing.PaintHelper;
import layout.LayoutUtils;

public final class FigureIcon extends Icon {
    public static final Matrix m = new Matrix();
    public static final Paint fill = new Paint();
    public static final Paint stroke = new Paint();
    public static final Path p = new Path();

    public static float scale;

    @Override
    public final void draw(Canvas canvasFull, float w, float h, float tx, float ty,
                     boolean icon_clickdetect) {


        // With w=300, h=600 the ratios are about 0.586 and 1.17, so scale is 0.586 and the fitted
        // square is 300 on each side.
        final float scaleX = w / 512f, scaleY = h / 512f;
        scale = scaleX < scaleY ? scaleX : scaleY;
        configurePaint();
        canvasFull.save();

        final float width = 512 * scale, height = 512 * scale;
        // The offsets come from LayoutUtils.centerOffset, given the box size, the fitted size, 2
        // and tx or ty.
        canvasFull.translate(LayoutUtils.centerOffset(w, width, 2, tx), LayoutUtils.centerOffset(h, height, 2, ty));

        m.reset();
        m.setScale(scale, scale);

        canvasFull.save();

        // Same values as configurePaint codes 4, 3, 1 and 2; alpha 0 keeps the stroke invisible
        // until outline mode sets a colour.
        stroke.setColor(Color.argb(0, 0, 0, 0));
        stroke.setStrokeCap(Paint.Cap.BUTT);
        stroke.setStrokeJoin(Paint.Join.MITER);
        stroke.setStrokeMiter(scale * 4);


        // At scale 1 the largest x, 370.07, reaches about 496 after this factor and the largest y,
        // 381.92, about 512.
        canvasFull.scale(1.34f, 1.34f);
        canvasFull.save();

        // This inner save is popped right after the path is painted.
        canvasFull.save();

        fill.setColor(Color.parseColor("#000000"));
        p.reset();
        // The outline starts and ends at this point; the one negative y, -15.59, is a control
        // point, not an endpoint.
        p.moveTo(347.17f, 286.09f);
        p.cubicTo(347.17f, 286.09f, 363.4f, 281.58f, 362.32f, 274.24f);
        p.cubicTo(355.22f, 278.58f, 338.6f, 264.42f, 338.6f, 264.42f);
        p.cubicTo(338.6f, 264.42f, 346.77f, 250.23f, 346.23f, 232.78f);
        p.cubicTo(345.68f, 215.34f, 343.91f, 198.57f, 343.91f, 198.57f);
        p.cubicTo(343.91f, 198.57f, 353.88f, 210.15f, 366.51f, 198.91f);
        p.cubicTo(341.6f, 186.7f, 343.1f, 170.19f, 345.84f, 159.54f);
        p.cubicTo(348.56f, 148.91f, 359.36f, 99.78f, 318.15f, 61.96f);
        p.cubicTo(291.06f, 38.43f, 276.02f, 59.5f, 276.02f, 59.5f);
        p.cubicTo(276.02f, 59.5f, 272.04f, 52.65f, 267.03f, 52.94f);
        p.cubicTo(262.02f, 53.26f, 258.45f, 58.68f, 258.45f, 58.68f);
        p.cubicTo(258.45f, 58.68f, 255.59f, 49.98f, 251.08f, 51.22f);
        p.cubicTo(246.59f, 52.44f, 245.36f, 56.63f, 245.36f, 56.63f);
        p.cubicTo(245.36f, 56.63f, 240.44f, 30.45f, 185.65f, 7.43f);
        p.cubicTo(130.82f, -15.59f, 58.84f, 21.05f, 43.71f, 34.13f);
        p.cubicTo(28.57f, 47.22f, 22.85f, 51.32f, 27.75f, 66.86f);
        p.cubicTo(29.48f, 72.31f, 32.3f, 74.29f, 35.33f, 74.64f);
        p.cubicTo(23.95f, 99.92f, 30f, 130.91f, 34.41f, 142.26f);
        p.cubicTo(34.63f, 143.12f, 34.76f, 144.05f, 34.95f, 144.97f);
        p.cubicTo(31.72f, 145.46f, 27.11f, 145.06f, 23.38f, 139.79f);
        p.cubicTo(21.77f, 147.59f, 30.23f, 149.05f, 35.53f, 149.25f);
        p.cubicTo(35.95f, 154.5f, 35.25f, 160.11f, 31.7f, 165.44f);
        p.cubicTo(23.9f, 177.15f, 15.17f, 182.52f, 12.36f, 190.37f);
        p.cubicTo(8.36f, 201.34f, 29.41f, 203.25f, 29.41f, 203.25f);
        // Two straight segments break the curve chain: this short one, and a long one further down
        // from (100.28, 375.92) to (292.78, 381.92).
        p.lineTo(29.46f, 207.42f);
        p.cubicTo(29.46f, 207.42f, 22.72f, 213.96f, 24.15f, 219.08f);
        p.cubicTo(26.06f, 225.89f, 39.62f, 223.47f, 39.62f, 223.47f);
        p.cubicTo(39.62f, 223.47f, 26.6f, 228.27f, 27.2f, 234.62f);
        p.cubicTo(27.82f, 240.96f, 33.26f, 243.71f, 33.26f, 243.71f);
        p.cubicTo(33.26f, 243.71f, 20.66f, 268.49f, 39.21f, 273.96f);
        p.cubicTo(57.75f, 279.4f, 95.38f, 256.77f, 100.28f, 283.22f);
        p.cubicTo(105.02f, 301.46f, 126.14f, 346.26f, 118.82f, 354.67f);
        p.cubicTo(111.5f, 363.05f, 100.28f, 375.92f, 100.28f, 375.92f);
        p.lineTo(292.78f, 381.92f);
        p.cubicTo(292.78f, 381.92f, 233.33f, 305.02f, 227.34f, 296.31f);
        p.cubicTo(224.14f, 291.66f, 231.17f, 287.78f, 241.72f, 281.56f);
        p.cubicTo(245.44f, 300.41f, 256.15f, 340.27f, 282.14f, 356.85f);
        p.cubicTo(316.77f, 378.94f, 334.76f, 359.29f, 333.68f, 351.54f);
        p.cubicTo(315.13f, 363.13f, 311.19f, 340.89f, 311.19f, 340.89f);
        p.cubicTo(311.19f, 340.89f, 342.12f, 350.58f, 343.09f, 331.49f);
        p.cubicTo(317.86f, 339.68f, 312f, 292.64f, 312f, 292.64f);
        p.cubicTo(312f, 292.64f, 360.94f, 343.5f, 370.07f, 290.19f);
        p.cubicTo(354.13f, 308.06f, 347.17f, 286.09f, 347.17f, 286.09f);

        // p is reset before the segments are added, so this scaling applies once per draw.
        p.transform(m);
        if (icon_clickdetect) {
            fill.setXfermode(xfermode);
            stroke.setXfermode(xfermode);
        }
        // Outline mode strokes the path with the inherited colour and width and skips the fill;
        // normal mode draws the fill, then the invisible stroke.
        if (outlineMode) {
            stroke.setColor(outlineColor);
            stroke.setStrokeWidth(outlineWidth);
            canvasFull.drawPath(p, stroke);
        } else {
            canvasFull.drawPath(p, fill);
            canvasFull.drawPath(p, stroke);
        }

        canvasFull.restore();

        // Here 4 clears the stroke colour, 3 sets the butt cap, 1 the miter join, 2 the miter
        // limit and 0 the fill colour.
        configurePaint(4, 3, 1, 2);
        // Java evaluates each PaintHelper call before configurePaint runs, and its Integer result
        // becomes the first code. An unmatched code falls to the default branch and changes
        // nothing.
        configurePaint(PaintHelper.applyFillColor("#000000", fill, canvasFull, 4), 3, 1, 2);
        // Adding code 0 from here restores the fill colour after each reset.
        configurePaint(PaintHelper.applyNestedFillColor("#000000", fill, canvasFull, 4), 3, 1, 2, 0);
        configurePaint(PaintHelper.advanceGroup(canvasFull, 4), 3, 1, 2, 0);
        configurePaint(PaintHelper.advanceGroup(canvasFull, 4), 3, 1, 2, 0);
        configurePaint(PaintHelper.advanceGroup(canvasFull, 4), 3, 1, 2, 0);
        configurePaint(PaintHelper.advanceGroup(canvasFull, 4), 3, 1, 2, 0);
        configurePaint(PaintHelper.advanceGroup(canvasFull, 4), 3, 1, 2, 0);
        configurePaint(PaintHelper.advanceGroup(canvasFull, 4), 3, 1, 2, 0);
        configurePaint(PaintHelper.advanceGroup(canvasFull, 4), 3, 1, 2, 0);
        configurePaint(PaintHelper.advanceGroup(canvasFull, 4), 3, 1, 2, 0);
        configurePaint(PaintHelper.advanceGroup(canvasFull, 4), 3, 1, 2, 0);
        configurePaint(PaintHelper.advanceGroup(canvasFull, 4), 3, 1, 2, 0);
        configurePaint(PaintHelper.advanceGroup(canvasFull, 4), 3, 1, 2, 0);
        configurePaint(PaintHelper.advanceGroup(canvasFull, 4), 3, 1, 2, 0);
        configurePaint(PaintHelper.advanceGroup(canvasFull, 4), 3, 1, 2, 0);
        configurePaint(PaintHelper.advanceGroup(canvasFull, 4), 3, 1, 2, 0);
        configurePaint(PaintHelper.advanceGroup(canvasFull, 4), 3, 1, 2, 0);

        canvasFull.restore();
        configurePaint();
        canvasFull.restore();
    }

    @Override
    public final void drawOutline(final Canvas canvas, final float w, final float h, final float tx, final float ty) {
        // Outline drawing always runs with hit testing off, and outlineMode stays raised only for
        // the draw call.
        outlineMode = true;
        draw(canvas, w, h, tx, ty, false);
        outlineMode = false;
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
                    fill.setColor(Color.parseColor("#000000"));
                    break;
                case 1:
                    stroke.setStrokeJoin(Paint.Join.MITER);
                    break;
                case 2:
                    // Reads the static scale assigned at the start of draw, so the limit follows
                    // the current fit.
                    stroke.setStrokeMiter(scale * 4);
                    break;
                case 3:
                    stroke.setStrokeCap(Paint.Cap.BUTT);
                    break;
                case 4:
                    stroke.setColor(Color.argb(0, 0, 0, 0));
                    break;
                default:
                    break;
            }
        }
    }
}
