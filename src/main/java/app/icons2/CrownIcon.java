/*
 * Draws two filled shapes defined on a small grid that the canvas enlarges by 2.62 to fill a
 * 512-unit square, centred and fitted into the requested width and height. draw computes one
 * uniform scale, translates the canvas, and stores the scale in a shared matrix that converts each
 * path's coordinates to pixels before it is drawn. Between shapes, applyStyles resets and restyles
 * the two shared paints. The matrix, paints, path and scale are static, shared by every instance,
 * and each draw overwrites them.
 */
package app.icons2;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Paint.Cap;
import android.graphics.Paint.Join;
import android.graphics.Paint.Style;
import android.graphics.Path;
import drawing.PaintHelper;
import util.LayoutUtils;

public final class CrownIcon extends Icon {
   /**
    * Holds the grid-to-pixel scale for the current draw; every path is transformed by it before
    * drawing.
    */
   public static final Matrix matrix = new Matrix();
   public static final Paint fillPaint = new Paint();
   public static final Paint strokePaint = new Paint();
   public static final Path path = new Path();
   /**
    * Set at the start of each draw and read by applyStyles code 2, so styles applied before any
    * draw see 0 or the last draw's value.
    */
   public static float scale;

   // Resets both paints, then applies each numbered style step in order
   public static void applyStyles(Integer... operations) {
      // Paint.reset clears the fill paint's xfermode too, so draw sets the xfermode again for each
      // shape after restyling.
      fillPaint.reset();
      PaintHelper.resetPaints(strokePaint, fillPaint, true, true);
      fillPaint.setStyle(Style.FILL);
      strokePaint.setStyle(Style.STROKE);

      // A null code throws NullPointerException when unboxed; codes other than 0 to 4 match no
      // case and are skipped.
      for (int operation : operations) {
         switch (operation) {
            case 0:
               fillPaint.setColor(Color.parseColor("#000000"));
               break;
            case 1:
               strokePaint.setStrokeJoin(Join.MITER);
               break;
            case 2:
               strokePaint.setStrokeMiter(4.0F * scale);
               break;
            case 3:
               strokePaint.setStrokeCap(Cap.BUTT);
               break;
            case 4:
               // Alpha 0 keeps the stroke invisible unless outline mode replaces its colour.
               strokePaint.setColor(Color.argb(0, 0, 0, 0));
               break;
         }
      }
   }

