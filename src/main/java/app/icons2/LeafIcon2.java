/*
 * Draws one black closed cubic-curve shape, fitted into a square 512-unit box sized by the smaller
 * of width/512 and height/512 and centred with LayoutUtils.centerOffset. draw stores that factor
 * in the static scale, scales the shared path by it, and paints it with the shared fill and
 * stroke. It then runs a chain of PaintHelper calls through configurePaints. drawOutline wraps
 * draw in the inherited outlineMode flag, so the shape is stroked in the outline colour and width
 * instead of filled.
 */
package app.icons2;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;

import paint.PaintHelper;
import util.LayoutUtils;

public final class LeafIcon2 extends Icon {
    /**
     * Written by each draw before configurePaints is used, because code 2 turns it into a miter
     * limit of 4 × scale, which is 2 when scale is 0.5.
     */
    public static float scale;
    public static final android.graphics.Matrix scaleMatrix =
                                            new android.graphics.Matrix();
    public static final android.graphics.Paint fillPaint =
                                            new android.graphics.Paint();
    public static final android.graphics.Paint strokePaint =
                                            new android.graphics.Paint();
    public static final android.graphics.Path path =
                                            new android.graphics.Path();

    /**
     * Resets the fill, passes both paints through PaintHelper.preparePaints and forces the styles.
     * Codes 0 to 4 then apply black fill, miter join, a scaled miter limit, butt cap and a
     * transparent stroke, and other codes are ignored.
     */
    public static void configurePaints(Integer... configOptions) {
        Paint fill = fillPaint;
        fill.reset();
        Paint stroke = strokePaint;
        PaintHelper.preparePaints(stroke,fill,true,true);
        fill.setStyle(Paint.Style.FILL);
        stroke.setStyle(Paint.Style.STROKE);
        for (int configOption : configOptions) {
            switch (configOption) {
            // fill color
            case 0:
                fill.setColor(Color.parseColor("#000000"));
                break;
            // stroke join
            case 1:
                stroke.setStrokeJoin(Paint.Join.MITER);
                break;
            // stroke miter
            case 2:
                stroke.setStrokeMiter(4 * scale);
                break;
            // stroke cap
            case 3:
                stroke.setStrokeCap(Paint.Cap.BUTT);
                break;
            // transparent stroke
            case 4:
                stroke.setColor(Color.argb(0, 0, 0, 0));
                break;
            }
        }
    }

    public LeafIcon2() {}

    @Override
    public final void drawOutline(Canvas canvas, float width, float height,
                            float x, float y) {
        // draw reads this flag to choose stroke-only drawing. Clearing it afterwards lets later
        // draws fill again.
        outlineMode = true;
        draw(canvas, width, height, x, y, false);
        outlineMode = false;
    }

