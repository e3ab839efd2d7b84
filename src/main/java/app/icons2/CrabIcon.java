/*
 * Draws a filled black shape from one path with two subpaths, fitted into a 512 by 512 design box
 * and shrunk slightly by a canvas scale of 0.99. draw sets the static scale, resets the paints,
 * positions the canvas, scales the shared path through the shared matrix and draws it filled or as
 * an outline; drawOutline reruns draw with the static outline flag set. The paints, path, matrix
 * and scale are static and shared by every instance, so draws must not overlap.
 */
package app.icons2;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;

import drawing.PaintHelper;
import layout.LayoutUtils;

public final class CrabIcon extends VectorIcon {
    /**
     * Fit factor from the latest draw, 0 until the first one; configurePaints reads it for code 2.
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

        // Code 0 gives a black fill, 1 a miter join, 2 a 4 × scale miter limit, 3 a butt cap and 4
        // a transparent stroke; any other value is skipped, and a null element throws on unboxing.
        for (final int code : codes) switch (code) {
            case 1: SP.setStrokeJoin(Paint.Join.MITER); break;
            case 3: SP.setStrokeCap(Paint.Cap.BUTT); break;
            case 4: SP.setColor(Color.argb(0x00, 0x00, 0x00, 0x00)); break;
            case 0: FP.setColor(Color.parseColor("#000000")); break;
            case 2: SP.setStrokeMiter(4 * scale); break;
        }
    }

    @Override
    public final void draw(Canvas canvas,float x,float y,float w,float h,boolean shift)   {
        // The smaller axis ratio wins so the design fits: x 200 and y 400 give min(0.390625,
        // 0.78125) = 0.390625.
        scale = x / 512 < y / 512 ? x / 512 : y / 512;

        configurePaints();
        canvas.save();
        canvas.translate(LayoutUtils.centerOffset(x,512 * scale,2,w),LayoutUtils.centerOffset(y,512 * scale,2,h));
        final Matrix MATRIX = matrix;
        MATRIX.reset();
        MATRIX.setScale(scale,scale);

        {
            final Path path = CrabIcon.path;
            final Paint SP = strokePaint;
            final Paint FP = fillPaint;
            canvas.save();
            SP.setColor(Color.argb(0x00, 0x00, 0x00, 0x00));
            SP.setStrokeCap(Paint.Cap.BUTT);
            SP.setStrokeJoin(Paint.Join.MITER);
            SP.setStrokeMiter(4 * scale);
        
            // Shrinks by 0.99 on top of the matrix scale; at scale 0.390625 one design unit ends
            // as 0.390625 × 0.99 ≈ 0.387 canvas units.
            canvas.scale(0.99f,0.99f);
            {
                canvas.save();
                {
                    canvas.save();
                    {
                        canvas.save();
                        {
                            FP.setColor(Color.parseColor("#000000"));
                            // The shared path still holds the last draw's already scaled points,
                            // so it is emptied before the coordinates are added again.
                            path.reset();
                            // The outer subpath starts and ends at 458.8,297.04 and traces the
                            // whole outline in 30 cubic curves.
                            path.moveTo(458.8f,297.04f);
                            path.cubicTo(458.8f,263.05f,431.24f,235.48f,397.24f,235.48f);
                            path.cubicTo(383.38f,235.48f,370.64f,240.12f,360.35f,247.84f);
                            path.cubicTo(352.83f,240.35f,344.43f,233.8f,335.41f,228.11f);
                            path.cubicTo(355.84f,208.0f,368.54f,180.05f,368.54f,149.12f);
                            path.cubicTo(368.54f,138.83f,367.03f,128.91f,364.41f,119.45f);
                            path.cubicTo(392.87f,114.67f,414.57f,89.99f,414.57f,60.18f);
                            path.cubicTo(414.57f,26.95f,387.63f,0.0f,354.39f,0.0f);
                            path.cubicTo(326.31f,0.0f,302.8f,19.25f,296.15f,45.25f);
                            path.cubicTo(284.15f,40.8f,271.22f,38.25f,257.68f,38.25f);
                            path.cubicTo(244.87f,38.25f,232.62f,40.54f,221.19f,44.52f);
                            path.cubicTo(214.29f,18.9f,190.95f,0.0f,163.14f,0.0f);
                            path.cubicTo(129.91f,0.0f,102.96f,26.94f,102.96f,60.18f);
                            path.cubicTo(102.96f,89.27f,123.6f,113.53f,151.03f,119.13f);
                            path.cubicTo(148.36f,128.68f,146.82f,138.7f,146.82f,149.11f);
                            path.cubicTo(146.82f,180.51f,159.93f,208.81f,180.92f,228.97f);
                            path.cubicTo(172.34f,234.53f,164.33f,240.88f,157.15f,248.08f);
                            path.cubicTo(146.81f,240.2f,133.94f,235.47f,119.93f,235.47f);
                            path.cubicTo(85.93f,235.47f,58.36f,263.03f,58.36f,297.03f);
                            path.cubicTo(58.36f,329.56f,83.62f,356.13f,115.59f,358.37f);
                            path.cubicTo(115.97f,364.78f,116.66f,371.11f,117.86f,377.27f);
                            path.cubicTo(89.29f,397.86f,85.11f,442.5f,108.88f,478.2f);
                            path.cubicTo(133.11f,514.6f,177.14f,527.86f,207.21f,507.84f);
                            path.cubicTo(214.55f,502.95f,220.35f,496.51f,224.62f,489.08f);
                            path.cubicTo(235.61f,491.78f,247.04f,493.37f,258.87f,493.37f);
                            path.cubicTo(270.76f,493.37f,282.23f,491.77f,293.28f,489.05f);
                            path.cubicTo(297.55f,496.5f,303.35f,502.94f,310.71f,507.84f);
                            path.cubicTo(340.78f,527.86f,384.81f,514.6f,409.04f,478.2f);
                            path.cubicTo(432.86f,442.43f,428.62f,397.68f,399.91f,377.15f);
                            path.cubicTo(401.09f,371.02f,401.78f,364.72f,402.16f,358.35f);
                            path.cubicTo(433.86f,355.82f,458.8f,329.36f,458.8f,297.04f);
                            // The second subpath lies inside the outline near its horizontal
                            // middle and ends back at its start, 268.15,414.98.
                            path.moveTo(268.15f,414.98f);
                            path.lineTo(266.7f,414.75f);
                            path.cubicTo(208.03f,390.65f,185.41f,333.27f,211.25f,309.18f);
                            path.cubicTo(237.1f,285.08f,266.71f,314.37f,266.71f,314.37f);
                            path.lineTo(266.92f,314.37f);
                            path.cubicTo(266.92f,314.37f,296.53f,285.08f,322.38f,309.18f);
                            path.cubicTo(348.21f,333.27f,326.83f,390.88f,268.15f,414.98f);
                            // Scales the point data itself; at scale 0.390625 the start point
                            // 458.8,297.04 becomes about 179.2,116.0.
                            path.transform(MATRIX);
                            // Shift puts the inherited transfer mode on both paints for this path;
                            // the fill paint reset in the closing configurePaints call clears it
                            // from the fill paint.
                            if (shift) {
                                FP.setXfermode(xfermode);
                                SP.setXfermode(xfermode);
                            }
                            // Outline mode strokes only, with the shared outline color and width;
                            // the normal branch fills, then strokes with the transparent color set
                            // before the block.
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
                        // Restores the stroke settings of the block start: transparent color, butt
                        // cap, miter join and 4 × scale miter limit.
                        configurePaints(4,3,1,2);
                        // The helper runs before configurePaints because arguments are evaluated
                        // first, and its result is one more code that matters only if it falls in
                        // 0 to 4.
                        configurePaints(PaintHelper.colorStep("#000000",FP,canvas,4),3,1,2);
                        configurePaints(PaintHelper.colorStep("#000000",FP,canvas,4),3,1,2);
                        // Adding code 0 here and below sets the fill back to black after each
                        // reset.
                        configurePaints(PaintHelper.fillColorStep("#000000",FP,canvas,4),3,1,2,0);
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
        VectorIcon.outlineMode = true;
        // draw runs with shift false while the shared flag is raised, so it takes the stroke-only
        // branch; the flag is lowered afterwards.
        draw(canvas,x,y,w,h,false);
        VectorIcon.outlineMode = false;
    }

}
