/*
 * Draws a fixed vector icon, laid out in a 512 by 512 design space, onto an Android Canvas at a
 * size fitted to the target area. draw computes a uniform scale, shifts the canvas and prepares a
 * shared Matrix. It then builds each shape in one static Path, maps it through the matrix and
 * paints it with the static fill and stroke paints. applyPaintFlags rebuilds those paints between
 * shapes from small numeric flags, and drawOutline reuses draw with outlineMode switched on so
 * each shape is only stroked.
 */
package app.icons;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import app.icons2.Icon;
import app.graphics.PaintHelper;
import app.layout.LayoutUtils;

public final class RotateHandler extends Icon{
    /**
     * Uniform scale from the 512-unit design space to pixels. draw writes it and flag 2 in
     * applyPaintFlags reads it; it stays 0 until the first draw.
     */
    public static float scale = 0.0f;
    /**
     * The matrix, paints and path are static, so every instance and every call share them. draw
     * resets the matrix, and the paints are re-prepared through applyPaintFlags before each shape.
     */
    public static final Matrix matrix = new Matrix();
    public static final Paint fillPaint = new Paint();
    public static final Paint strokePaint = new Paint();
    public static final Path path = new Path();

    // Flags: 0 black fill, 1 miter join, 2 miter limit, 3 butt cap, 4 transparent stroke
    public static void applyPaintFlags(Integer... flags) {
        // Only fillPaint is reset here before PaintHelper prepares both paints. The styles are set
        // afterwards so the fill paint always fills and the stroke paint always strokes, whatever
        // the helper left.
        fillPaint.reset();
        PaintHelper.preparePaints(strokePaint, fillPaint, true, true);
        fillPaint.setStyle(Paint.Style.FILL);
        strokePaint.setStyle(Paint.Style.STROKE);
        // Flags apply in the given order and are unboxed from Integer, so a null element throws.
        // Values other than 0 to 4 match no case and are ignored, and duplicates just repeat the
        // same setter.
        for (int mode : flags) {
            switch (mode) {
                case 0 -> fillPaint.setColor(Color.parseColor("#000000"));
                case 1 -> strokePaint.setStrokeJoin(Paint.Join.MITER);
                // The miter limit follows the current static scale, so this flag must run after
                // draw has set scale; at scale 0.5 the limit is 2.
                case 2 -> strokePaint.setStrokeMiter(4 * scale);
                case 3 -> strokePaint.setStrokeCap(Paint.Cap.BUTT);
                case 4 -> strokePaint.setColor(Color.argb(0,0,0,0));
            }
        }
    }