   @Override
   public final void draw(Canvas canvas, float canvasWidth, float canvasHeight, float offsetX, float offsetY, boolean useXfermode) {
       // For a 300 by 600 canvas, num1 is about 0.586 and num2 about 1.17; the smaller keeps the
       // whole 512-unit square visible, about 300 pixels wide.
       float num1 = canvasWidth / (float)512;
       float num2 = canvasHeight / (float)512;
       scale = num1 < num2 ? num1 : num2;
       applyStyles();

       canvas.save(); // Saves the current origin and scale of the canvas so that you return to it later

       // scale * 512 is the square's drawn side in pixels; it is passed with the canvas size and
       // offset to get the translation.
       float translateX = LayoutUtils.centerOffset(canvasWidth, scale * 512.0f, 2.0f, offsetX); 
       float translateY = LayoutUtils.centerOffset(canvasHeight, scale * 512.0f, 2.0f, offsetY);
       canvas.translate(translateX, translateY);

       matrix.reset();
       matrix.setScale(scale, scale);

        canvas.save();

        // Same stroke settings as applyStyles(4, 3, 1, 2), applied without resetting the paints.
        strokePaint.setColor(Color.argb(0, 0, 0, 0));
        strokePaint.setStrokeCap(Cap.BUTT);
        strokePaint.setStrokeJoin(Join.MITER);
        strokePaint.setStrokeMiter(4.0F * scale);

        // The grid is small, so it is enlarged 2.62 times: its largest end-point coordinate,
        // 194.48, becomes about 509.5 units of the 512 square.
        canvas.scale(2.62F, 2.62F);

        canvas.save();

          canvas.save();
            // The first shape's fill colour is set directly rather than through applyStyles code
            // 0.
            fillPaint.setColor(Color.parseColor("#000000"));
            PaintHelper.beginLine(path, 6.17F, 98.51F, 68.88F, 98.51F);
            path.lineTo(78.74F, 52.06F);
            path.cubicTo(79.24F, 49.7F, 81.34F, 48.02F, 83.77F, 48.1F);
            path.cubicTo(86.18F, 48.16F, 88.2F, 49.94F, 88.57F, 52.32F);
            path.lineTo(96.79F, 104.66F);
            path.lineTo(101.91F, 88.33F);
            path.cubicTo(102.51F, 86.42F, 104.18F, 85.06F, 106.16F, 84.85F);
            path.cubicTo(108.14F, 84.64F, 110.06F, 85.63F, 111.04F, 87.37F);
            path.lineTo(118.23F, 100.13F);
            path.lineTo(188.58F, 99.59F);
            path.cubicTo(191.39F, 94.11F, 193.46F, 88.12F, 194.48F, 81.49F);
            path.cubicTo(197.34F, 63.05F, 192.57F, 44.49F, 181.74F, 31.85F);
            path.cubicTo(172.14F, 20.66F, 158.49F, 14.74F, 142.28F, 14.74F);
            path.cubicTo(117.11F, 14.74F, 102.82F, 31.64F, 97.65F, 39.26F);
            path.cubicTo(92.48F, 31.64F, 78.18F, 14.74F, 53.02F, 14.74F);
            path.cubicTo(36.8F, 14.74F, 23.16F, 20.66F, 13.56F, 31.85F);
            path.cubicTo(2.73F, 44.49F, -2.04F, 63.05F, 0.81F, 81.49F);
            // The last curve ends at (6.17, 98.51), the first point passed to beginLine, bringing
            // the outline back to its start.
            path.cubicTo(1.77F, 87.68F, 3.63F, 93.33F, 6.17F, 98.51F);

            // Converts the path to pixels in place; it runs once per shape, because a second call
            // would scale it again.
            path.transform(matrix);
            if (useXfermode) {
               fillPaint.setXfermode(xfermode);
               strokePaint.setXfermode(xfermode);
            }
            // Outline mode strokes only, with the Icon outline colour and width; normal mode
            // fills, then draws the transparent stroke.
            if (Icon.outlineMode) {
               strokePaint.setColor(Icon.outlineColor);
               strokePaint.setStrokeWidth(Icon.outlineWidth);
               canvas.drawPath(path, strokePaint);
            } else {
               canvas.drawPath(path, fillPaint);
               canvas.drawPath(path, strokePaint);
            }
          canvas.restore(); // Restores the current origin and scaling before the canvas.save()

          // Restyles for the second shape without code 0, so applyStyles does not set the fill
          // colour here.
          applyStyles(4, 3, 1, 2);
          PaintHelper.beginPath("#000000", fillPaint, canvas, path);
          path.moveTo(115.36F, 110.16F);
          path.cubicTo(113.57F, 110.13F, 111.86F, 109.2F, 110.97F, 107.61F);
          path.lineTo(108.0F, 102.34F);
          path.lineTo(99.93F, 128.05F);
          path.cubicTo(99.27F, 130.15F, 97.33F, 131.55F, 95.16F, 131.55F);
          path.cubicTo(95.04F, 131.55F, 94.91F, 131.55F, 94.79F, 131.54F);
          path.cubicTo(92.47F, 131.37F, 90.58F, 129.62F, 90.22F, 127.33F);
          path.lineTo(82.89F, 80.65F);
          path.lineTo(77.82F, 104.55F);
          path.cubicTo(77.33F, 106.86F, 75.29F, 108.51F, 72.93F, 108.51F);
          path.lineTo(12.25F, 108.51F);
          path.cubicTo(24.14F, 124.72F, 42.53F, 135.64F, 57.25F, 144.37F);
          path.cubicTo(64.46F, 148.64F, 71.28F, 152.68F, 76.01F, 156.55F);
          path.cubicTo(93.51F, 170.82F, 95.11F, 178.02F, 95.17F, 178.32F);
          path.cubicTo(95.32F, 179.57F, 96.38F, 180.56F, 97.64F, 180.56F);
          path.cubicTo(98.94F, 180.56F, 100.01F, 179.62F, 100.13F, 178.33F);
          path.cubicTo(100.14F, 178.26F, 101.5F, 171.06F, 119.28F, 156.55F);
          path.cubicTo(124.02F, 152.68F, 130.84F, 148.64F, 138.05F, 144.37F);
          path.cubicTo(152.42F, 135.84F, 170.3F, 125.23F, 182.2F, 109.64F);
          // Returns to the moveTo point, so the outline ends where it began without a call to
          // close().
          path.lineTo(115.36F, 110.16F);

          path.transform(matrix);
          if (useXfermode) {
             fillPaint.setXfermode(xfermode);
             strokePaint.setXfermode(xfermode);
          }
          if (Icon.outlineMode) {
             strokePaint.setColor(Icon.outlineColor);
             strokePaint.setStrokeWidth(Icon.outlineWidth);
             canvas.drawPath(path, strokePaint);
          } else {
             canvas.drawPath(path, fillPaint);
             canvas.drawPath(path, strokePaint);
          }
        canvas.restore(); // Restores the current origin and scaling before the canvas.save()
        // Adding code 0 sets the fill colour to black after the reset.
        applyStyles(4, 3, 1, 2, 0);
      canvas.restore(); // Restores the current origin and scaling before the canvas.save()

      applyStyles(4, 3, 1, 2);
      // Each helper's int result becomes the first style code of its call; a value outside 0 to 4
      // leaves only codes 3, 1, 2 and 0 applied.
      applyStyles(PaintHelper.emptyFilledGroup("#000000", fillPaint, canvas, 4), 3, 1, 2, 0);
      applyStyles(PaintHelper.emptyGroup(canvas, 4), 3, 1, 2, 0);
      applyStyles(PaintHelper.emptyGroup(canvas, 4), 3, 1, 2, 0);
      applyStyles(PaintHelper.emptyGroup(canvas, 4), 3, 1, 2, 0);
      applyStyles(PaintHelper.emptyGroup(canvas, 4), 3, 1, 2, 0);
      applyStyles(PaintHelper.emptyGroup(canvas, 4), 3, 1, 2, 0);
      applyStyles(PaintHelper.emptyGroup(canvas, 4), 3, 1, 2, 0);
      applyStyles(PaintHelper.emptyGroup(canvas, 4), 3, 1, 2, 0);
      applyStyles(PaintHelper.emptyGroup(canvas, 4), 3, 1, 2, 0);
      applyStyles(PaintHelper.emptyGroup(canvas, 4), 3, 1, 2, 0);
      applyStyles(PaintHelper.emptyGroup(canvas, 4), 3, 1, 2, 0);
      applyStyles(PaintHelper.emptyGroup(canvas, 4), 3, 1, 2, 0);
      applyStyles(PaintHelper.emptyGroup(canvas, 4), 3, 1, 2, 0);
      applyStyles(PaintHelper.emptyGroup(canvas, 4), 3, 1, 2, 0);
      applyStyles(PaintHelper.emptyGroup(canvas, 4), 3, 1, 2, 0);

    canvas.restore(); // Restores the current origin and scaling before the canvas.save()
    // Ends with the paints reset and given only their fill and stroke styles.
    applyStyles();
    canvas.restore();
   }

   @Override
   public final void drawOutline(Canvas canvas, float canvasWidth, float canvasHeight, float offsetX, float offsetY) {
      // The static outline flag is on only for this one draw, which runs without xfermode, so
      // other draws keep filling normally.
      Icon.outlineMode = true;
      draw(canvas, canvasWidth, canvasHeight, offsetX, offsetY, false);
      Icon.outlineMode = false;
   }
}
