/*
 * Paints one filled closed shape, drawn in a 512-unit square, scaled uniformly to fit a w by h box
 * and offset by tx, ty. draw works out the fit scale into the static scale field. It then rebuilds
 * the shared path p, maps it through m and paints it with the shared fill and stroke paints.
 * configurePaint resets those paints and reapplies numbered settings between steps. drawOutline
 * runs the same drawing with the inherited outlineMode flag raised. Every call rewrites the static
 * fields, which all instances share.
 */
package app.icons2;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import drawing.PaintHelper;
import layout.LayoutUtils;

public final class BlobIcon2 extends Icon {
    public static final Matrix m = new Matrix();
    public static final Paint fill = new Paint();
    public static final Paint stroke = new Paint();
    public static final Path p = new Path();

    public static float scale;

    @Override
    public final void draw(Canvas canvasFull, float w, float h, float tx, float ty,
                     boolean icon_clickdetect) {
        // The smaller ratio keeps the aspect: for w=256, h=128 the ratios are 0.5 and 0.25, so
        // scale is 0.25 and the art fills 128 by 128.
        final float scaleX = w / 512f, scaleY = h / 512f;
        scale = scaleX < scaleY ? scaleX : scaleY;
        configurePaint();
        canvasFull.save();

        final float width = 512 * scale, height = 512 * scale;
        canvasFull.translate(LayoutUtils.centerOffset(w, width, 2, tx), LayoutUtils.centerOffset(h, height, 2, ty));

        m.reset();
        m.setScale(scale, scale);

        canvasFull.save();

        // These match configurePaint codes 2, 3, 0 and 1; alpha 0 keeps the stroke invisible
        // unless outline mode replaces the colour.
        stroke.setColor(Color.argb(0, 0, 0, 0));
        stroke.setStrokeCap(Paint.Cap.BUTT);
        stroke.setStrokeJoin(Paint.Join.MITER);
        stroke.setStrokeMiter(scale * 4);

        // This factor stacks on m: at scale 1 the widest x, 312.33, lands near 512 and the lowest
        // y, 285.97, near 469.
        canvasFull.scale(1.64f, 1.64f);

        canvasFull.save();

        canvasFull.save();

        fill.setColor(Color.parseColor("#010002"));
        p.reset();
        // The curves end back at this starting point.
        p.moveTo(169.13f, 285.97f);
        p.cubicTo(143.05f, 285.97f, 117.84f, 275.52f, 99.27f, 257.16f);
        p.cubicTo(93.07f, 259.82f, 86.35f, 261.23f, 79.57f, 261.23f);
        p.cubicTo(52.15f, 261.23f, 29.85f, 238.92f, 29.85f, 211.5f);
        p.cubicTo(29.85f, 208.57f, 30.13f, 205.6f, 30.67f, 202.63f);
        p.cubicTo(11.39f, 188.36f, 0, 165.94f, 0, 141.83f);
        p.cubicTo(0, 103.92f, 28.62f, 71.73f, 65.85f, 66.89f);
        p.cubicTo(75.18f, 42.49f, 98.41f, 26.36f, 124.84f, 26.36f);
        p.cubicTo(147.92f, 26.36f, 169.02f, 38.97f, 180.08f, 58.93f);
        p.cubicTo(188.06f, 56.17f, 196.37f, 54.78f, 204.88f, 54.78f);
        p.cubicTo(246.83f, 54.78f, 280.95f, 88.9f, 280.95f, 130.84f);
        p.cubicTo(280.95f, 132.6f, 280.88f, 134.39f, 280.72f, 136.29f);
        p.cubicTo(299.56f, 143.66f, 312.33f, 162.02f, 312.33f, 182.55f);
        p.cubicTo(312.33f, 211.67f, 286.99f, 235f, 257.48f, 232.01f);
        p.cubicTo(240.5f, 264.93f, 206.3f, 285.97f, 169.13f, 285.97f);

        // p was reset before the curves were added, so this scaling is applied once per draw and
        // never compounds.
        p.transform(m);
        if (icon_clickdetect) {
            fill.setXfermode(xfermode);
            stroke.setXfermode(xfermode);
        }

        // Outline mode strokes only, with the inherited colour and width; otherwise the fill is
        // painted first and the transparent stroke over it.
        if (outlineMode) {
            stroke.setColor(outlineColor);
            stroke.setStrokeWidth(outlineWidth);
            canvasFull.drawPath(p, stroke);
        } else {
            canvasFull.drawPath(p, fill);
            canvasFull.drawPath(p, stroke);
        }

        // Pops the save made just before the fill colour was set.
        canvasFull.restore();

        configurePaint(2, 3, 0, 1);
        // Each PaintHelper result becomes the first setting code and runs before the reset. A code
        // outside 0 to 4 matches no case and is skipped.
        configurePaint(PaintHelper.applyFillColor("#010002", fill, canvasFull, 2), 3, 0, 1);
        // Code 4 is added from here, so the fill colour returns after each reset.
        configurePaint(PaintHelper.applyNestedFillColor("#010002", fill, canvasFull, 2), 3, 0, 1, 4);
        configurePaint(PaintHelper.advanceGroup(canvasFull, 2), 3, 0, 1, 4);
        configurePaint(PaintHelper.advanceGroup(canvasFull, 2), 3, 0, 1, 4);
        configurePaint(PaintHelper.advanceGroup(canvasFull, 2), 3, 0, 1, 4);
        configurePaint(PaintHelper.advanceGroup(canvasFull, 2), 3, 0, 1, 4);
        configurePaint(PaintHelper.advanceGroup(canvasFull, 2), 3, 0, 1, 4);
        configurePaint(PaintHelper.advanceGroup(canvasFull, 2), 3, 0, 1, 4);
        configurePaint(PaintHelper.advanceGroup(canvasFull, 2), 3, 0, 1, 4);
        configurePaint(PaintHelper.advanceGroup(canvasFull, 2), 3, 0, 1, 4);
        configurePaint(PaintHelper.advanceGroup(canvasFull, 2), 3, 0, 1, 4);
        configurePaint(PaintHelper.advanceGroup(canvasFull, 2), 3, 0, 1, 4);
        configurePaint(PaintHelper.advanceGroup(canvasFull, 2), 3, 0, 1, 4);
        configurePaint(PaintHelper.advanceGroup(canvasFull, 2), 3, 0, 1, 4);
        configurePaint(PaintHelper.advanceGroup(canvasFull, 2), 3, 0, 1, 4);
        configurePaint(PaintHelper.advanceGroup(canvasFull, 2), 3, 0, 1, 4);
        configurePaint(PaintHelper.advanceGroup(canvasFull, 2), 3, 0, 1, 4);

        canvasFull.restore();
        configurePaint();
        canvasFull.restore();
    }

    @Override
    public final void drawOutline(final Canvas canvas, final float w, final float h, final float tx, final float ty) {
        // Outline drawing always runs with hit testing off.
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
                    stroke.setStrokeJoin(Paint.Join.MITER);
                    break;
                case 1:
                    // Reads the static scale, so draw assigns scale before any call that passes
                    // code 1.
                    stroke.setStrokeMiter(scale * 4);
                    break;
                case 2:
                    stroke.setColor(Color.argb(0, 0, 0, 0));
                    break;
                case 3:
                    stroke.setStrokeCap(Paint.Cap.BUTT);
                    break;
                case 4:
                    fill.setColor(Color.parseColor("#010002"));
                    break;
            }
        }
    }
}