    @Override
    public final void draw(Canvas canvas, float canvasSize,
                     float drawingSize, float offset_x, float offset_y, boolean overlay) {
        // Each axis maps the 512-unit design onto its own size, and the smaller factor wins so the
        // whole icon fits. For example, canvasSize 1024 and drawingSize 256 give sx 2, sy 0.5 and
        // scale 0.5, which makes a 256 by 256 icon.
        float sx = canvasSize / 512f;
        float sy = drawingSize / 512f;
        scale = sx < sy ? sx : sy;

        // With no flags the paints get only the reset, the helper preparation and the styles, now
        // that scale is known.
        applyPaintFlags();

        canvas.save();
        // The icon spans 512 * scale on each axis. For each axis, LayoutUtils.centerOffset
        // receives the available size, that span, 2f and the caller's offset, and the canvas is
        // translated by the two results before anything is drawn.
        canvas.translate(LayoutUtils.centerOffset(canvasSize, 512 * scale, 2f, offset_x), LayoutUtils.centerOffset(drawingSize, 512 * scale, 2f, offset_y));
        {
            // The matrix is reset so PaintHelper.applyScale starts from identity on each draw
            // instead of building on the previous call's transform.
            matrix.reset();
            PaintHelper.applyScale(scale,1.13f,matrix,canvas);
            Paint p0 = strokePaint;
            // The stroke colour is fully transparent, so in normal mode the stroke pass after each
            // fill paints nothing visible. Only outline mode gives the stroke a colour and width.
            p0.setColor(Color.argb(0, 0, 0, 0));
            p0.setStrokeCap(Paint.Cap.BUTT);
            p0.setStrokeJoin(Paint.Join.MITER);
            p0.setStrokeMiter(4 * scale);
            {
                // These three extra save levels, together with the outer save, are popped by the
                // restore calls that follow the shapes. Canvas.restore throws if called more times
                // than the stack holds, so the saves and restores here and any inside the
                // PaintHelper calls must stay balanced.
                canvas.save();
                canvas.save();
                canvas.save();
                {
                    Paint p1 = fillPaint;
                    p1.setColor(Color.parseColor("#000000"));
                    Path path = RotateHandler.path;
                    // The shared path is cleared before the first shape. Its coordinates are in
                    // the 512-unit design space and only become canvas coordinates after
                    // transform.
                    path.reset();
                    path.moveTo(44.15f,227.68f);
                    path.cubicTo(46.46f,232.32f,49.44f,233.64f,52.75f,234.97f);
                    path.cubicTo(56.06f,236.29f,61.02f,236.96f,67.31f,236.96f);
                    path.cubicTo(90.14f,236.96f,108.67f,225.04f,108.67f,217.77f);
                    path.cubicTo(108.67f,217.11f,108.67f,216.77f,108.34f,216.11f);
                    path.cubicTo(99.41f,200.89f,98.08f,148.6f,98.08f,111.54f);
                    path.cubicTo(98.08f,78.12f,102.06f,18.22f,103.38f,11.92f);
                    path.cubicTo(103.38f,11.92f,103.71f,10.6f,103.71f,9.94f);
                    path.cubicTo(103.71f,0f,82.19f,0f,82.19f,0f);
                    path.cubicTo(61.35f,0f,48.77f,7.29f,45.79f,10.26f);
                    path.cubicTo(44.14f,11.91f,43.8f,13.23f,43.8f,14.56f);
                    path.cubicTo(43.8f,16.22f,44.14f,17.55f,44.14f,17.55f);
                    path.cubicTo(46.13f,29.46f,47.12f,47f,47.12f,67.19f);
                    path.cubicTo(47.12f,106.23f,42.48f,182.02f,42.48f,215.44f);
                    path.cubicTo(42.49f,220.07f,42.82f,224.38f,44.15f,227.68f);
                    // transform rewrites the path in place, so it must run once after the last
                    // segment and before drawing. Running it again would scale the shape twice.
                    path.transform(matrix);
                    // In overlay mode both paints take the inherited xfermode, so the shape is
                    // composited with what is already on the canvas by that mode instead of
                    // painted normally.
                    if (overlay){
                        p1.setXfermode(xfermode);
                        p0.setXfermode(xfermode);
                    }
                    // Outline mode strokes the shape only, in outlineColor at outlineWidth.
                    // Otherwise the shape is filled and then stroked with the transparent stroke.
                    if (outlineMode) {
                        p0.setColor(outlineColor);
                        p0.setStrokeWidth(outlineWidth);
                        canvas.drawPath(path, p0);
                    } else {
                        canvas.drawPath(path, p1);
                        canvas.drawPath(path, p0);
                    }

                }
                canvas.restore();
                // The paints are rebuilt between shapes: 4 makes the stroke transparent, 3 sets
                // butt caps, 1 sets miter joins and 2 sets the scaled miter limit. Later calls add
                // 0 for a black fill.
                applyPaintFlags(4,3,1,2);
                // The next shape is built into the same static path, with #000000 passed to the
                // helper along with the fill paint.
                PaintHelper.beginColoredPath("#000000", fillPaint, canvas, path);
                path.moveTo(82.19f,383.93f);
                path.cubicTo(83.36f,391.18f,83.82f,398.9f,83.82f,406.16f);
                path.cubicTo(83.82f,419.72f,81.72f,433.29f,81.72f,447.33f);
                path.cubicTo(81.72f,448.73f,82.65f,452.7f,94.11f,452.7f);
                path.cubicTo(106.04f,452.7f,125.92f,444.98f,125.92f,435.63f);
                path.cubicTo(125.92f,427.68f,125.45f,419.72f,125.45f,408.96f);
                path.cubicTo(125.45f,399.14f,125.68f,389.31f,126.62f,385.1f);
                path.cubicTo(134.34f,352.59f,165.22f,300.2f,176.67f,284.76f);
                path.cubicTo(177.61f,283.6f,178.08f,282.42f,178.08f,281.49f);
                path.cubicTo(178.08f,277.05f,168.26f,276.58f,164.52f,276.58f);
                path.cubicTo(149.31f,276.58f,135.98f,281.02f,134.34f,287.57f);
                path.cubicTo(130.6f,301.6f,115.4f,341.83f,109.31f,341.83f);
                path.cubicTo(103.47f,341.83f,85.69f,285.46f,85.69f,285.46f);
                path.cubicTo(84.06f,280.32f,81.25f,278.91f,73.06f,278.91f);
                path.cubicTo(59.26f,278.91f,38.45f,289.2f,38.45f,299.03f);
                path.cubicTo(38.45f,300.67f,38.91f,302.3f,40.08f,303.71f);
                path.cubicTo(53.88f,321.95f,77.98f,366.16f,82.19f,383.93f);
                path.transform(matrix);
                if (overlay){
                    fillPaint.setXfermode(xfermode);
                    strokePaint.setXfermode(xfermode);
                }
                if (outlineMode) {
                    strokePaint.setColor(outlineColor);
                    strokePaint.setStrokeWidth(outlineWidth);
                    canvas.drawPath(path, strokePaint);
                } else {
                    canvas.drawPath(path, fillPaint);
                    canvas.drawPath(path, strokePaint);
                }
                canvas.restore();
                applyPaintFlags(4,3,1,2,0);
                // This path has two contours, the outer outline started here and a second one
                // started by the moveTo below. Both are filled and stroked in a single draw call.
                PaintHelper.beginPath(canvas, path, 194.19f, 310.73f);
                path.cubicTo(181.56f,322.18f,167.76f,341.36f,167.76f,377.38f);
                path.cubicTo(167.76f,419.72f,187.17f,454.1f,225.07f,454.1f);
                path.cubicTo(268.81f,454.1f,293.13f,418.32f,293.13f,360.78f);
                path.cubicTo(293.13f,300.9f,261.32f,277.98f,229.75f,277.98f);
                path.cubicTo(199.81f,277.98f,182.04f,294.35f,182.04f,299.04f);
                path.cubicTo(182.04f,303.49f,193.49f,308.63f,193.49f,308.63f);
                path.cubicTo(195.83f,309.56f,194.19f,310.73f,194.19f,310.73f);
                // Starts the second contour without a connecting line from the end of the first.
                path.moveTo(230.68f,314.23f);
                path.cubicTo(237.7f,314.23f,260.38f,324.76f,260.38f,369.9f);
                path.cubicTo(260.38f,390.95f,253.6f,421.59f,230.91f,421.59f);
                path.cubicTo(220.85f,421.59f,204.72f,410.13f,204.72f,365.93f);
                path.cubicTo(204.72f,337.85f,217.58f,314.23f,230.68f,314.23f);
                path.transform(matrix);
                if (overlay){
                    fillPaint.setXfermode(xfermode);
                    strokePaint.setXfermode(xfermode);
                }
                if (outlineMode) {
                    strokePaint.setColor(outlineColor);
                    strokePaint.setStrokeWidth(outlineWidth);
                    canvas.drawPath(path, strokePaint);
                } else {
                    canvas.drawPath(path, fillPaint);
                    canvas.drawPath(path, strokePaint);
                }
                canvas.restore();
                applyPaintFlags(4,3,1,2,0);
                PaintHelper.beginPath(canvas, path, 377.06f, 290.38f);
                path.cubicTo(376.13f,291.31f,375.89f,293.18f,375.89f,295.99f);
                path.cubicTo(375.89f,306.05f,379.87f,328.73f,379.87f,370.13f);
                path.cubicTo(379.87f,377.38f,379.64f,384.86f,379.4f,393.52f);
                path.cubicTo(379.4f,393.52f,379.63f,420.18f,361.62f,420.18f);
                path.cubicTo(348.75f,420.18f,344.08f,411.29f,344.08f,372.46f);
                path.cubicTo(344.08f,339.48f,348.06f,288.02f,348.06f,288.02f);
                path.cubicTo(348.06f,283.81f,340.11f,281.94f,335.43f,281.94f);
                path.cubicTo(318.59f,281.94f,306.89f,288.02f,304.55f,290.36f);
                path.cubicTo(303.61f,291.29f,302.92f,292.23f,302.92f,293.87f);
                path.cubicTo(302.92f,299.95f,303.85f,305.8f,303.85f,334.32f);
                path.cubicTo(303.85f,360.76f,302.69f,389.52f,302.69f,404.02f);
                path.cubicTo(302.69f,416.89f,306.2f,452.91f,356.49f,452.91f);
                path.cubicTo(393.44f,452.91f,412.62f,426.71f,412.62f,407.52f);
                path.cubicTo(412.62f,402.38f,411.21f,397.7f,411.21f,372.67f);
                path.cubicTo(411.21f,331.5f,415.66f,285.42f,415.66f,284.26f);
                path.cubicTo(415.66f,280.05f,408.17f,279.58f,408.17f,279.58f);
                path.cubicTo(397.65f,279.62f,384.08f,283.36f,377.06f,290.38f);
                path.transform(matrix);
                if (overlay){
                    fillPaint.setXfermode(xfermode);
                    strokePaint.setXfermode(xfermode);
                }
                if (outlineMode) {
                    strokePaint.setColor(outlineColor);
                    strokePaint.setStrokeWidth(outlineWidth);
                    canvas.drawPath(path, strokePaint);
                } else {
                    canvas.drawPath(path, fillPaint);
                    canvas.drawPath(path, strokePaint);
                }
                canvas.restore();
                applyPaintFlags(4,3,1,2,0);
                // The last shape opens with a short lineTo. Several control points have negative
                // y, which is allowed because a cubic need not pass through its control points,
                // and the matrix maps them like any other point.
                PaintHelper.beginPath(canvas, path, 272.89f, 34.65f);
                path.lineTo(272.43f,34.65f);
                path.cubicTo(272.43f,34.65f,209.47f,-30.35f,154.53f,20.01f);
                path.cubicTo(99.58f,70.38f,147.66f,188.41f,272.43f,238.78f);
                path.lineTo(274.43f,239.31f);
                path.cubicTo(399.21f,188.94f,445.74f,70.38f,390.8f,20.01f);
                path.cubicTo(335.85f,-30.35f,272.89f,34.65f,272.89f,34.65f);
                path.transform(matrix);
                if (overlay){
                    fillPaint.setXfermode(xfermode);
                    strokePaint.setXfermode(xfermode);
                }
                if (outlineMode) {
                    strokePaint.setColor(outlineColor);
                    strokePaint.setStrokeWidth(outlineWidth);
                    canvas.drawPath(path, strokePaint);
                } else {
                    canvas.drawPath(path, fillPaint);
                    canvas.drawPath(path, strokePaint);
                }
                canvas.restore();
                applyPaintFlags(4,3,1,2,0);
            }
            // Pops another save level after the shapes, then rebuilds the paints without the black
            // fill flag.
            canvas.restore();
            applyPaintFlags(4,3,1,2);
            // empty groups without paths
            applyPaintFlags(PaintHelper.openColoredGroup("#000000", fillPaint, canvas, 4), 3, 1, 2);
            applyPaintFlags(PaintHelper.openNestedColoredGroup("#000000", fillPaint, canvas, 4), 3, 1, 2, 0);
            applyPaintFlags(PaintHelper.emptyGroup(canvas, 4), 3, 1, 2, 0);
            applyPaintFlags(PaintHelper.emptyGroup(canvas, 4), 3, 1, 2, 0);
            applyPaintFlags(PaintHelper.emptyGroup(canvas, 4), 3, 1, 2, 0);
            applyPaintFlags(PaintHelper.emptyGroup(canvas, 4), 3, 1, 2, 0);
            applyPaintFlags(PaintHelper.emptyGroup(canvas, 4), 3, 1, 2, 0);
            applyPaintFlags(PaintHelper.emptyGroup(canvas, 4), 3, 1, 2, 0);
            applyPaintFlags(PaintHelper.emptyGroup(canvas, 4), 3, 1, 2, 0);
            applyPaintFlags(PaintHelper.emptyGroup(canvas, 4), 3, 1, 2, 0);
            applyPaintFlags(PaintHelper.emptyGroup(canvas, 4), 3, 1, 2, 0);
            applyPaintFlags(PaintHelper.emptyGroup(canvas, 4), 3, 1, 2, 0);
            applyPaintFlags(PaintHelper.emptyGroup(canvas, 4), 3, 1, 2, 0);
            applyPaintFlags(PaintHelper.emptyGroup(canvas, 4), 3, 1, 2, 0);
            applyPaintFlags(PaintHelper.emptyGroup(canvas, 4), 3, 1, 2, 0);
            applyPaintFlags(PaintHelper.emptyGroup(canvas, 4), 3, 1, 2, 0);
            // Closes one more level and rebuilds the paints with no flags, leaving them in their
            // base prepared state.
            canvas.restore();
            applyPaintFlags();
        }
        // Pops the save made before the translate, so the canvas is back at the transform it had
        // when draw was called, provided the saves and restores in between balance.
        canvas.restore();
    }

    @Override
    public final void drawOutline(Canvas canvas, float canvasSize,
                            float drawingSize, float offset_x, float offset_y) {
        // outlineMode is set only for the duration of this call. draw checks it for each shape to
        // stroke instead of fill, and overlay is forced off.
        outlineMode = true;
        draw(canvas, canvasSize, drawingSize, offset_x, offset_y, false);
        // Cleared afterwards so later draw calls fill normally again.
        outlineMode = false;
    }
}
