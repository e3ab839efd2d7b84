/*
 * Draws one large outer contour with five small round contours inside it onto an Android Canvas,
 * fitted into a w by h box. The size comes from the smaller of w/512 and h/512, and
 * LayoutUtils.centeredPosition gives the position. PaintHelper.applyScale prepares the shared
 * matrix from that scale, the factor 11.62 and the canvas. The path is then built in its own small
 * coordinate space and transformed by that matrix. applyPaintOptions rebuilds the static paints
 * between steps, and the xfermode and outline settings are applied after each rebuild. drawOutline
 * runs the same sequence in outline mode.
 */
package app.icons;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuffXfermode;
import app.icons2.Icon;
import layout.LayoutUtils;
import paint.PaintHelper;

public final class GearIcon extends Icon {
    /**
     * Static, so every GearIcon shares these objects and each draw call overwrites them.
     */
    public static final Matrix matrix = new Matrix();
    /**
     * Holds the last computed fit ratio; applyPaintOptions reads it for the miter limit, so it
     * keeps the previous draw's value until draw sets it again.
     */
    public static float scale;
    public static final Paint fillPaint = new Paint(), strokePaint = new Paint();
    public static final Path path = new Path();

    /**
     * fillPaint is fully reset on every call and both paints get their styles again. Only the
     * codes passed are added: 0 black fill, 1 miter join, 2 miter limit of four times scale, 3
     * butt cap, 4 zero-alpha stroke. Any other value matches no case and is ignored.
     */
    public static void applyPaintOptions(Integer... opts) {
        fillPaint.reset();
        PaintHelper.resetPaints(strokePaint, fillPaint, true, true);

        fillPaint.setStyle(Paint.Style.FILL);
        strokePaint.setStyle(Paint.Style.STROKE);

        // An empty argument list, as in applyPaintOptions(), leaves only the base fill and stroke
        // styles.
        for (int opt : opts) {
            switch (opt) {
                case 0:
                    fillPaint.setColor(Color.parseColor("#000000"));
                    break;
                case 1:
                    strokePaint.setStrokeJoin(Paint.Join.MITER);
                    break;
                case 2:
                    strokePaint.setStrokeMiter(scale * 4f);
                    break;
                case 3:
                    strokePaint.setStrokeCap(Paint.Cap.BUTT);
                    break;
                case 4:
                    strokePaint.setColor(Color.argb(0, 0, 0, 0));
            }
        }
    }

