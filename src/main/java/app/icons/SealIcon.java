/*
 * Draws a closed many-sided polygon scaled into a square box, using static paints, path and matrix
 * shared by every instance. draw picks a uniform scale, resets the paints through configurePaints,
 * centres and scales the canvas, then builds the polygon, maps it through matrix and paints it.
 * The stroke stays transparent unless outline mode is on; then only the stroke is drawn, in the
 * inherited outline color and width.
 */
package app.icons;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import app.icons2.Icon;
import paint.PaintHelper;
import layout.LayoutUtils;

public final class SealIcon extends Icon {
   public static final Matrix matrix = new Matrix();
   public static final Paint fillPaint = new Paint();
   public static final Paint strokePaint = new Paint();
   public static final Path path = new Path();
   /**
    * Last scale chosen by draw; option 2 of configurePaints reads it, so draw stores it before any
    * configurePaints call.
    */
   public static float scale;

   // Resets both paints, then applies each numbered style option in turn
   public static void configurePaints(Integer ...args)
   {
      Paint paint = fillPaint;
      paint.reset();
      Paint p = strokePaint;
      PaintHelper.initPaints(p, paint, true, true);
      paint.setStyle(Paint.Style.FILL);
      p.setStyle(Paint.Style.STROKE);
      // Each Integer is unboxed, so a null element throws NullPointerException; values other than
      // 0 to 4 match no case and are ignored.
      for (int i : args)
      {
         switch (i)
         {
            case 0:
               paint.setColor(Color.parseColor("#000000"));
               break;
            case 1:
               p.setStrokeJoin(Paint.Join.MITER);
               break;
            case 2:
               // The miter limit tracks the scale, e.g. scale 0.5 gives a limit of 2.
               p.setStrokeMiter(scale * 4f);
               break;
            case 3:
               p.setStrokeCap(Paint.Cap.BUTT);
               break;
            case 4:
               p.setColor(Color.argb(0, 0, 0, 0));
               break;
         }
      }
   }


   @Override
   public final void draw(Canvas canvas, float width, float height, float padWidth, float padHeight, boolean eraser)
   {
      float s0 = width / 512f;
      float s1 = height / 512f;
      // The smaller ratio keeps the 512-unit box inside both sides; e.g. width 256 and height 1024
      // give 0.5 and 2, so sx is 0.5 and the box is 256 pixels square.
      float sx = (s0 < s1) ? s0 : s1;
      scale = sx;
      configurePaints();

   canvas.save();
   // Offsets use the scaled box size, not the raw width and height, to place the box in the free
   // space with the given padding.
   canvas.translate(LayoutUtils.centerOffset(width, sx * 512f, 2f, padWidth), LayoutUtils.centerOffset(height, sx * 512f, 2f, padHeight));
   matrix.reset();
   PaintHelper.applyScale(scale, 0.94f, matrix, canvas);
   Paint p = strokePaint;
   p.setColor(Color.argb(0, 0, 0, 0));
   p.setStrokeCap(Paint.Cap.BUTT);
   p.setStrokeJoin(Paint.Join.MITER);
   p.setStrokeMiter(scale * 4f);
   canvas.save();

   canvas.save();

   canvas.save();
   Paint p1 = fillPaint;
   p1.setColor(Color.parseColor("#000000"));
   Path p0 = path;
      // Coordinates reach about 544, past the 512-unit box; the last lineTo returns to the first
      // pair given to startPath, so the outline meets itself.
      PaintHelper.startPath(p0, 540.95f, 156.29f, 431.27f, 105.36f);
      p0.lineTo(380.35f,0f);
      p0.lineTo(270.21f,40.3f);
      p0.lineTo(159.45f,1.71f);
      p0.lineTo(110.17f,107.84f);
      p0.lineTo(1.29f,160.46f);
      p0.lineTo(42.75f,273.77f);
      p0.lineTo(3.05f,387.7f);
      p0.lineTo(112.73f,438.63f);
      p0.lineTo(163.64f,543.99f);
      p0.lineTo(273.79f,503.69f);
      p0.lineTo(384.54f,542.29f);
      p0.lineTo(433.82f,436.15f);
      p0.lineTo(542.7f,383.54f);
      p0.lineTo(501.25f,270.23f);
      p0.lineTo(540.95f,156.29f);
      // The path is built in artwork units and mapped to canvas units only here, after applyScale
      // has set up matrix.
      p0.transform(matrix);
      if (eraser) {
         p1.setXfermode(xfermode);
         p.setXfermode(xfermode);
      }
      // Outline mode draws the stroke only
      if (Icon.outlineMode) {
         p.setColor(outlineColor);
         p.setStrokeWidth(outlineWidth);
         canvas.drawPath(p0, p);
      } else {
         canvas.drawPath(p0, p1);
         canvas.drawPath(p0, p);
      }
   canvas.restore();
   // Each call resets the fill paint again, so fill settings do not pile up across calls; the
   // value each PaintHelper call returns becomes that call's first option.
   configurePaints(4, 3, 1, 2);
   configurePaints(PaintHelper.restoreWithColor("#000000", fillPaint, canvas, 4), 3, 1, 2);
   configurePaints(PaintHelper.restoreWithColor("#000000", fillPaint, canvas, 4), 3, 1, 2);
   configurePaints(PaintHelper.restoreWithFillColor("#000000", fillPaint, canvas, 4), 3, 1, 2, 0);
   configurePaints(PaintHelper.restoreCanvas(canvas, 4), 3, 1, 2, 0);
   configurePaints(PaintHelper.restoreCanvas(canvas, 4), 3, 1, 2, 0);
   configurePaints(PaintHelper.restoreCanvas(canvas, 4), 3, 1, 2, 0);
   configurePaints(PaintHelper.restoreCanvas(canvas, 4), 3, 1, 2, 0);
   configurePaints(PaintHelper.restoreCanvas(canvas, 4), 3, 1, 2, 0);
   configurePaints(PaintHelper.restoreCanvas(canvas, 4), 3, 1, 2, 0);
   configurePaints(PaintHelper.restoreCanvas(canvas, 4), 3, 1, 2, 0);
   configurePaints(PaintHelper.restoreCanvas(canvas, 4), 3, 1, 2, 0);
   configurePaints(PaintHelper.restoreCanvas(canvas, 4), 3, 1, 2, 0);
   configurePaints(PaintHelper.restoreCanvas(canvas, 4), 3, 1, 2, 0);
   configurePaints(PaintHelper.restoreCanvas(canvas, 4), 3, 1, 2, 0);
   configurePaints(PaintHelper.restoreCanvas(canvas, 4), 3, 1, 2, 0);
   configurePaints(PaintHelper.restoreCanvas(canvas, 4), 3, 1, 2, 0);
   configurePaints(PaintHelper.restoreCanvas(canvas, 4), 3, 1, 2, 0);
   canvas.restore();
   configurePaints();
   canvas.restore();
   }

   /**
    * Raises the shared outline flag for one draw with eraser off, then lowers it.
    */
   @Override
   public final void drawOutline(Canvas canvas, float width, float height, float padWidth, float padHeight)
   {
      outlineMode = true;
      draw(canvas, width, height, padWidth, padHeight, false);
      outlineMode = false;
   }
}
