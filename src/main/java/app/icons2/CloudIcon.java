/*
 * Draws a black vector icon made of cubic Bézier paths onto an Android Canvas. The icon is fitted
 * into a square 512-unit box, sized by the smaller of width/512 and height/512. draw stores that
 * factor in the static scale field and scales each path by scaleMatrix. It then paints each path
 * with the shared fill and stroke paints, calling configurePaints between shapes to reset the fill
 * and reapply option codes. drawOutline sets the inherited outlineMode flag around a draw call, so
 * each path is stroked in the outline colour rather than filled. Paints, path, matrix and scale
 * are static, so all instances share them.
 */
package app.icons2;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;

import paint.PaintHelper;
import util.LayoutUtils;

public final class CloudIcon extends Icon {
    /**
     * Uniform factor written by each draw. configurePaints multiplies the miter limit by it, so it
     * must be set before code 2 is applied. Because it is static, the most recent draw of any
     * instance decides it.
     */
    public static float scale;
    /**
     * Rebuilt in every draw as a pure scale by scale on both axes, then applied to each path's
     * coordinates.
     */
    public static final android.graphics.Matrix scaleMatrix =
                                            new android.graphics.Matrix();
    /**
     * Shared fill paint, reset by every configurePaints call, so any later setting, the xfermode
     * included, must come after the latest call.
     */
    public static final android.graphics.Paint fillPaint =
                                            new android.graphics.Paint();
    public static final android.graphics.Paint strokePaint =
                                            new android.graphics.Paint();
    /**
     * One path reused for every shape in draw. Each shape is built into it, transformed and drawn
     * before the next one starts.
     */
    public static final android.graphics.Path path =
                                            new android.graphics.Path();