    @Override
    public final void draw(Canvas canvas, float width, float height,
                     float x, float y, boolean paintOrPath) {
        // Width 600 and height 300 give about 1.17 and 0.59, so scale is about 0.59 and the icon
        // fits the shorter side.
        float scaleW = width / 512f;
        float scaleH = height / 512f;
        scale = (scaleW < scaleH) ? scaleW : scaleH;
        configurePaints();
        canvas.save();
        canvas.translate(LayoutUtils.centerOffset(width, 512f * scale, 2f, x),
                         LayoutUtils.centerOffset(height, 512f * scale, 2f, y));

        Paint fill = fillPaint;
        Paint stroke = strokePaint;
        Path path = LeafIcon2.path;
        Matrix scaleMatrix = LeafIcon2.scaleMatrix;

        scaleMatrix.reset();
        scaleMatrix.setScale(scale, scale);
        canvas.save();

        stroke.setColor(Color.argb(0,0,0,0));
        stroke.setStrokeCap(Paint.Cap.BUTT);
        stroke.setStrokeJoin(Paint.Join.MITER);
        stroke.setStrokeMiter(4 * scale);
        // Path coordinates reach 246, and 246 × 2.08 is about 512. This canvas factor, on top of
        // the matrix scale, makes the shape fill the 512-unit box.
        canvas.scale(2.08f, 2.08f);
        canvas.save();
        canvas.save();

        fill.setColor(Color.parseColor("#000000"));

        path.reset();

        // The outline starts and ends at (208.25, 121.2), and its lowest point is y 246 at x
        // 121.23.
        path.moveTo(208.25f,121.2f);
        path.cubicTo(213.82f,154.21f,199.87f,160.86f,199.87f,160.86f);
        path.cubicTo(199.87f,160.86f,212.51f,134.05f,195.64f,107.89f);
        path.cubicTo(188.95f,97.55f,184.87f,82.280f,186.72f,76.36f);
        path.cubicTo(178.56f,82.76f,175.27f,100.380f,175.27f,100.380f);
        path.cubicTo(175.270f,100.380f,166.32f,82.280f,167.8f,58.13f);
        path.lineTo(146.18f,92.42f);
        path.cubicTo(146.18f,92.42f,146.9f,65.34f,136.07f,53.39f);
        path.cubicTo(125.23f,41.45f,105.6f,31.07f,125.23f,0.0f);
        path.cubicTo(125.23f,0.0f,74.75f,29.23f,95.82f,81.88f);
        path.cubicTo(112.55f,123.7f,71.79f,92.42f,86.69f,56.56f);
        path.cubicTo(86.69f,56.56f,58.31f,64.54f,68.43f,109.96f);
        path.cubicTo(68.43f,109.96f,51.59f,105.150f,52.91f,85.25f);
        path.cubicTo(52.91f,85.25f,39.370f,115.530f,53.59f,146.61f);
        path.cubicTo(53.59f,146.61f,37.9f,145.84f,40.12f,118.73f);
        path.cubicTo(9.44f,163.55f,29.07f,246f,121.23f,246f);
        path.cubicTo(204.43f,246f,239.01f,183.81f,208.250f,121.2f);

    	path.transform(scaleMatrix);

        // Needed right before drawing because configurePaints resets the fill, and a reset Paint
        // carries no xfermode.
        if (paintOrPath) {
            fill.setXfermode(xfermode);
            stroke.setXfermode(xfermode);
        }

        if (outlineMode) {
            stroke.setColor(outlineColor);
            stroke.setStrokeWidth(outlineWidth);
            canvas.drawPath(path,stroke);
        } else {
        	canvas.drawPath(path,fill);
        	canvas.drawPath(path,stroke);
        }

        // After this restore, codes 4, 3, 1 and 2 return the stroke to transparent with butt cap,
        // miter join and scaled limit, undoing any outline colour.
        canvas.restore();
        configurePaints(4,3,1,2);//transparentMode capMode joinMode miterMode
        // applyFill runs before configurePaints, so whatever it sets on the fill is then reset.
        // Its return value becomes the first option code.
        configurePaints(PaintHelper.applyFill("#000000", fill, canvas, 4),3,1,2);
        configurePaints(PaintHelper.applyGroupFill("#000000", fill, canvas, 4),3,1,2,0);
        // Each nextGroup result leads the option list, and code 0 makes the fill black again after
        // the reset.
        configurePaints(PaintHelper.nextGroup(canvas, 4),3,1,2,0);
        configurePaints(PaintHelper.nextGroup(canvas, 4),3,1,2,0);
        configurePaints(PaintHelper.nextGroup(canvas, 4),3,1,2,0);
        configurePaints(PaintHelper.nextGroup(canvas, 4),3,1,2,0);
        configurePaints(PaintHelper.nextGroup(canvas, 4),3,1,2,0);
        configurePaints(PaintHelper.nextGroup(canvas, 4),3,1,2,0);
        configurePaints(PaintHelper.nextGroup(canvas, 4),3,1,2,0);
        configurePaints(PaintHelper.nextGroup(canvas, 4),3,1,2,0);
        configurePaints(PaintHelper.nextGroup(canvas, 4),3,1,2,0);
        configurePaints(PaintHelper.nextGroup(canvas, 4),3,1,2,0);
        configurePaints(PaintHelper.nextGroup(canvas, 4),3,1,2,0);
        configurePaints(PaintHelper.nextGroup(canvas, 4),3,1,2,0);
        configurePaints(PaintHelper.nextGroup(canvas, 4),3,1,2,0);
        configurePaints(PaintHelper.nextGroup(canvas, 4),3,1,2,0);
        configurePaints(PaintHelper.nextGroup(canvas, 4),3,1,2,0);
        canvas.restore();
        // Leaves the shared fill reset, with only styles and PaintHelper's preparation applied,
        // for the next caller.
        configurePaints();
        canvas.restore();
    }
}