    @Override
    public final void draw(Canvas c, float w, float h, float x, float y, boolean applyXfermode) {
        // For w = 1024 and h = 600 the ratios are 2 and about 1.17, so scale is about 1.17 and the
        // 512-unit square becomes about 600 pixels on each side, limited by the height.
        float w1 = w / 512f, h1 = h / 512f;

        if (w1 < h1) {
            scale = w1;
        } else {
            scale = h1;
        }

        applyPaintOptions();

        c.save();
        c.translate(LayoutUtils.centeredPosition(w, scale * 512f, 2f, x), LayoutUtils.centeredPosition(h, scale * 512f, 2f, y));

        matrix.reset();
        // Clearing the static matrix first means the setup starts from identity rather than
        // building on the previous draw's transform.
        PaintHelper.applyScale(scale, 11.62f, matrix, c);

        // Same result as option codes 4, 3, 1 and 2, applied here directly without another paint
        // reset.
        strokePaint.setColor(Color.argb(0, 0, 0, 0));
        strokePaint.setStrokeCap(Paint.Cap.BUTT);
        strokePaint.setStrokeJoin(Paint.Join.MITER);
        strokePaint.setStrokeMiter(scale * 4f);

        c.save();

        c.save();

        c.save();

        fillPaint.setColor(Color.parseColor("#000000"));

        // The shared path is emptied before the outer contour starts at (44.04, 16.04); the
        // contour's last cubic returns to that point.
        path.reset();
        path.moveTo(44.04f, 16.04f);
        path.cubicTo(43.97f, 15.64f, 43.9f, 15.24f, 43.79f, 14.84f);
        path.cubicTo(43.64f, 14.41f, 43.46f, 13.98f, 43.26f, 13.57f);
        path.cubicTo(43.01f, 13.15f, 42.72f, 12.74f, 42.42f, 12.35f);
        path.cubicTo(42.08f, 12f, 41.73f, 11.65f, 41.35f, 11.34f);
        path.cubicTo(40.97f, 11.07f, 40.57f, 10.84f, 40.18f, 10.62f);
        path.cubicTo(39.79f, 10.45f, 39.41f, 10.31f, 39.03f, 10.19f);
        path.cubicTo(38.65f, 10.07f, 38.31f, 10.04f, 37.96f, 9.99f);
        path.cubicTo(37.26f, 9.88f, 36.66f, 9.97f, 36.07f, 10.02f);
        path.cubicTo(35.51f, 10.13f, 34.99f, 10.26f, 34.53f, 10.45f);
        path.cubicTo(34.07f, 10.64f, 33.65f, 10.85f, 33.29f, 11.06f);
        path.cubicTo(32.93f, 11.27f, 32.61f, 11.53f, 32.36f, 11.73f);
        path.cubicTo(32.29f, 11.78f, 32.23f, 11.84f, 32.16f, 11.9f);
        path.cubicTo(29.22f, 9.25f, 25.21f, 7.45f, 20.67f, 7.09f);
        path.cubicTo(19.28f, 6.97f, 17.92f, 7.02f, 16.6f, 7.17f);
        // Each lineTo pair leaves the curve and comes back near it, for example from (16.6, 7.17)
        // out to (15.42, 4.73) and back to (15.32, 7.35), giving a pointed tip on the edge.
        path.lineTo(15.42f, 4.73f);
        path.lineTo(15.32f, 7.35f);
        path.cubicTo(12.06f, 7.95f, 9.15f, 9.34f, 6.85f, 11.28f);
        path.cubicTo(6.81f, 10.21f, 5.94f, 9.36f, 4.86f, 9.36f);
        path.cubicTo(3.76f, 9.36f, 2.86f, 10.26f, 2.86f, 11.36f);
        path.cubicTo(2.86f, 13.02f, 2.74f, 13.66f, 2.66f, 13.9f);
        path.cubicTo(2.55f, 13.92f, 2.35f, 13.94f, 2f, 13.94f);
        path.cubicTo(0.9f, 13.94f, 0f, 14.84f, 0f, 15.94f);
        path.cubicTo(0f, 17.05f, 0.9f, 17.94f, 2f, 17.94f);
        path.cubicTo(2.12f, 17.94f, 2.22f, 17.93f, 2.34f, 17.93f);
        path.cubicTo(2.05f, 18.84f, 1.86f, 19.79f, 1.78f, 20.78f);
        path.cubicTo(1.65f, 22.43f, 1.84f, 24.05f, 2.3f, 25.59f);
        path.lineTo(0.92f, 26.71f);
        path.lineTo(2.57f, 26.39f);
        path.cubicTo(3.18f, 28.05f, 4.1f, 29.59f, 5.3f, 30.97f);
        path.lineTo(4.02f, 33.09f);
        path.lineTo(6.09f, 31.85f);
        path.cubicTo(6.71f, 32.47f, 7.4f, 33.05f, 8.13f, 33.58f);
        path.lineTo(7.53f, 36.61f);
        path.lineTo(9.34f, 34.4f);
        path.cubicTo(10.85f, 35.33f, 12.54f, 36.08f, 14.36f, 36.58f);
        path.lineTo(14.8f, 39.35f);
        path.lineTo(15.64f, 36.89f);
        path.cubicTo(16.5f, 37.07f, 17.36f, 37.21f, 18.26f, 37.29f);
        path.cubicTo(20.01f, 37.43f, 21.71f, 37.34f, 23.34f, 37.06f);
        path.lineTo(24.63f, 39.18f);
        path.lineTo(24.49f, 36.82f);
        path.cubicTo(27.51f, 36.12f, 30.22f, 34.76f, 32.35f, 32.88f);
        path.lineTo(34.89f, 34.59f);
        path.lineTo(33.42f, 31.84f);
        path.cubicTo(34.81f, 30.35f, 35.87f, 28.62f, 36.51f, 26.72f);
        path.lineTo(38.08f, 26.89f);
        path.lineTo(36.72f, 25.97f);
        path.cubicTo(36.93f, 25.2f, 37.09f, 24.41f, 37.16f, 23.6f);
        path.cubicTo(37.22f, 22.81f, 37.19f, 22.04f, 37.11f, 21.27f);
        path.cubicTo(37.63f, 21.1f, 38.13f, 20.88f, 38.63f, 20.63f);
        path.cubicTo(39.07f, 21.25f, 39.55f, 21.85f, 39.93f, 22.3f);
        path.cubicTo(40.12f, 22.54f, 40.34f, 22.74f, 40.46f, 22.86f);
        path.cubicTo(40.6f, 23f, 40.68f, 23.07f, 40.68f, 23.07f);
        path.cubicTo(40.68f, 23.07f, 40.76f, 23.01f, 40.92f, 22.89f);
        path.cubicTo(41.05f, 22.78f, 41.3f, 22.61f, 41.51f, 22.39f);
        path.cubicTo(41.74f, 22.17f, 42.04f, 21.92f, 42.3f, 21.6f);
        path.cubicTo(42.57f, 21.27f, 42.84f, 20.89f, 43.1f, 20.45f);
        path.cubicTo(43.35f, 20.01f, 43.56f, 19.52f, 43.76f, 18.99f);
        path.cubicTo(43.85f, 18.71f, 43.89f, 18.41f, 43.96f, 18.1f);
        path.cubicTo(44.04f, 17.8f, 44.08f, 17.48f, 44.08f, 17.12f);
        path.cubicTo(44.08f, 16.77f, 44.09f, 16.43f, 44.04f, 16.04f);
        // Each moveTo starts a separate contour in the same path, traced by four cubics back to
        // its start. This one is centered near (14.97, 24.68) with a radius of about 1.44. Whether
        // these contours show as holes or filled dots depends on the path's fill type and their
        // winding direction.
        path.moveTo(14.97f, 26.12f);
        path.cubicTo(14.18f, 26.12f, 13.53f, 25.47f, 13.53f, 24.68f);
        path.cubicTo(13.53f, 23.88f, 14.17f, 23.24f, 14.97f, 23.24f);
        path.cubicTo(15.77f, 23.24f, 16.41f, 23.88f, 16.41f, 24.68f);
        path.cubicTo(16.41f, 25.47f, 15.77f, 26.12f, 14.97f, 26.12f);
        // Largest of the small contours, centered near (13.83, 13.19) with a radius of about 2.75.
        path.moveTo(13.83f, 15.94f);
        path.cubicTo(12.3f, 15.94f, 11.07f, 14.71f, 11.07f, 13.19f);
        path.cubicTo(11.07f, 11.66f, 12.3f, 10.43f, 13.83f, 10.43f);
        path.cubicTo(15.35f, 10.43f, 16.58f, 11.66f, 16.58f, 13.19f);
        path.cubicTo(16.58f, 14.71f, 15.35f, 15.94f, 13.83f, 15.94f);
        path.moveTo(18.26f, 19.75f);
        path.cubicTo(17.79f, 19.75f, 17.4f, 19.37f, 17.4f, 18.9f);
        path.cubicTo(17.4f, 18.42f, 17.79f, 18.04f, 18.26f, 18.04f);
        path.cubicTo(18.73f, 18.04f, 19.12f, 18.42f, 19.12f, 18.9f);
        path.cubicTo(19.12f, 19.37f, 18.73f, 19.75f, 18.26f, 19.75f);
        path.moveTo(23.09f, 31.13f);
        path.cubicTo(22.62f, 31.13f, 22.23f, 30.75f, 22.23f, 30.28f);
        path.cubicTo(22.23f, 29.8f, 22.62f, 29.42f, 23.09f, 29.42f);
        path.cubicTo(23.56f, 29.42f, 23.95f, 29.81f, 23.95f, 30.28f);
        path.cubicTo(23.95f, 30.75f, 23.56f, 31.13f, 23.09f, 31.13f);
        path.moveTo(23.09f, 23.93f);
        path.cubicTo(22.49f, 23.93f, 22.01f, 23.45f, 22.01f, 22.85f);
        path.cubicTo(22.01f, 22.26f, 22.49f, 21.77f, 23.09f, 21.77f);
        path.cubicTo(23.69f, 21.77f, 24.17f, 22.26f, 24.17f, 22.85f);
        path.cubicTo(24.17f, 23.45f, 23.69f, 23.93f, 23.09f, 23.93f);
        // Transforming once after all contours are added maps the outer shape and the five small
        // ones together; doing it earlier would leave later contours in design units.
        path.transform(matrix);

        // Copied once and reused for both shapes, because every applyPaintOptions call clears at
        // least the fill paint's xfermode.
        final PorterDuffXfermode xfermode = this.xfermode;

        if (applyXfermode) {
            fillPaint.setXfermode(xfermode);
            strokePaint.setXfermode(xfermode);
        }

        // Outline mode strokes the whole path with the outline color and width; otherwise it is
        // filled and then stroked with the zero-alpha stroke paint.
        if (outlineMode) {
            strokePaint.setColor(outlineColor);
            strokePaint.setStrokeWidth(outlineWidth);
            c.drawPath(path, strokePaint);
        } else {
            c.drawPath(path, fillPaint);
            c.drawPath(path, strokePaint);
        }

        c.restore();

        // Code 0 is left out here and the black fill is set on the next line instead, which gives
        // the same paint.
        applyPaintOptions(4, 3, 1, 2);

        fillPaint.setColor(Color.parseColor("#000000"));

        c.save();

        // The shared path is reset and transformed with no contours added, then passed as both the
        // fill and the stroke geometry to PaintHelper.drawFillAndStroke.
        path.reset();
        path.transform(matrix);

        if (applyXfermode) {
            fillPaint.setXfermode(xfermode);
            strokePaint.setXfermode(xfermode);
        }

        PaintHelper.drawFillAndStroke(c, path, fillPaint, path, strokePaint);

        applyPaintOptions(4, 3, 1, 2, 0);

        c.restore();

        applyPaintOptions(4, 3, 1, 2);

        // Each helper's result is fed back as the first option code, so the paints are rebuilt
        // after every group call.
        applyPaintOptions(PaintHelper.closeGroupWithColor("#000000", fillPaint, c, 4), 3, 1, 2);

        applyPaintOptions(PaintHelper.openGroupWithColor("#000000", fillPaint, c, 4), 3, 1, 2, 0);

        applyPaintOptions(PaintHelper.closeGroup(c, 4), 3, 1, 2, 0);

        applyPaintOptions(PaintHelper.closeGroup(c, 4), 3, 1, 2, 0);

        applyPaintOptions(PaintHelper.closeGroup(c, 4), 3, 1, 2, 0);

        applyPaintOptions(PaintHelper.closeGroup(c, 4), 3, 1, 2, 0);

        applyPaintOptions(PaintHelper.closeGroup(c, 4), 3, 1, 2, 0);

        applyPaintOptions(PaintHelper.closeGroup(c, 4), 3, 1, 2, 0);

        applyPaintOptions(PaintHelper.closeGroup(c, 4), 3, 1, 2, 0);

        applyPaintOptions(PaintHelper.closeGroup(c, 4), 3, 1, 2, 0);

        applyPaintOptions(PaintHelper.closeGroup(c, 4), 3, 1, 2, 0);

        applyPaintOptions(PaintHelper.closeGroup(c, 4), 3, 1, 2, 0);

        applyPaintOptions(PaintHelper.closeGroup(c, 4), 3, 1, 2, 0);

        applyPaintOptions(PaintHelper.closeGroup(c, 4), 3, 1, 2, 0);

        applyPaintOptions(PaintHelper.closeGroup(c, 4), 3, 1, 2, 0);

        applyPaintOptions(PaintHelper.closeGroup(c, 4), 3, 1, 2, 0);

        c.restore();

        // Leaves the static paints in their base state before the last restore returns the canvas
        // to its state before the translate.
        applyPaintOptions();

        c.restore();
    }

    /**
     * Wraps draw with outlineMode set and xfermode off, then clears the flag so later draw calls
     * fill normally.
     */
    @Override
    public final void drawOutline(Canvas c, float w, float h, float x, float y) {
        outlineMode = true;
        draw(c, w, h, x, y, false);
        outlineMode = false;
    }
}
