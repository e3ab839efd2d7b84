/*
 * Draws a closed outline of cubic curves and four straight segments, scaled into a square box with
 * static paints, path and matrix shared by all instances. draw chooses a uniform scale from width
 * and height, resets the paints through configurePaints, offsets and scales the canvas, rebuilds
 * the path, maps it through matrix and paints it. Outside outline mode the fill is black and the
 * stroke transparent; in outline mode only the stroke is drawn, in the inherited outline color and
 * width.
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

public final class ShieldIcon extends Icon {
   public static final Matrix matrix = new Matrix();
   public static final Paint fillPaint = new Paint();
   public static final Paint strokePaint = new Paint();
   public static final Path path = new Path();
   /**
    * Shared scale read by option 2 of configurePaints at call time, so a later draw at another
    * size changes the miter limit for every instance.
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
      // Unboxing each Integer throws NullPointerException on a null element; unknown numbers fall
      // through the switch with no effect.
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
      // Example: width 300 and height 600 give 0.5859 and 1.1719, so sx is 0.5859 and the box is
      // 300 pixels on each side.
      float sx = (s0 < s1) ? s0 : s1;
      scale = sx;
      configurePaints();

   canvas.save();
   canvas.translate(LayoutUtils.centerOffset(width, sx * 512f, 2f, padWidth), LayoutUtils.centerOffset(height, sx * 512f, 2f, padHeight));
   matrix.reset();
   PaintHelper.applyScale(scale, 1.08f, matrix, canvas);
   Paint p = strokePaint;
   p.setColor(Color.argb(0, 0, 0, 0));
   p.setStrokeCap(Paint.Cap.BUTT);
   p.setStrokeJoin(Paint.Join.MITER);
   // Stroke set by hand to transparent, butt cap, miter join and a limit of four times the scale,
   // the same state configurePaints(4, 3, 1, 2) yields.
   p.setStrokeMiter(scale * 4f);
   canvas.save();

   canvas.save();

   canvas.save();
   Paint p1 = fillPaint;
   p1.setColor(Color.parseColor("#000000"));
   Path p0 = path;
      // reset clears any contour left in the shared path by an earlier draw before moveTo starts
      // the new one.
      p0.reset();
      p0.moveTo(421.52f, 160f);
      // Coordinates run from about 21 to 453 across and 0 to 474 down, inside the 512-unit box;
      // the last curve ends back at the starting point 421.52, 160.
      p0.cubicTo(424.19f,126f,434.52f,95f,452.52f,67f);
      p0.lineTo(383.52f,0f);
      p0.cubicTo(361.52f,18.67f,336.52f,28.67f,308.52f,30f);
      p0.cubicTo(282.52f,32.67f,258.19f,28f,235.52f,16f);
      p0.cubicTo(212.19f,27.33f,187.85f,32f,162.52f,30f);
      p0.cubicTo(135.85f,28f,112.19f,19f,91.52f,3f);
      p0.lineTo(22.52f,69f);
      p0.cubicTo(39.19f,98.33f,48.52f,128.67f,50.52f,160f);
      p0.cubicTo(51.19f,174.67f,46.85f,195f,37.52f,221f);
      p0.cubicTo(32.19f,235f,28.19f,247.33f,25.52f,258f);
      p0.cubicTo(23.52f,268.67f,22.19f,277f,21.52f,283f);
      p0.cubicTo(20.85f,310.33f,28.85f,335f,45.52f,357f);
      p0.cubicTo(58.19f,373.67f,79.52f,391.67f,109.52f,411f);
      p0.cubicTo(141.52f,427f,166.19f,437f,183.52f,441f);
      p0.cubicTo(185.52f,441.67f,188.02f,442.83f,191.02f,444.5f);
      p0.cubicTo(194.02f,446.17f,196.52f,447.33f,198.52f,448f);
      p0.lineTo(212.52f,454f);
      p0.cubicTo(223.85f,460.67f,231.52f,467.33f,235.52f,474f);
      p0.cubicTo(240.19f,466.67f,247.85f,460f,258.52f,454f);
      p0.cubicTo(267.19f,450.67f,273.52f,448f,277.52f,446f);
      p0.cubicTo(284.19f,443.33f,287.85f,441.67f,288.52f,441f);
      p0.cubicTo(292.52f,439.67f,297.52f,437.67f,303.52f,435f);
      p0.lineTo(325.52f,427f);
      p0.cubicTo(342.19f,421.67f,354.52f,416.33f,362.52f,411f);
      p0.cubicTo(391.19f,391.67f,412.19f,374f,425.52f,358f);
      p0.cubicTo(442.19f,336f,450.52f,311f,450.52f,283f);
      p0.cubicTo(449.19f,270.33f,443.52f,250.33f,433.52f,223f);
      p0.cubicTo(424.19f,195.67f,420.19f,174.67f,421.52f,160f);
      // Mapping happens once the whole path is built, so every segment gets the same transform.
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
         // Fill is drawn before stroke so the stroke lies on top.
         canvas.drawPath(p0, p1);
         canvas.drawPath(p0, p);
      }
   canvas.restore();
   // configurePaints resets the fill paint on every call, so fill settings from one call do not
   // survive the next; each PaintHelper call's return value is passed in as the first option.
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
   // Leaves the shared paints reset with no options for whatever draws next.
   configurePaints();
   canvas.restore();
   }

   /**
    * outlineMode is static on Icon, so the flag is visible to any icon drawn while it is set;
    * eraser is always false here.
    */
   @Override
   public final void drawOutline(Canvas canvas, float width, float height, float padWidth, float padHeight)
   {
      outlineMode = true;
      draw(canvas, width, height, padWidth, padHeight, false);
      outlineMode = false;
   }
}
