/*
 * Draws a two-contour outer shape and one inner shape, both defined on a 512 by 512 grid, centred
 * and fitted into the requested width and height. draw picks one uniform scale, translates the
 * canvas, and loads that scale into a shared matrix. Each path is built in grid units, transformed
 * in place by the matrix, then filled and stroked, or only stroked when the Icon outline flag is
 * set. applyStyles rebuilds the two shared paints between shapes. The matrix, paints, path and
 * scale are static, so every instance and every call reuses and overwrites them.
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

public final class BadgeIcon extends Icon {

   /**
    * Maps grid coordinates to pixels; draw sets it once per call and applies it to each path with
    * path.transform.
    */
   public static final Matrix matrix = new Matrix();
   public static final Paint fillPaint = new Paint();
   public static final Paint strokePaint = new Paint();
   public static final Path path = new Path();
   /**
    * Uniform grid-to-pixel factor written by draw and read by applyStyles code 2, so it keeps the
    * last draw's value until the next draw sets it.
    */
   public static float scale;

   // Resets both paints, then applies each numbered style step in order
   public static void applyStyles(Integer... operations) {
      // Paint.reset also clears the fill paint's xfermode, which is why draw sets the xfermode
      // again after restyling for the second shape.
      fillPaint.reset();
      PaintHelper.resetPaints(strokePaint, fillPaint, true, true);
      fillPaint.setStyle(Style.FILL);
      strokePaint.setStyle(Style.STROKE);

      // Codes are unboxed to int, so a null element throws NullPointerException; codes outside 0
      // to 4 match no case and are skipped, and with no codes the paints are only reset and given
      // their fill and stroke styles.
      for (int operation : operations) {
         switch (operation) {
            case 0:
               fillPaint.setColor(Color.parseColor("#000000"));
               break;
            case 1:
               strokePaint.setStrokeJoin(Join.MITER);
               break;
            case 2:
               // The miter limit follows the scale, e.g. 6 at scale 1.5.
               strokePaint.setStrokeMiter(4.0F * scale);
               break;
            case 3:
               strokePaint.setStrokeCap(Cap.BUTT);
               break;
            case 4:
               // Alpha 0 makes the stroke invisible, so outside outline mode only the fill shows.
               strokePaint.setColor(Color.argb(0, 0, 0, 0));
               break;
         }
      }
   }

   @Override
   public final void draw(Canvas canvas, float canvasWidth, float canvasHeight, float offsetX, float offsetY, boolean useXfermode) {
       // Fits the 512-unit grid into the canvas: for 1024 by 768, num1 is 2 and num2 is 1.5, and
       // the smaller, 1.5, keeps the aspect ratio and makes the drawing 768 pixels square.
       float num1 = canvasWidth / (float)512;
       float num2 = canvasHeight / (float)512;
       scale = num1 < num2 ? num1 : num2;
       // Starts from freshly reset paints before the first shape is styled by hand below.
       applyStyles();

       canvas.save(); // Saves the current origin and scale of the canvas so that you return to it later

       // scale * 512 is the drawn grid's side in pixels, 768 in the example above; it is passed
       // with the canvas size and offset to get the shift applied before drawing.
       float translateX = LayoutUtils.centerOffset(canvasWidth, scale * 512.0f, 2.0f, offsetX); 
       float translateY = LayoutUtils.centerOffset(canvasHeight, scale * 512.0f, 2.0f, offsetY);
       canvas.translate(translateX, translateY);

       // Scaling is applied to the path coordinates through this matrix rather than to the canvas,
       // so the canvas scale below only adds the extra 1.08 factor.
       matrix.reset();
       matrix.setScale(scale, scale);

        canvas.save();

        // Same stroke settings as applyStyles(4, 3, 1, 2), applied directly without resetting the
        // paints.
        strokePaint.setColor(Color.argb(0, 0, 0, 0));
        strokePaint.setStrokeCap(Cap.BUTT);
        strokePaint.setStrokeJoin(Join.MITER);
        strokePaint.setStrokeMiter(4.0F * scale);

        // Enlarges everything drawn until the matching restore by 1.08; the largest grid
        // coordinate used, 472.45, becomes about 510.2, still inside the 512 square.
        canvas.scale(1.08F, 1.08F);

        canvas.save();
          canvas.save(); 
            canvas.save();
              canvas.save();
                fillPaint.setColor(Color.parseColor("#000000"));
                // The static path still holds the previous shape, so it has to be cleared before
                // new segments are added.
                path.reset();
                path.moveTo(441.53F, 147.98F);
                path.cubicTo(433.48F, 108.49F, 438.61F, 25.75F, 301.82F, 3.94F);
                path.cubicTo(165.06F, -17.91F, 41.84F, 51.5F, 72.8F, 203.16F);
                path.cubicTo(72.8F, 230.82F, 18.09F, 273.71F, 31.26F, 288.22F);
                path.cubicTo(44.44F, 302.75F, 66.83F, 303.31F, 66.83F, 303.31F);
                path.cubicTo(66.83F, 303.31F, 52.28F, 330.92F, 58.8F, 338.56F);
                path.cubicTo(65.39F, 346.21F, 83.54F, 342.94F, 83.54F, 342.94F);
                path.cubicTo(83.54F, 342.94F, 66.67F, 355.13F, 66.67F, 364.57F);
                path.cubicTo(66.67F, 374.0F, 95.2F, 386.59F, 95.2F, 386.59F);
                path.cubicTo(95.2F, 386.59F, 89.97F, 438.92F, 132.82F, 435.3F);
                path.cubicTo(175.71F, 431.65F, 182.88F, 419.57F, 182.88F, 419.57F);
                path.lineTo(195.6F, 472.45F);
                path.lineTo(361.47F, 472.45F);
                path.lineTo(355.66F, 357.48F);
                path.cubicTo(355.66F, 357.48F, 457.52F, 246.9F, 441.53F, 147.98F);
                // Starts a second contour in the same path, so it is filled and stroked by the
                // same draw calls as the first.
                path.moveTo(322.93F, 241.73F);
                path.cubicTo(319.65F, 247.29F, 318.1F, 293.04F, 317.1F, 299.16F);
                path.cubicTo(316.1F, 305.27F, 300.7F, 306.6F, 296.29F, 295.83F);
                path.cubicTo(292.97F, 287.72F, 282.86F, 242.31F, 278.06F, 220.34F);
                path.cubicTo(260.19F, 217.11F, 246.57F, 200.54F, 246.57F, 180.56F);
                path.cubicTo(246.57F, 177.49F, 246.9F, 174.5F, 247.51F, 171.62F);
                path.cubicTo(246.24F, 171.75F, 244.96F, 171.82F, 243.65F, 171.82F);
                path.cubicTo(232.63F, 171.82F, 222.71F, 166.8F, 215.79F, 158.79F);
                path.cubicTo(209.9F, 162.82F, 202.9F, 165.17F, 195.38F, 165.17F);
                path.cubicTo(178.98F, 165.17F, 165.01F, 154.05F, 159.75F, 138.49F);
                path.cubicTo(159.55F, 138.49F, 159.36F, 138.49F, 159.15F, 138.48F);
                path.cubicTo(138.27F, 137.39F, 122.28F, 118.45F, 123.44F, 96.19F);
                path.cubicTo(123.59F, 93.5F, 123.98F, 90.88F, 124.58F, 88.36F);
                path.cubicTo(126.28F, 68.58F, 152.86F, 46.71F, 189.26F, 36.76F);
                path.cubicTo(219.82F, 28.41F, 248.68F, 30.81F, 263.99F, 41.36F);
                path.cubicTo(269.13F, 38.57F, 274.94F, 37.0F, 281.1F, 37.0F);
                path.cubicTo(298.53F, 37.0F, 313.2F, 49.54F, 317.61F, 66.62F);
                path.cubicTo(319.54F, 66.3F, 321.53F, 66.13F, 323.55F, 66.13F);
                path.cubicTo(341.06F, 66.13F, 355.78F, 78.79F, 360.11F, 95.99F);
                path.cubicTo(380.17F, 101.28F, 395.45F, 119.49F, 397.73F, 141.85F);
                path.cubicTo(406.67F, 151.48F, 412.19F, 164.71F, 412.19F, 179.31F);
                path.cubicTo(412.19F, 205.18F, 394.89F, 226.73F, 371.96F, 231.56F);
                path.lineTo(371.85F, 232.18F);
                path.cubicTo(371.86F, 232.18F, 326.2F, 236.17F, 322.93F, 241.73F);

                // Converts the path to pixels in place; it must follow the last segment and run
                // once per shape, since a second call would scale it again.
                path.transform(matrix);
                // The xfermode is put on the paints for this shape only when requested;
                // drawOutline always passes false.
                if (useXfermode) {
                   fillPaint.setXfermode(xfermode);
                   strokePaint.setXfermode(xfermode);
                }
                // Outline mode draws only the stroke, with the Icon outline colour and width
                // replacing the transparent stroke; otherwise the fill is drawn, then the
                // transparent stroke over it.
                if (Icon.outlineMode) {
                   strokePaint.setColor(Icon.outlineColor);
                   strokePaint.setStrokeWidth(Icon.outlineWidth);
                   canvas.drawPath(path, strokePaint);
                } else {
                   canvas.drawPath(path, fillPaint);
                   canvas.drawPath(path, strokePaint);
                }
              canvas.restore(); // Restores the current origin and scaling before the canvas.save()

              // Restyles for the next shape: transparent stroke, butt cap, miter join and miter
              // limit, with no code 0, so applyStyles does not set a fill colour here.
              applyStyles(4, 3, 1, 2);
              PaintHelper.beginPath("#000000", fillPaint, canvas, path);
              path.moveTo(315.54F, 95.69F);
              path.cubicTo(314.83F, 95.61F, 314.08F, 95.57F, 313.31F, 95.57F);
              path.cubicTo(305.55F, 95.57F, 297.82F, 99.21F, 293.0F, 105.0F);
              path.cubicTo(288.19F, 99.21F, 280.46F, 95.57F, 272.7F, 95.57F);
              path.cubicTo(271.93F, 95.57F, 271.19F, 95.61F, 270.47F, 95.69F);
              path.cubicTo(261.73F, 96.63F, 255.58F, 99.58F, 251.67F, 104.71F);
              path.cubicTo(247.79F, 109.8F, 246.53F, 116.7F, 247.91F, 125.22F);
              path.cubicTo(249.94F, 137.57F, 265.94F, 152.62F, 278.79F, 164.71F);
              path.lineTo(279.09F, 164.98F);
              path.cubicTo(282.67F, 168.36F, 285.76F, 171.27F, 287.78F, 173.44F);
              path.cubicTo(288.05F, 173.74F, 290.5F, 176.43F, 293.19F, 176.43F);
              path.cubicTo(295.89F, 176.43F, 298.29F, 173.7F, 298.51F, 173.44F);
              path.cubicTo(300.65F, 171.12F, 304.13F, 167.83F, 307.56F, 164.58F);
              path.cubicTo(320.27F, 152.53F, 336.09F, 137.52F, 338.09F, 125.21F);
              path.cubicTo(339.49F, 116.7F, 338.23F, 109.81F, 334.35F, 104.71F);
              path.cubicTo(330.44F, 99.58F, 324.29F, 96.62F, 315.54F, 95.69F);

              // Same per-shape sequence as the first path: transform to pixels, optional xfermode,
              // then outline only or fill and stroke.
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
            // Adding code 0 also sets the fill colour to black after the reset.
            applyStyles(4, 3, 1, 2, 0);
          canvas.restore(); // Restores the current origin and scaling before the canvas.save()

          applyStyles(4, 3, 1, 2);
          // Each helper's int result is used as the first style code, so its value decides the
          // first restyle step; a value outside 0 to 4 leaves only codes 3, 1 and 2 applied.
          applyStyles(PaintHelper.closeGroup("#000000", fillPaint, canvas, 4), 3, 1, 2);
          applyStyles(PaintHelper.closeGroup("#000000", fillPaint, canvas, 4), 3, 1, 2);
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

    canvas.restore(); // Restores the current origin and scaling before the canvas.save()
   }

   @Override
   public final void drawOutline(Canvas canvas, float canvasWidth, float canvasHeight, float offsetX, float offsetY) {
      // Outline mode is a static Icon flag, so it is on only around this one draw call, which runs
      // without xfermode, and is turned off again afterwards.
      Icon.outlineMode = true;
      draw(canvas, canvasWidth, canvasHeight, offsetX, offsetY, false);
      Icon.outlineMode = false;
   }
}
