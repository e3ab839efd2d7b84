/*
 * Draws one filled blob outline, six cubic curves in a 512 by 500 design box, sized to fit the
 * area given to draw. draw sets the static scale, resets the paints, moves the canvas, scales the
 * shared path through the shared matrix and paints it; drawOutline reruns draw with the static
 * outline flag raised. The paints, path, matrix and scale are static, so every instance shares
 * them and one draw must end before another reuses them.
 */
package app.icons2;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;

import drawing.PaintHelper;

public final class BlobIcon3 extends VectorIcon {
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

        for (final int code : codes) switch (code) {
            case 0: SP.setStrokeJoin(Paint.Join.MITER); break;
            case 3: SP.setColor(Color.argb(0x00, 0x00, 0x00, 0x00)); break;
            case 2: SP.setStrokeCap(Paint.Cap.BUTT); break;
            case 1: SP.setStrokeMiter(4 * scale); break;
        }
    }

    @Override
    public final void draw(Canvas canvas,float x,float y,float w,float h,boolean shift)   {
        // Picks the smaller axis ratio so the whole design fits: x 256 and y 100 give min(0.5,
        // 0.2) = 0.2.
        scale = x / 512 < y / 500 ? x / 512 : y / 500;

        configurePaints();
        canvas.save();
        canvas.translate(PaintHelper.centerOffset(scale,512,x,2,w),PaintHelper.centerOffset(scale,500,y,2,h));
        final Matrix MATRIX = matrix;
        MATRIX.reset();
        MATRIX.setScale(scale,scale);

        {
            final Path path = BlobIcon3.path;
            final Paint SP = strokePaint;
            final Paint FP = fillPaint;
            canvas.save();
            SP.setColor(Color.argb(0x00, 0x00, 0x00, 0x00));
            SP.setStrokeCap(Paint.Cap.BUTT);
            SP.setStrokeJoin(Paint.Join.MITER);
            SP.setStrokeMiter(4 * scale);
        
            PaintHelper.transformCanvas(canvas,0.26f * scale,0,1,1);
            {
                FP.setColor(Color.parseColor("#010101"));
                path.reset();
                path.moveTo(357.81f,1.35f);
                path.cubicTo(266.53f,-10.3f,134.95f,55.49f,56.43f,115.48f);
                path.cubicTo(7.13f,153.15f,-22.24f,231.82f,20.98f,334.87f);
                path.cubicTo(64.19f,437.91f,169.45f,493.31f,217.1f,497.75f);
                path.cubicTo(265.98f,502.3f,310.67f,508.42f,374.44f,456.75f);
                path.cubicTo(438.7f,404.67f,517.37f,238.47f,511.83f,174.2f);
                path.cubicTo(512.94f,114.92f,461.97f,14.65f,357.81f,1.35f);
                // Scales the point data in place, which is why the path is rebuilt from reset on
                // every draw; at scale 0.2 the start point 357.81,1.35 becomes 71.56,0.27.
                path.transform(MATRIX);
                if (shift) {
                    FP.setXfermode(xfermode);
                    SP.setXfermode(xfermode);
                }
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
            // Reapplies the transparent stroke, butt cap, miter join and 4 × scale miter limit
            // that the block set before drawing.
            configurePaints(3,2,0,1);
            FP.setColor(Color.parseColor("#010101"));
            canvas.restore();
        }
    
        configurePaints();
        canvas.restore();
    }

    @Override
    public final void drawOutline(Canvas canvas,float x,float y,float w,float h)    {
        VectorIcon.outlineMode = true;
        draw(canvas,x,y,w,h,false);
        VectorIcon.outlineMode = false;
    }

}
