/*
 * Draws a fixed vector figure of three filled paths onto an Android Canvas, scaled uniformly to
 * fit the given width and height. draw works out a scale from a 512-unit design square, offsets
 * the canvas using LayoutUtils, and builds each path in design units before transforming it with
 * the shared matrix. The static Matrix, Path and two Paints are shared by every instance and every
 * call. Between paths, applyPaintOptions rebuilds the paint state. drawOutline sets the inherited
 * outlineMode flag around a call to draw, so each path is stroked with outlineColor and
 * outlineWidth instead of filled.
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

public final class HouseIcon extends Icon {
    /**
     * Written at the start of each draw and read by option 2 of applyPaintOptions, so the miter
     * limit tracks the scale of the current draw.
     */
    public static float scale;
    public static final Matrix matrix = new Matrix();
    public static final Paint fillPaint = new Paint();
    public static final Paint strokePaint = new Paint();
    public static final Path path = new Path();

    // Resets both paints, then applies each numbered option in turn.
    public static void applyPaintOptions(Integer... options) {
        // Options outside 0 to 4 fall through the switch and are ignored. With no options, only
        // the reset and the fill and stroke styles are applied.
        fillPaint.reset();
        PaintHelper.initPaints(strokePaint, fillPaint, true, true);
        fillPaint.setStyle(Paint.Style.FILL);
        strokePaint.setStyle(Paint.Style.STROKE);
        for (int option : options) {
            switch (option) {
                case 0:
                    fillPaint.setColor(Color.parseColor("#000000"));
                    break;
                case 1:
                    strokePaint.setStrokeJoin(Paint.Join.MITER);
                    break;
                case 2:
                    strokePaint.setStrokeMiter(4.0f * scale);
                    break;
                case 3:
                    strokePaint.setStrokeCap(Paint.Cap.BUTT);
                    break;
                case 4:
                    strokePaint.setColor(Color.TRANSPARENT);
                    break;
            }
        }
    }

    @Override
    public final void draw(Canvas canvas, float width, float height, float senseX, float senseY, boolean constraint) {
        float calcWidth = width / 512.0f;
        float calcHeight = height / 512.0f;
        // The smaller ratio wins so the square fits both sides; for example, width 256 and height
        // 1024 give 0.5 and 2, so scale is 0.5 and the figure is 256 by 256.
        scale = calcWidth < calcHeight ? calcWidth : calcHeight;
        // Starting from a bare paint state means nothing carries over from a previous icon that
        // used the same static paints.
        applyPaintOptions();
        canvas.save();
        // The scaled square is 512 * scale on each side, and senseX and senseY are passed through
        // unchanged to position it.
        float startX = LayoutUtils.centerOffset(width, 512.0f * scale, 2.0f, senseX);
        float startY = LayoutUtils.centerOffset(height, 512.0f * scale, 2.0f, senseY);
        canvas.translate(startX, startY);
        matrix.reset();
        // Path coordinates are scaled by this matrix each time a path is transformed, while the
        // canvas transform stays as translated.
        matrix.setScale(scale, scale);
        canvas.save();

        // A transparent stroke makes the stroke pass in normal mode invisible, so only the fill
        // shows.
        strokePaint.setColor(Color.TRANSPARENT);
        strokePaint.setStrokeCap(Paint.Cap.BUTT);
        strokePaint.setStrokeJoin(Paint.Join.MITER);
        strokePaint.setStrokeMiter(4.0f * scale);
        // This factor multiplies everything drawn afterwards, on top of the matrix; a scale of 0.5
        // gives 0.78 device units per design unit.
        canvas.scale(1.56f, 1.56f);

// These nested saves pair with the restores after each path and in the closing sequence. Changing
// their number shifts the state that each restore returns to.
canvas.save();

canvas.save();

canvas.save();

canvas.save();

canvas.save();

//<path> #000000
fillPaint.setColor(Color.parseColor("#000000"));
path.reset();
path.moveTo(311.69f, 121.34f);
path.cubicTo(309.46f, 119.8f, 195.85f, 23.02f, 169.59f, 2.83f);
path.cubicTo(166.15f, 0.19f, 165.9f, -0.0f, 164.21f, 0.0f);
path.cubicTo(162.36f, 0.01f, 162.1f, 0.34f, 158.39f, 3.23f);
path.cubicTo(131.36f, 24.3f, 19.4f, 121.05f, 18.08f, 122.36f);
path.cubicTo(13.29f, 127.15f, 16.33f, 130.25f, 19.43f, 132.42f);
path.cubicTo(28.39f, 138.71f, 41.72f, 147.39f, 60.22f, 159.58f);
path.cubicTo(60.96f, 160.07f, 61.69f, 160.56f, 62.43f, 161.04f);
path.cubicTo(63.38f, 161.66f, 65.27f, 161.73f, 65.27f, 158.57f);
path.lineTo(65.27f, 100.13f);
path.cubicTo(65.27f, 94.48f, 69.89f, 89.86f, 75.54f, 89.86f);
path.lineTo(252.92f, 89.86f);
path.cubicTo(258.57f, 89.86f, 263.19f, 94.48f, 263.19f, 100.13f);
path.cubicTo(263.19f, 100.13f, 263.19f, 142.99f, 263.19f, 157.27f);
path.cubicTo(263.19f, 160.71f, 264.78f, 160.67f, 265.55f, 160.15f);
path.cubicTo(277.41f, 152.06f, 311.6f, 129.23f, 311.6f, 129.23f);
path.cubicTo(312.97f, 128.32f, 315.79f, 124.16f, 311.69f, 121.34f);
// The transform runs after the path is fully built, so every point is scaled together.
path.transform(matrix);
// Read once here and reused for all three paths.
PorterDuffXfermode xfermode = this.xfermode;
// drawOutline passes false, so the xfermode is applied only in normal drawing.
if (constraint)
{
    fillPaint.setXfermode(xfermode);
    strokePaint.setXfermode(xfermode);
}
// In outline mode only the stroke is drawn, with the colour and width taken from the inherited
// outline fields.
if (outlineMode)
{
    strokePaint.setColor(outlineColor);
    strokePaint.setStrokeWidth(outlineWidth);
    canvas.drawPath(path, strokePaint);
}
else
{
canvas.drawPath(path, fillPaint);
canvas.drawPath(path, strokePaint);
}
canvas.restore();
// Stroke transparent, butt cap, miter join and miter limit 4 * scale. Option 0 is absent, so the
// fill colour stays at its reset value until the next path sets it.
applyPaintOptions(4, 3, 1, 2);
//</path>

//<path> #000000
PaintHelper.startFilledPath("#000000", fillPaint, canvas, path);
path.moveTo(320.95f, 147.11f);
path.cubicTo(320.95f, 142.37f, 317.94f, 144.36f, 317.94f, 144.36f);
path.lineTo(203.49f, 221.2f);
path.cubicTo(203.49f, 221.2f, 201.15f, 222.98f, 197.95f, 222.98f);
path.cubicTo(196.81f, 222.98f, 129.35f, 223.3f, 129.36f, 223.16f);
path.cubicTo(125.93f, 223.16f, 124.36f, 221.98f, 123.5f, 221.38f);
path.cubicTo(88.51f, 196.92f, 30.9f, 160.05f, 10.24f, 145.57f);
path.cubicTo(7.82f, 143.87f, 7.4f, 146.52f, 7.4f, 146.52f);
path.lineTo(7.4f, 306.67f);
path.cubicTo(7.4f, 318.66f, 17.2f, 328.46f, 29.19f, 328.46f);
path.lineTo(299.27f, 328.46f);
path.cubicTo(311.26f, 328.46f, 321.07f, 318.66f, 321.07f, 306.67f);
path.cubicTo(321.07f, 306.67f, 320.95f, 191.74f, 320.95f, 147.11f);
path.transform(matrix);
if (constraint)
{
    fillPaint.setXfermode(xfermode);
    strokePaint.setXfermode(xfermode);
}
if (outlineMode)
{
    strokePaint.setColor(outlineColor);
    strokePaint.setStrokeWidth(outlineWidth);
    canvas.drawPath(path, strokePaint);
}
else
{
canvas.drawPath(path, fillPaint);
canvas.drawPath(path, strokePaint);
}
canvas.restore();
// This time option 0 is included, setting the fill to black ahead of the third path, whose start
// call takes no colour.
applyPaintOptions(4, 3, 1, 2, 0);
//</path>

//<path> #000000
PaintHelper.startPathAt(canvas, path, 189.06f, 128.78f);
path.cubicTo(175.14f, 128.78f, 166.31f, 144.30f, 164.22f, 144.30f);
path.cubicTo(162.40f, 144.30f, 153.92f, 128.78f, 139.38f, 128.78f);
path.cubicTo(125.24f, 128.78f, 113.69f, 140.45f, 112.93f, 154.57f);
path.cubicTo(112.50f, 162.55f, 115.08f, 168.63f, 118.70f, 174.13f);
path.cubicTo(125.94f, 185.12f, 157.61f, 211.57f, 164.27f, 211.57f);
path.cubicTo(171.07f, 211.57f, 202.45f, 185.21f, 209.74f, 174.13f);
path.cubicTo(213.38f, 168.60f, 215.94f, 162.55f, 215.51f, 154.57f);
path.cubicTo(214.75f, 140.45f, 203.21f, 128.78f, 189.06f, 128.78f);
path.transform(matrix);
if (constraint)
{
    fillPaint.setXfermode(xfermode);
    strokePaint.setXfermode(xfermode);
}
if (outlineMode)
{
    strokePaint.setColor(outlineColor);
    strokePaint.setStrokeWidth(outlineWidth);
    canvas.drawPath(path, strokePaint);
}
else
{
canvas.drawPath(path, fillPaint);
canvas.drawPath(path, strokePaint);
}
canvas.restore();
applyPaintOptions(4, 3, 1, 2, 0);
//</path>

canvas.restore();

applyPaintOptions(4, 3, 1, 2);
// The PaintHelper call runs its canvas work first, and its int result becomes the first option.
// This way each group step is followed by a fresh paint setup.
applyPaintOptions(PaintHelper.closeGroupWithFill("#000000", fillPaint, canvas, 4), 3, 1, 2);
applyPaintOptions(PaintHelper.closeGroupWithFill("#000000", fillPaint, canvas, 4), 3, 1, 2);
applyPaintOptions(PaintHelper.closeGroupWithFill("#000000", fillPaint, canvas, 4), 3, 1, 2);
applyPaintOptions(PaintHelper.closeEmptyGroupWithFill("#000000", fillPaint, canvas, 4), 3, 1, 2, 0);
applyPaintOptions(PaintHelper.emptyGroup(canvas, 4), 3, 1, 2, 0);
applyPaintOptions(PaintHelper.emptyGroup(canvas, 4), 3, 1, 2, 0);
applyPaintOptions(PaintHelper.emptyGroup(canvas, 4), 3, 1, 2, 0);
applyPaintOptions(PaintHelper.emptyGroup(canvas, 4), 3, 1, 2, 0);
applyPaintOptions(PaintHelper.emptyGroup(canvas, 4), 3, 1, 2, 0);
applyPaintOptions(PaintHelper.emptyGroup(canvas, 4), 3, 1, 2, 0);
applyPaintOptions(PaintHelper.emptyGroup(canvas, 4), 3, 1, 2, 0);
applyPaintOptions(PaintHelper.emptyGroup(canvas, 4), 3, 1, 2, 0);
applyPaintOptions(PaintHelper.emptyGroup(canvas, 4), 3, 1, 2, 0);
applyPaintOptions(PaintHelper.emptyGroup(canvas, 4), 3, 1, 2, 0);
applyPaintOptions(PaintHelper.emptyGroup(canvas, 4), 3, 1, 2, 0);
applyPaintOptions(PaintHelper.emptyGroup(canvas, 4), 3, 1, 2, 0);
applyPaintOptions(PaintHelper.emptyGroup(canvas, 4), 3, 1, 2, 0);
applyPaintOptions(PaintHelper.emptyGroup(canvas, 4), 3, 1, 2, 0);
canvas.restore();
        // The final reset leaves the shared paints bare for the next caller, and the last restore
        // undoes the translation made at the start.
        applyPaintOptions();
        canvas.restore();
    }

    @Override
    public final void drawOutline(Canvas canvas, float width, float height, float senseX, float senseY) {
        outlineMode = true;
        // Passing false for constraint keeps the xfermode off the paints during outline drawing.
        draw(canvas, width, height, senseX, senseY, false);
        outlineMode = false;
    }
}
