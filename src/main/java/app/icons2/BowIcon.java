/*
 * Draws a filled black shape from one path of three subpaths laid out in a 512 by 512 design box
 * and enlarged by a canvas scale of 1.14. draw fits the design to the given size, sets the static
 * scale, resets the paints, positions the canvas, scales the shared path through the shared matrix
 * and paints it as a fill or as an outline stroke; drawOutline reruns draw with the static outline
 * flag set. The paints, path, matrix and scale are static, so every instance shares them and draws
 * must not overlap.
 */
package app.icons2;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;

import drawing.PaintHelper;
import layout.LayoutUtils;

public final class BowIcon extends VectorIcon {
    /**
     * Fit factor of the most recent draw, 0 before the first one; configurePaints reads it for
     * code 2, so draw assigns it before any code 2 is applied.
     */
    public static float scale;
    public static final Matrix matrix = new Matrix();
    public static final Paint fillPaint = new Paint();
    public static final Paint strokePaint = new Paint();
    public static final Path path = new Path();

    // Resets both paints, then applies the setting for each code given.
    public static void configurePaints(Integer ... codes) {
        final Paint FP = fillPaint;
        FP.reset();
        final Paint SP = strokePaint;
        PaintHelper.preparePaints(SP,FP,true,true);

        FP.setStyle(Paint.Style.FILL);
        SP.setStyle(Paint.Style.STROKE);

        // Code 0 sets a black fill, 1 a miter join, 2 a 4 × scale miter limit, 3 a butt cap and 4
        // a transparent stroke; other values change nothing, duplicates repeat a setting, and a
        // null element throws when unboxed.
        for (final int code : codes) switch (code) {
            case 0: FP.setColor(Color.parseColor("#000000")); break;
            case 4: SP.setColor(Color.argb(0x00, 0x00, 0x00, 0x00)); break;
            case 3: SP.setStrokeCap(Paint.Cap.BUTT); break;
            case 2: SP.setStrokeMiter(4 * scale); break;
            case 1: SP.setStrokeJoin(Paint.Join.MITER); break;
        }
    }

