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

/**
 * Draws a shield in a 357 by 512 design space, so width and height fit at different ratios. All
 * drawing state is static and shared, so draw calls must not overlap.
 */
public final class ShieldIcon2 extends Icon {
   public static final Matrix matrix = new Matrix();
   public static final Paint fillPaint = new Paint(); // fill is of the inside
   public static final Paint strokePaint = new Paint(); // stroke is of the outside line
   public static final Path path = new Path();
   public static float scale;

   // Resets both paints, then applies each numbered style step in order
   public static void applyStyles(Integer... operations) {
      fillPaint.reset();
      PaintHelper.resetPaints(strokePaint, fillPaint, true, true);
      fillPaint.setStyle(Style.FILL);
      strokePaint.setStyle(Style.STROKE);

      // These codes differ from the other icons: 0 join, 1 miter limit, 2 cap, 3 transparent
      // stroke. There is no fill colour step, so the fill keeps whatever colour reset leaves.
      for (int operation : operations) {
         switch (operation) {
            case 0:
               strokePaint.setStrokeJoin(Join.MITER);
               break;
            case 1:
               strokePaint.setStrokeMiter(4.0F * scale);
               break;
            case 2:
               strokePaint.setStrokeCap(Cap.BUTT);

               break;
            case 3:
               strokePaint.setColor(Color.argb(0, 0, 0, 0));
               break;

         }
      }
   }

   @Override
   public final void draw(Canvas canvas, float width, float height, float left, float top, boolean xFermode) {
         float vectorDrawableWidth = 357f;
         float vectorDrawableHeight = 512f;

       // Scale factors that fit the drawing into the requested width and height
       float num1 = width / vectorDrawableWidth;
       float num2 = height / vectorDrawableHeight;

       // Example: a 714 by 512 area gives 2.0 and 1.0, so scale is 1.0 and the shield is 357 wide
       // and 512 tall.
       float minScale = (num1 < num2 ? num1 : num2); // Performs a comparison here for choosing the smallest number between num1 and num2.
       ShieldIcon2.scale = minScale; // Now variable scale is our min scale
       applyStyles();

       canvas.save(); // Saves the current origin and scale of the canvas so that you return to it later

       float translateX = PaintHelper.centerOffset(scale, vectorDrawableWidth, width, 2.0f, left);

       float translateY = PaintHelper.centerOffset(scale, vectorDrawableHeight, height, 2.0f, top);
       canvas.translate(translateX, translateY);

       matrix.reset();
       matrix.setScale(scale, scale);

        canvas.save();

        strokePaint.setColor(Color.argb(0, 0, 0, 0));
        strokePaint.setStrokeCap(Cap.BUTT);
        strokePaint.setStrokeJoin(Join.MITER);
        strokePaint.setStrokeMiter(4.0F * scale);

        // Path points start near -7.1, so shifting by 7.1 * scale brings that corner close to the
        // origin; at scale 1 the point (-7.17, -7.1) lands near (-0.07, 0.02).
        canvas.translate(0.0F, 0.02F * scale);
        canvas.scale(1.0F, 1.0F);
        canvas.translate(7.1F * scale, 7.1F * scale);

        canvas.save();

            path.reset();
            path.moveTo(349.91F, -7.1F);
            path.cubicTo(314.76F, 2.19F, 241.97F, 33.07F, 250.55F, 144.4F);
            path.cubicTo(213.12F, 47.49F, 112.11F, 95.48F, 94.74F, 130.23F);
            path.cubicTo(59.32F, 178.35F, 79.05F, 221.4F, 136.17F, 287.96F);
            path.cubicTo(176.55F, 328.65F, 251.8F, 388.87F, 244.78F, 410.59F);
            path.cubicTo(240.8F, 449.57F, 221.47F, 482.73F, 152.88F, 505.15F);
            path.cubicTo(75.75F, 505.15F, -7.2F, 505.2F, -7.2F, 505.2F);
            path.lineTo(-7.17F, -7.1F);
            path.cubicTo(-7.17F, -7.1F, 356.47F, -7.07F, 349.91F, -7.1F);

            // Transform path based on the transformation matrix created
            path.transform(matrix);
            if (xFermode) {
               fillPaint.setXfermode(xfermode);
               strokePaint.setXfermode(xfermode);
            }
            PaintHelper.drawFillAndStroke(canvas, path, fillPaint, path, strokePaint);
            // Re-applies the transparent stroke, butt cap, miter join and miter limit, in this
            // file's numbering.
            applyStyles(3, 2, 0, 1);

        canvas.restore(); // Restores the current origin and scaling before the canvas.save()

      applyStyles();
      canvas.restore();
   }

}
