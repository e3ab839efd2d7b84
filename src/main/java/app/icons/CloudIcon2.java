/*
 * Draws a filled cloud with five small teardrop shapes below it onto an Android canvas, scaled to
 * fit and shifted by layout offsets. draw derives one uniform scale from a 512-unit design square
 * and has the paint helper fill a shared matrix. It then builds each shape in small design units
 * in one shared Path, maps it through that matrix and paints it. The paints, path, matrix and
 * scale are static, so every instance uses the same objects, and each shape's paint settings must
 * be applied before that shape is drawn. drawOutline runs draw with the outline flag raised so
 * only strokes are painted.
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

public final class CloudIcon2 extends Icon {
    /**
     * Uniform scale from the latest draw; setPaintState reads it for the miter limit, so draw sets
     * it before any setPaintState call.
     */
    public static float scale;
    /**
     * Reset on each draw and filled by the paint helper; every shape's path is transformed through
     * it from design units into canvas space.
     */
    public static final Matrix matrix = new Matrix();
    public static final Paint fillPaint = new Paint();
    public static final Paint strokePaint = new Paint();
    /**
     * One reusable path that holds one shape at a time; each shape is built, transformed and drawn
     * before the next one is started.
     */
    public static final Path path = new Path();

    // Resets both paints, then applies each numbered state in order.
    public static void setPaintState(Integer ... states){
        // fillPaint goes back to Paint defaults first, dropping the colour and any transfer mode
        // left by the previous shape, before both styles are set again.
        fillPaint.reset();
        PaintHelper.resetPaints(strokePaint, fillPaint, true, true);
        fillPaint.setStyle(Paint.Style.FILL);
        strokePaint.setStyle(Paint.Style.STROKE);
        // States apply in argument order, so a later one wins; numbers outside 0 to 4 match no
        // case and are ignored, a null entry throws when unboxed, and an empty call leaves only
        // the base reset and styles.
        for(Integer s: states){
            switch (s){
                case 0:
                    fillPaint.setColor(Color.parseColor("#000000"));
                    break;
                case 1:
                    strokePaint.setStrokeJoin(Paint.Join.MITER);
                    break;
                case 2:
                    // Miter limit follows the scale: scale 0.5 gives 2.0, scale 2 gives 8.0.
                    strokePaint.setStrokeMiter(scale*4.0f);
                    break;
                case 3:
                    strokePaint.setStrokeCap(Paint.Cap.BUTT);
                    break;
                case 4:
                    // Alpha 0, so under the default blend the stroke pass in normal mode adds no
                    // visible colour.
                    strokePaint.setColor(Color.argb(0, 0, 0, 0));
                    break;
            }
        }
    }

    @Override
    public final void draw(Canvas canvas, float canvasWidth, float canvasHeight, float viewWidth, float viewHeight, boolean clear){
        // Example: a 256 by 384 canvas gives ratios 0.5 and 0.75; the smaller, 0.5, is kept, so
        // the 512-unit square becomes 256 pixels and fits both sides without distortion.
        float ratioX = canvasWidth/512.0f, ratioY = canvasHeight/512.0f;
        scale = (ratioX < ratioY)? ratioX : ratioY;
        // Called with no states, so only the base reset and styles apply until the explicit stroke
        // settings below.
        setPaintState();
        canvas.save();
        float size = scale * 512.0f;
        // Offsets come from the layout helper using each canvas side, the scaled size of 512
        // units, a divisor of 2 and the matching view side.
        canvas.translate(LayoutUtils.centeredOffset(canvasWidth, size, 2.0f, viewWidth), LayoutUtils.centeredOffset(canvasHeight, size, 2.0f, viewHeight));
        matrix.reset();
        PaintHelper.prepareMatrix(scale, 11.2f, matrix, canvas);
        // Same stroke settings that states 4, 3, 1 and 2 produce, written out directly for the
        // first shape.
        strokePaint.setColor(Color.argb(0, 0, 0, 0));
        strokePaint.setStrokeCap(Paint.Cap.BUTT);
        strokePaint.setStrokeJoin(Paint.Join.MITER);
        strokePaint.setStrokeMiter(scale*4.0f);
        canvas.save();
        canvas.save();
        canvas.save();
        canvas.save();
        fillPaint.setColor(Color.parseColor("#000000"));
        path.reset();
        // Cloud outline in design units, about 45 wide and 31 tall from the origin; it only
        // reaches canvas size after the transform.
        path.moveTo(36.26f, 7.16f);
        path.cubicTo(35.83f, 7.16f, 35.4f, 7.19f, 34.98f, 7.25f);
        path.cubicTo(33.46f, 5.41f, 31.17f, 4.25f, 28.6f, 4.25f);
        path.cubicTo(28.11f, 4.25f, 27.63f, 4.29f, 27.16f, 4.37f);
        path.cubicTo(25.05f, 1.71f, 21.79f, 0.0f, 18.14f, 0.0f);
        path.cubicTo(13.23f, 0.0f, 9.04f, 3.07f, 7.39f, 7.39f);
        path.cubicTo(3.3f, 8.32f, 0.25f, 11.98f, 0.25f, 16.36f);
        path.cubicTo(0.25f, 21.44f, 4.37f, 25.56f, 9.45f, 25.56f);
        path.cubicTo(9.5f, 25.56f, 9.55f, 25.56f, 9.59f, 25.56f);
        path.cubicTo(11.61f, 28.89f, 16.26f, 31.21f, 21.68f, 31.21f);
        path.cubicTo(27.25f, 31.21f, 32.02f, 28.75f, 33.93f, 25.26f);
        path.cubicTo(34.67f, 25.46f, 35.46f, 25.56f, 36.26f, 25.56f);
        path.cubicTo(41.35f, 25.56f, 45.46f, 21.44f, 45.46f, 16.36f);
        path.cubicTo(45.46f, 11.28f, 41.34f, 7.16f, 36.26f, 7.16f);
        // Maps the design coordinates into canvas space through the prepared matrix; without it
        // the shape would be painted at its raw size of a few dozen pixels.
        path.transform(matrix);
        // In clear mode both paints take the inherited transfer mode; on fillPaint it lasts until
        // the next setPaintState resets it.
        if(clear){
            fillPaint.setXfermode(xfermode);
            strokePaint.setXfermode(xfermode);
        }
        // Outline mode strokes only, in the outline colour and width; normal mode fills in black,
        // then strokes with the transparent stroke paint.
        if(outlineMode){
            strokePaint.setColor(outlineColor);
            strokePaint.setStrokeWidth(outlineWidth);
            canvas.drawPath(path, strokePaint);
        }else{
            canvas.drawPath(path, fillPaint);
            canvas.drawPath(path, strokePaint);
        }
        canvas.restore();
        // Stroke settings for the next shape; state 0 is left out here, and the black colour
        // string is handed to the helper that starts the path instead.
        setPaintState(4, 3, 1, 2);
        PaintHelper.beginColoredPath("#000000", fillPaint, canvas, path);
        // Teardrop with a rounded base down to y 38.44 and a tip rising to about y 32.5; the four
        // drops after it repeat this outline at other positions.
        path.moveTo(6.88f, 36.25f);
        path.cubicTo(6.88f, 37.46f, 7.86f, 38.44f, 9.06f, 38.44f);
        path.cubicTo(10.27f, 38.44f, 11.25f, 37.46f, 11.25f, 36.25f);
        path.cubicTo(11.25f, 35.47f, 10.34f, 33.97f, 9.7f, 33.0f);
        path.cubicTo(9.39f, 32.54f, 8.73f, 32.54f, 8.43f, 33.0f);
        path.cubicTo(7.79f, 33.97f, 6.88f, 35.47f, 6.88f, 36.25f);
        path.transform(matrix);
        if(clear){
            fillPaint.setXfermode(xfermode);
            strokePaint.setXfermode(xfermode);
        }
        if(outlineMode){
            strokePaint.setColor(outlineColor);
            strokePaint.setStrokeWidth(outlineWidth);
            canvas.drawPath(path, strokePaint);
        }else{
            canvas.drawPath(path, fillPaint);
            canvas.drawPath(path, strokePaint);
        }
        canvas.restore();
        // Full state set including black fill (state 0), applied before the next drop is started.
        setPaintState(4, 3, 1, 2, 0);
        PaintHelper.beginPathAt(canvas, path, 30.07f, 37.41f);
        path.cubicTo(30.07f, 38.62f, 31.05f, 39.6f, 32.26f, 39.6f);
        path.cubicTo(33.47f, 39.6f, 34.45f, 38.62f, 34.45f, 37.41f);
        path.cubicTo(34.45f, 36.63f, 33.54f, 35.13f, 32.89f, 34.15f);
        path.cubicTo(32.58f, 33.7f, 31.92f, 33.7f, 31.62f, 34.15f);
        path.cubicTo(30.98f, 35.13f, 30.07f, 36.63f, 30.07f, 37.41f);
        path.transform(matrix);
        if(clear){
            fillPaint.setXfermode(xfermode);
            strokePaint.setXfermode(xfermode);
        }
        if(outlineMode){
            strokePaint.setColor(outlineColor);
            strokePaint.setStrokeWidth(outlineWidth);
            canvas.drawPath(path, strokePaint);
        }else{
            canvas.drawPath(path, fillPaint);
            canvas.drawPath(path, strokePaint);
        }
        canvas.restore();
        setPaintState(4, 3, 1, 2, 0);
        // Smaller drop, about 3.2 units wide against about 4.4 for the first drop.
        PaintHelper.beginPathAt(canvas, path, 12.0f, 44.1f);
        path.cubicTo(12.0f, 44.99f, 12.72f, 45.71f, 13.61f, 45.71f);
        path.cubicTo(14.5f, 45.71f, 15.22f, 44.99f, 15.22f, 44.1f);
        path.cubicTo(15.22f, 43.6f, 14.7f, 42.68f, 14.25f, 41.98f);
        path.cubicTo(13.95f, 41.51f, 13.27f, 41.51f, 12.97f, 41.98f);
        path.cubicTo(12.53f, 42.68f, 12.0f, 43.6f, 12.0f, 44.1f);
        path.transform(matrix);
        if(clear){
            fillPaint.setXfermode(xfermode);
            strokePaint.setXfermode(xfermode);
        }
        if(outlineMode){
            strokePaint.setColor(outlineColor);
            strokePaint.setStrokeWidth(outlineWidth);
            canvas.drawPath(path, strokePaint);
        }else{
            canvas.drawPath(path, fillPaint);
            canvas.drawPath(path, strokePaint);
        }
        canvas.restore();
        setPaintState(4, 3, 1, 2, 0);
        PaintHelper.beginPathAt(canvas, path, 25.7f, 44.1f);
        path.cubicTo(25.7f, 44.99f, 26.42f, 45.71f, 27.31f, 45.71f);
        path.cubicTo(28.19f, 45.71f, 28.92f, 44.99f, 28.92f, 44.1f);
        path.cubicTo(28.92f, 43.6f, 28.39f, 42.68f, 27.95f, 41.98f);
        path.cubicTo(27.65f, 41.52f, 26.97f, 41.52f, 26.67f, 41.98f);
        path.cubicTo(26.22f, 42.68f, 25.7f, 43.6f, 25.7f, 44.1f);
        path.transform(matrix);
        if(clear){
            fillPaint.setXfermode(xfermode);
            strokePaint.setXfermode(xfermode);
        }
        if(outlineMode){
            strokePaint.setColor(outlineColor);
            strokePaint.setStrokeWidth(outlineWidth);
            canvas.drawPath(path, strokePaint);
        }else{
            canvas.drawPath(path, fillPaint);
            canvas.drawPath(path, strokePaint);
        }
        canvas.restore();
        setPaintState(4, 3, 1, 2, 0);
        PaintHelper.beginPathAt(canvas, path, 18.47f, 39.73f);
        path.cubicTo(18.47f, 40.94f, 19.45f, 41.92f, 20.66f, 41.92f);
        path.cubicTo(21.87f, 41.92f, 22.85f, 40.94f, 22.85f, 39.73f);
        path.cubicTo(22.85f, 38.95f, 21.94f, 37.45f, 21.29f, 36.48f);
        path.cubicTo(20.99f, 36.02f, 20.33f, 36.02f, 20.03f, 36.48f);
        path.cubicTo(19.38f, 37.45f, 18.47f, 38.95f, 18.47f, 39.73f);
        path.transform(matrix);
        if(clear){
            fillPaint.setXfermode(xfermode);
            strokePaint.setXfermode(xfermode);
        }
        if(outlineMode){
            strokePaint.setColor(outlineColor);
            strokePaint.setStrokeWidth(outlineWidth);
            canvas.drawPath(path, strokePaint);
        }else{
            canvas.drawPath(path, fillPaint);
            canvas.drawPath(path, strokePaint);
        }
        canvas.restore();
        setPaintState(4, 3, 1, 2, 0);
        canvas.restore();
        setPaintState(4, 3, 1, 2);
        // Each line here unwinds through the paint helper and passes the helper's return value as
        // the first paint state, followed by states 3, 1 and 2, and from the third call on also
        // black fill.
        setPaintState(PaintHelper.restoreAndFill("#000000", fillPaint, canvas, 4), 3, 1, 2);
        setPaintState(PaintHelper.restoreAndFill("#000000", fillPaint, canvas, 4), 3, 1, 2);
        setPaintState(PaintHelper.fillAndRestore("#000000", fillPaint, canvas, 4), 3, 1, 2, 0);
        setPaintState(PaintHelper.restoreAndReturn(canvas, 4), 3, 1, 2, 0);
        setPaintState(PaintHelper.restoreAndReturn(canvas, 4), 3, 1, 2, 0);
        setPaintState(PaintHelper.restoreAndReturn(canvas, 4), 3, 1, 2, 0);
        setPaintState(PaintHelper.restoreAndReturn(canvas, 4), 3, 1, 2, 0);
        setPaintState(PaintHelper.restoreAndReturn(canvas, 4), 3, 1, 2, 0);
        setPaintState(PaintHelper.restoreAndReturn(canvas, 4), 3, 1, 2, 0);
        setPaintState(PaintHelper.restoreAndReturn(canvas, 4), 3, 1, 2, 0);
        setPaintState(PaintHelper.restoreAndReturn(canvas, 4), 3, 1, 2, 0);
        setPaintState(PaintHelper.restoreAndReturn(canvas, 4), 3, 1, 2, 0);
        setPaintState(PaintHelper.restoreAndReturn(canvas, 4), 3, 1, 2, 0);
        setPaintState(PaintHelper.restoreAndReturn(canvas, 4), 3, 1, 2, 0);
        setPaintState(PaintHelper.restoreAndReturn(canvas, 4), 3, 1, 2, 0);
        setPaintState(PaintHelper.restoreAndReturn(canvas, 4), 3, 1, 2, 0);
        setPaintState(PaintHelper.restoreAndReturn(canvas, 4), 3, 1, 2, 0);
        canvas.restore();
        // Returns the shared paints to their base state before the final restore, so the next draw
        // from any instance starts from the same settings.
        setPaintState();
        canvas.restore();
    }

    @Override
    public final void drawOutline(Canvas canvas, float canvasWidth, float canvasHeight, float parentWidth, float parentHeight) {
        // The flag is raised only around this one draw call and lowered after it, so later plain
        // draws fill again; clear is false, and the parent sizes are passed as the view sizes.
        outlineMode = true;
        draw(canvas, canvasWidth, canvasHeight, parentWidth, parentHeight, false);
        outlineMode = false;
    }
}