    @Override
    public final void draw(Canvas canvas,float x,float y,float w,float h,boolean shift)   {
        // Uses the smaller axis ratio so the square design fits both sides: x 1024 and y 768 give
        // min(2.0, 1.5) = 1.5.
        scale = x / 512 < y / 512 ? x / 512 : y / 512;

        configurePaints();
        canvas.save();
        canvas.translate(LayoutUtils.centerOffset(x,512 * scale,2,w),LayoutUtils.centerOffset(y,512 * scale,2,h));
        final Matrix MATRIX = matrix;
        MATRIX.reset();
        MATRIX.setScale(scale,scale);

        {
            final Path path = BowIcon.path;
            final Paint SP = strokePaint;
            final Paint FP = fillPaint;
            canvas.save();
            SP.setColor(Color.argb(0x00, 0x00, 0x00, 0x00));
            SP.setStrokeCap(Paint.Cap.BUTT);
            SP.setStrokeJoin(Paint.Join.MITER);
            SP.setStrokeMiter(4 * scale);
        
            // Adds a 1.14 enlargement on top of the matrix scale; the lowest point of the path, y
            // 447.53, ends at 447.53 × 1.14 ≈ 510.2 design units, still inside the 512 box.
            canvas.scale(1.14f,1.14f);
            {
                canvas.save();
                {
                    canvas.save();
                    {
                        canvas.save();
                        {
                            FP.setColor(Color.parseColor("#000000"));
                            PaintHelper.restartPath(path,267.86f,164.11f,267.86f,140.07f);
                            path.lineTo(261.39f,140.07f);
                            path.cubicTo(261.44f,139.25f,261.48f,138.43f,261.48f,137.59f);
                            path.cubicTo(261.48f,118.75f,247.59f,103.09f,229.51f,100.32f);
                            path.lineTo(229.51f,90.38f);
                            path.lineTo(234.64f,90.38f);
                            path.cubicTo(238.72f,94.47f,243.41f,98.3f,248.59f,101.68f);
                            path.cubicTo(259.59f,108.88f,282.14f,114.78f,291.92f,99.46f);
                            path.cubicTo(290.59f,96.91f,288.09f,92.97f,285.86f,90.42f);
                            path.cubicTo(284.84f,93.6f,266.82f,107.57f,236.56f,75.4f);
                            path.cubicTo(236.56f,75.4f,282.9f,65.26f,293.86f,95.38f);
                            path.cubicTo(294.93f,90.95f,296.69f,86.04f,298.42f,81.22f);
                            path.cubicTo(301.03f,73.94f,303.73f,66.4f,304.37f,59.61f);
                            path.cubicTo(305.48f,47.86f,299.86f,42.07f,294.95f,39.27f);
                            path.cubicTo(291.42f,37.27f,287.29f,36.25f,282.66f,36.25f);
                            path.cubicTo(272.4f,36.25f,259.33f,41.29f,243.81f,51.23f);
                            path.cubicTo(238.04f,54.93f,233.04f,58.6f,229.51f,61.32f);
                            path.lineTo(229.51f,0.0f);
                            path.lineTo(218.02f,0.0f);
                            path.lineTo(218.02f,61.32f);
                            path.cubicTo(214.49f,58.6f,209.49f,54.93f,203.72f,51.23f);
                            path.cubicTo(188.2f,41.3f,175.13f,36.26f,164.87f,36.26f);
                            path.cubicTo(160.24f,36.26f,156.11f,37.27f,152.58f,39.28f);
                            path.cubicTo(147.67f,42.07f,142.05f,47.87f,143.16f,59.61f);
                            path.cubicTo(143.8f,66.4f,146.5f,73.94f,149.11f,81.23f);
                            path.cubicTo(150.84f,86.04f,152.6f,90.95f,153.67f,95.38f);
                            path.cubicTo(164.63f,65.26f,210.97f,75.4f,210.97f,75.4f);
                            path.cubicTo(180.71f,107.57f,162.68f,93.6f,161.67f,90.42f);
                            path.cubicTo(159.43f,92.97f,156.94f,96.91f,155.61f,99.46f);
                            path.cubicTo(165.39f,114.78f,187.94f,108.88f,198.94f,101.68f);
                            path.cubicTo(204.11f,98.3f,208.81f,94.47f,212.89f,90.38f);
                            path.lineTo(218.02f,90.38f);
                            path.lineTo(218.02f,100.32f);
                            path.cubicTo(199.94f,103.09f,186.05f,118.75f,186.05f,137.59f);
                            path.cubicTo(186.05f,138.43f,186.09f,139.25f,186.14f,140.07f);
                            path.lineTo(179.67f,140.07f);
                            path.lineTo(179.67f,164.11f);
                            // Four cubic curves sweep round the large lower part and end at
                            // 267.86,164.11, the first point passed to restartPath.
                            path.cubicTo(121.08f,182.78f,78.64f,237.63f,78.64f,302.41f);
                            path.cubicTo(78.64f,382.56f,143.62f,447.53f,223.77f,447.53f);
                            path.cubicTo(303.92f,447.53f,368.89f,382.56f,368.89f,302.41f);
                            path.cubicTo(368.89f,237.63f,326.45f,182.78f,267.86f,164.11f);
                            // A second subpath starts here, a narrow curved band on the left side
                            // of the lower part, traced by two lines and three curves.
                            path.moveTo(130.92f,314.31f);
                            path.lineTo(115.95f,315.24f);
                            path.cubicTo(115.89f,314.42f,114.77f,295.13f,120.41f,273.0f);
                            path.cubicTo(128.12f,242.76f,144.82f,221.82f,168.69f,212.45f);
                            path.lineTo(174.17f,226.42f);
                            path.cubicTo(127.28f,244.81f,130.88f,313.61f,130.92f,314.31f);
                            // The third subpath is the small rounded piece between y 122.4 and
                            // 140.07, ending back at 238.74,140.07.
                            path.moveTo(238.74f,140.07f);
                            path.lineTo(208.78f,140.07f);
                            path.cubicTo(208.65f,139.26f,208.56f,138.44f,208.56f,137.59f);
                            path.cubicTo(208.56f,129.22f,215.38f,122.4f,223.76f,122.4f);
                            path.cubicTo(232.14f,122.4f,238.96f,129.22f,238.96f,137.59f);
                            path.cubicTo(238.96f,138.44f,238.88f,139.26f,238.74f,140.07f);
                            // The scale goes into the point data rather than the canvas, so the
                            // path is rebuilt on each draw; the 1.14 canvas scale still applies on
                            // top.
                            path.transform(MATRIX);
                            // Shift puts the inherited transfer mode on both paints; the reset
                            // inside the closing configurePaints call clears it from the fill
                            // paint.
                            if (shift) {
                                FP.setXfermode(xfermode);
                                SP.setXfermode(xfermode);
                            }
                            // Outline mode strokes only, with the shared outline color and width;
                            // otherwise the fill is drawn first, then the stroke whose color was
                            // set fully transparent before this block.
                            if (VectorIcon.outlineMode) {
                                SP.setColor(VectorIcon.outlineColor);
                                SP.setStrokeWidth(VectorIcon.outlineWidth);
                                canvas.drawPath(path,SP);
                            }
                            else {
                                canvas.drawPath(path,FP);
                                canvas.drawPath(path,SP);
                            }
                        }
                        canvas.restore();
                        // Codes 4, 3, 1 and 2 reapply the transparent stroke, butt cap, miter join
                        // and 4 × scale miter limit set at the start of the block.
                        configurePaints(4,3,1,2);
                        // Java evaluates the helper call before configurePaints starts, so its
                        // work on the fill paint and canvas runs first; its return value then
                        // counts as one more code, ignored unless it lies between 0 and 4.
                        configurePaints(PaintHelper.colorStep("#000000",FP,canvas,4),3,1,2);
                        configurePaints(PaintHelper.colorStep("#000000",FP,canvas,4),3,1,2);
                        configurePaints(PaintHelper.fillColorStep("#000000",FP,canvas,4),3,1,2,0);
                        // From here each helper receives only the canvas, and code 0 is added so
                        // the fill is black again after every reset.
                        configurePaints(PaintHelper.canvasStep(canvas,4),3,1,2,0);
                        configurePaints(PaintHelper.canvasStep(canvas,4),3,1,2,0);
                        configurePaints(PaintHelper.canvasStep(canvas,4),3,1,2,0);
                        configurePaints(PaintHelper.canvasStep(canvas,4),3,1,2,0);
                        configurePaints(PaintHelper.canvasStep(canvas,4),3,1,2,0);
                        configurePaints(PaintHelper.canvasStep(canvas,4),3,1,2,0);
                        configurePaints(PaintHelper.canvasStep(canvas,4),3,1,2,0);
                        configurePaints(PaintHelper.canvasStep(canvas,4),3,1,2,0);
                        configurePaints(PaintHelper.canvasStep(canvas,4),3,1,2,0);
                        configurePaints(PaintHelper.canvasStep(canvas,4),3,1,2,0);
                        configurePaints(PaintHelper.canvasStep(canvas,4),3,1,2,0);
                        configurePaints(PaintHelper.canvasStep(canvas,4),3,1,2,0);
                        configurePaints(PaintHelper.canvasStep(canvas,4),3,1,2,0);
                        configurePaints(PaintHelper.canvasStep(canvas,4),3,1,2,0);
                    }
                }
            }
            canvas.restore();
        }
    
        configurePaints();
        canvas.restore();
    }

    @Override
    public final void drawOutline(Canvas canvas,float x,float y,float w,float h)    {
        // Raises the shared flag for one draw so draw takes the stroke-only branch with shift off,
        // then lowers it again.
        VectorIcon.outlineMode = true;
        draw(canvas,x,y,w,h,false);
        VectorIcon.outlineMode = false;
    }

}