    /**
     * Resets the fill, lets PaintHelper.preparePaints handle both paints, then forces the styles
     * and applies each code in order: 0 black fill, 1 miter join, 2 miter limit 4 × scale, 3 butt
     * cap, 4 fully transparent stroke. Codes outside 0 to 4 are ignored and repeats just reapply.
     * An empty call leaves only the reset and styles, and a null element throws on unboxing. With
     * scale 0.5, code 2 gives a limit of 2.
     */
    public static void configurePaints(Integer... configOptions) {
        Paint fill = fillPaint;
        fill.reset();
        Paint stroke = strokePaint;
        PaintHelper.preparePaints(stroke,fill,true,true);
        // Set after preparePaints so the fill always fills and the stroke always strokes, whatever
        // the helper left on them.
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

    public CloudIcon() {}

    /**
     * Draws once in outline mode with paintOrPath false, so no xfermode is set, then clears the
     * flag so later draws fill normally.
     */
    @Override
    public final void drawOutline(Canvas canvas, float width, float height,
                            float x, float y) {
        outlineMode = true;
        draw(canvas, width, height, x, y, false);
        outlineMode = false;
    }

    @Override
    public final void draw(Canvas canvas, float width, float height,
                     float x, float y, boolean paintOrPath) {
        // Keeps the aspect ratio by taking the smaller ratio. Width 1024 and height 512 give 2 and
        // 1, so scale is 1 and the icon fits the height.
        float scaleW = width / 512f;
        float scaleH = height / 512f;
        scale = (scaleW < scaleH) ? scaleW : scaleH;
        // Called only after scale is set, so the fill starts this pass from a reset state.
        configurePaints();
        // Outermost save, taken before the centring translation.
        canvas.save();
        // The offset comes from LayoutUtils.centerOffset, given the view size, the scaled 512-unit
        // box, a divisor of 2 and the requested x or y.
        canvas.translate(LayoutUtils.centerOffset(width, 512f * scale, 2f, x),
                         LayoutUtils.centerOffset(height, 512f * scale, 2f, y));

        Paint fill = fillPaint;
        Paint stroke = strokePaint;
        Path path = CloudIcon.path;
        Matrix scaleMatrix = CloudIcon.scaleMatrix;

        scaleMatrix.reset();
        scaleMatrix.setScale(scale, scale);
        canvas.save();

        // The first shape's stroke is set directly to match codes 4, 3, 1 and 2: transparent, butt
        // cap, miter join and a limit of 4 × scale.
        stroke.setColor(Color.argb(0,0,0,0));
        stroke.setStrokeCap(Paint.Cap.BUTT);
        stroke.setStrokeJoin(Paint.Join.MITER);
        stroke.setStrokeMiter(4 * scale);
        // Applies on top of the path matrix, so each point is multiplied by scale and then 0.56.
        // The lowest edge, y 920, lands near 515 units, close to the 512-unit box.
        canvas.scale(0.56f, 0.56f);
        canvas.save();
        canvas.save();

        canvas.save();

        fill.setColor(Color.parseColor("#000000"));

        // Only this first shape clears the path here. Later shapes begin through
        // PaintHelper.startPath and startPathAt.
        path.reset();

        path.moveTo(39.450f,803.1f);
        path.cubicTo(39.450f,803f,39.450f,803f,39.450f,803.1f);
        path.cubicTo(39.450f,803f,39.450f,803f,39.450f,803.1f);
        path.lineTo(39.450f,803.1f);

    	// Transforms the coordinates in place, so the geometry is already scaled before the canvas
    	// adds its own factor.
    	path.transform(scaleMatrix);

        // configurePaints resets the fill, and Paint.reset clears its xfermode, so the inherited
        // xfermode has to be set again before every shape.
        if (paintOrPath) {
            fill.setXfermode(xfermode);
            stroke.setXfermode(xfermode);
        }

        // Outline mode strokes only, with outlineColor and outlineWidth. Otherwise the fill is
        // drawn first and the stroke on top of it.
        if (outlineMode) {
            stroke.setColor(outlineColor);
            stroke.setStrokeWidth(outlineWidth);
            canvas.drawPath(path,stroke);
        } else {
        	canvas.drawPath(path,fill);
        	canvas.drawPath(path,stroke);
        }

        canvas.restore();
        // Code 4 makes the stroke transparent again, because the outline branch may have
        // recoloured it.
        configurePaints(4,3,1,2);//transparentMode capMode joinMode miterMode
        PaintHelper.startPath("#000000", fill, canvas, path);path.moveTo(795.950f,690.6f);
        path.cubicTo(795.950f,690.5f,795.950f,690.5f,795.950f,690.6f);
        path.cubicTo(795.950f,690.5f,795.950f,690.5f,795.950f,690.6f);
        path.cubicTo(805.850f,673.3f,811.450f,653.4f,811.450f,632.1f);
        path.cubicTo(811.450f,567.8f,759.750f,515.7f,695.650f,515.1f);
        path.lineTo(695.650f,515.1f);
        path.cubicTo(706.450f,488.8f,706.450f,464.8f,706.450f,464.8f);
        path.cubicTo(706.450f,304f,597.250f,273.6f,547.550f,268.1f);
        path.cubicTo(539.450f,267.2f,533.75f,275.8f,537.750f,282.9f);
        path.cubicTo(542.450f,291.2f,545.450f,302.7f,541.450f,317.2f);
        path.cubicTo(531.450f,353f,492.75f,348f,474.050f,348f);
        path.lineTo(335.050f,348f);
        path.cubicTo(270.650f,348f,218.450f,400.2f,218.450f,464.6f);
        path.lineTo(218.450f,464.9f);
        path.cubicTo(218.450f,482.8f,222.450f,500f,229.650f,515f);
        path.lineTo(225.850f,515f);
        path.cubicTo(161.25f,515f,108.450f,567.4f,108.450f,632f);
        path.lineTo(108.450f,632f);
        path.cubicTo(108.450f,653.3f,114.35f,673.3f,124.35f,690.5f);
        path.cubicTo(124.350f,690.5f,124.350f,690.5f,124.550f,690.5f);
        path.cubicTo(124.350f,690.5f,124.350f,690.5f,124.350f,690.5f);
        // The base is a straight run at y 920 from x 156.85 to 763.75, with rounded ends at x
        // 39.45 and 880.55.
        path.cubicTo(75.450f,704.5f,39.450f,749.6f,39.450f,803f);
        path.cubicTo(39.450f,867.6f,92.150f,920f,156.850f,920f);
        path.lineTo(763.750f,920f);
        path.cubicTo(828.350f,920f,880.550f,867.7f,880.550f,803f);
        path.cubicTo(880.450f,749.6f,844.850f,704.6f,795.950f,690.6f);

    	path.transform(scaleMatrix);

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

        canvas.restore();
        // Code 0 is added so that, after the fill reset, the next shape fills black.
        configurePaints(4,3,1,2,0);
        // The first small shape opens at (335.65, 304.3) and closes back on the same point.
        PaintHelper.startPathAt(canvas, path, 335.650f,304.3f);
        path.cubicTo(346.050f,301.8f,356.850f,295.7f,364.850f,289.4f);
        path.cubicTo(401.55f,260.8f,412.25f,209.3f,397.65f,166.4f);
        path.cubicTo(385.55f,131f,361.250f,101.6f,346.050f,67.8f);
        path.cubicTo(343.35f,61.8f,340.95f,55.8f,339.25f,49.8f);
        path.cubicTo(334.750f,34.9f,334.850f,18.8f,336.15f,3.4f);
        path.lineTo(336.15f,3.3f);
        path.cubicTo(336.35f,1.1f,334.15f,-0.6f,332.05f,0.2f);
        path.lineTo(332.05f,0.2f);
        path.cubicTo(298.85f,11.7f,280.050f,45.7f,277.750f,79.3f);
        path.cubicTo(275.550f,111.1f,286.35f,141.9f,301.05f,169.6f);
        path.cubicTo(315.450f,196.8f,331.35f,220.8f,334.55f,252.5f);
        path.cubicTo(336.050f,267.1f,333.25f,291.3f,331.95f,300.9f);
        path.cubicTo(331.75f,303f,333.65f,304.7f,335.650f,304.3f);

    	path.transform(scaleMatrix);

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

        canvas.restore();
        configurePaints(4,3,1,2,0);
        // This shape repeats the previous curve pattern, shifted 197.9 units left and 116.6 units
        // down.
        PaintHelper.startPathAt(canvas, path, 137.750f,420.9f);
        path.cubicTo(148.150f,418.4f,158.950f,412.3f,166.950f,406f);
        path.cubicTo(203.65f,377.4f,214.35f,325.9f,199.75f,283f);
        path.cubicTo(187.65f,247.6f,163.350f,218.2f,148.150f,184.4f);
        path.cubicTo(145.450f,178.4f,143.050f,172.4f,141.350f,166.4f);
        path.cubicTo(136.850f,151.5f,136.950f,135.4f,138.250f,120f);
        path.lineTo(138.250f,119.9f);
        path.cubicTo(138.450f,117.7f,136.250f,116f,134.150f,116.8f);
        path.lineTo(134.150f,116.8f);
        path.cubicTo(100.950f,128.3f,82.150f,162.3f,79.850f,195.9f);
        path.cubicTo(77.650f,227.7f,88.450f,258.5f,103.150f,286.2f);
        path.cubicTo(117.550f,313.4f,133.450f,337.4f,136.650f,369.1f);
        path.cubicTo(138.150f,383.7f,135.350f,407.9f,134.050f,417.5f);
        path.cubicTo(133.850f,419.7f,135.750f,421.4f,137.750f,420.9f);

    	path.transform(scaleMatrix);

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

        canvas.restore();
        configurePaints(4,3,1,2,0);
        canvas.restore();
        configurePaints(4,3,1,2);
        // Java evaluates PaintHelper.applyFill before configurePaints runs, so the helper acts on
        // the fill before the reset. Its int result is then read as the first option code.
        configurePaints(PaintHelper.applyFill("#000000", fill, canvas, 4),3,1,2);
        configurePaints(PaintHelper.applyGroupFill("#000000", fill, canvas, 4),3,1,2,0);
        // Each nextGroup call runs on the canvas first, and its result leads the option list,
        // followed by the stroke codes and black fill.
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
        // With no options, the shared fill is left reset, with only the styles and PaintHelper's
        // preparation applied, for the next caller.
        configurePaints();
        canvas.restore();
    }
}
