/*
 * Draws a fixed vector shape, laid out on a 512 by 512 grid, into a given box at one uniform
 * scale, positioned by LayoutUtils.centerOffset. draw follows a set order: it works out the scale,
 * resets the paints through applyPaintOptions, translates the canvas and builds the path in grid
 * units. It then maps the path through the scale matrix and either fills it or, in outline mode,
 * strokes it with the outline color and width. drawOutline raises outlineMode around a single draw
 * call. The paints, path, matrix and scale are static and shared by every instance, and draw must
 * set scale before option code 2 reads it.
 */
package app.icons2;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;

import app.layout.LayoutUtils;
import app.paint.PaintHelper;

public final class OutlinedIconA extends Icon {
  /**
   * Uniform factor from grid units to box units. Each draw writes it and option code 2 reads it,
   * so a miter set before the first draw uses the default 0.
   */
  public static float scale;
  /**
   * Holds only the scale, with no translation. It is reset and rescaled on every draw before the
   * path is transformed.
   */
  public static final Matrix matrix;
  public static final Paint fillPaint;
  public static final Paint strokePaint;
  /**
   * Rebuilt from a reset on every draw, so its contents only describe this icon between the reset
   * and the drawPath calls.
   */
  public static final Path shapePath;

  // Resets both paints, then applies each option code: 0 fill color, 1 miter join, 2 miter limit, 3 butt cap, 4 transparent stroke.
  public static void applyPaintOptions(Integer... values) {
    fillPaint.reset();
    // fillPaint is reset directly but strokePaint goes through PaintHelper. Both styles are set
    // after this call, so they override whatever style the helper left.
    PaintHelper.preparePaints(strokePaint, fillPaint, true, true);
    fillPaint.setStyle(Paint.Style.FILL);
    strokePaint.setStyle(Paint.Style.STROKE);

    for (int value : values) {
      switch (value) {
        case 0: fillPaint.setColor(Color.parseColor("#000000")); break;
        case 1: strokePaint.setStrokeJoin(Paint.Join.MITER); break;
        // The miter limit follows the icon scale: at scale 0.5 it becomes 2.
        case 2: strokePaint.setStrokeMiter(4F * scale); break;
        case 3: strokePaint.setStrokeCap(Paint.Cap.BUTT); break;
        case 4: strokePaint.setColor(Color.argb(0, 0, 0, 0)); break;
        default: break;
      }
    }
  }

  @Override
  public final void draw(final Canvas canvas, final float width, final float height, final float left, final float top, final boolean applyMode) {
    float scaleW = width / 512F;
    float scaleH = height / 512F;
    // The smaller ratio wins so the 512 square fits both sides. For example, width 256 and height
    // 1024 give 0.5 and 2, so scale is 0.5.
    OutlinedIconA.scale = scaleW < scaleH ? scaleW : scaleH;
    // Runs after scale is set, so every draw starts from reset paints.
    applyPaintOptions();

    canvas.save();
    // Side of the scaled 512 grid, 256 in the example above. It is passed with each box extent and
    // origin to get the offsets.
    float scaledScene = OutlinedIconA.scale * 512F;
    float translateX = LayoutUtils.centerOffset(width, scaledScene, 2F, left);
    float translateY = LayoutUtils.centerOffset(height, scaledScene, 2F, top);
    canvas.translate(translateX, translateY);
    matrix.reset();
    // Scaling lives in the matrix rather than the canvas, so path coordinates are converted
    // directly. The canvas only carries the translation and the extra 1.03 factor below.
    matrix.setScale(OutlinedIconA.scale, OutlinedIconA.scale);

    canvas.save();
    // The stroke is fully transparent (alpha 0), so in normal mode the stroke pass adds nothing
    // visible and only the fill shows.
    strokePaint.setColor(Color.argb(0, 0, 0, 0));
    strokePaint.setStrokeCap(Paint.Cap.BUTT);
    strokePaint.setStrokeJoin(Paint.Join.MITER);
    strokePaint.setStrokeMiter(4F * scale);
    // Enlarges the already scaled path by 3 percent about the translated origin. Grid x 303.96 at
    // scale 0.5 becomes 151.98 and then about 156.54.
    canvas.scale(1.03F, 1.03F);

    canvas.save();
      canvas.save();
      canvas.save();
      fillPaint.setColor(Color.parseColor("#000000"));
      shapePath.reset();
      // The outer contour starts here and runs through cubic segments and one short line back to
      // this start point.
      shapePath.moveTo(303.96F, 129.45F); shapePath.cubicTo(318.19F, 110.7F, 334.86F, 93.62F, 351.19F, 78.84F);
      shapePath.cubicTo(361.92F, 69.13F, 353.66F, 55.17F, 342.61F, 52.79F); shapePath.cubicTo(341.04F, 52.32F, 339.36F, 51.99F, 337.43F, 52.03F);
      shapePath.cubicTo(312.5F, 52.55F, 292.66F, 60.35F, 276.11F, 73.31F); shapePath.cubicTo(279.75F, 56.24F, 284.81F, 39.5F, 291.97F, 23.31F);
      shapePath.cubicTo(297.82F, 10.07F, 288.43F, -1.88F, 274.18F, 0.25F); shapePath.cubicTo(260.57F, 2.29F, 247.05F, 1.21F, 233.49F, 4.18F);
      shapePath.cubicTo(225.96F, 5.82F, 222.52F, 11.22F, 222.21F, 17.03F); shapePath.cubicTo(221.9F, 18.52F, 221.74F, 20.12F, 221.93F, 21.94F);
      shapePath.cubicTo(223.95F, 40.8F, 224.76F, 59.69F, 224.33F, 78.56F); shapePath.cubicTo(207.24F, 64.31F, 184.69F, 56.37F, 161.55F, 54.66F);
      shapePath.cubicTo(145.13F, 53.45F, 141.16F, 76.12F, 153.61F, 83.92F); shapePath.cubicTo(174.25F, 96.87F, 191.71F, 113.31F, 201.21F, 133.82F);
      shapePath.cubicTo(168.14F, 115.26F, 122.37F, 104.93F, 79.91F, 148.29F); shapePath.cubicTo(1.54F, 228.34F, 70.12F, 416.14F, 248.09F, 496.2F);
      shapePath.lineTo(250.95F, 497.25F); shapePath.cubicTo(428.92F, 417.19F, 495.3F, 228.33F, 416.92F, 148.29F);
      // Each later moveTo opens a separate subpath: a vertical slot with rounded ends, about 19
      // units wide and 57 tall. For example, one spans x 91.5 to 110.63 and y 239.99 to 297.36.
      shapePath.cubicTo(377.94F, 108.47F, 336.14F, 113.92F, 303.96F, 129.45F); shapePath.moveTo(110.63F, 287.8F);
      shapePath.cubicTo(110.63F, 293.09F, 106.35F, 297.36F, 101.06F, 297.36F); shapePath.cubicTo(95.78F, 297.36F, 91.5F, 293.09F, 91.5F, 287.8F);
      shapePath.lineTo(91.5F, 249.55F); shapePath.cubicTo(91.5F, 244.26F, 95.78F, 239.99F, 101.06F, 239.99F);
      shapePath.cubicTo(106.35F, 239.99F, 110.63F, 244.26F, 110.63F, 249.55F); shapePath.lineTo(110.63F, 287.8F);
      shapePath.moveTo(177.56F, 364.3F); shapePath.cubicTo(177.56F, 369.59F, 173.29F, 373.86F, 168.0F, 373.86F);
      shapePath.cubicTo(162.71F, 373.86F, 158.44F, 369.59F, 158.44F, 364.3F);
      shapePath.lineTo(158.44F, 326.05F); shapePath.cubicTo(158.44F, 320.76F, 162.71F, 316.49F, 168.0F, 316.49F);
      shapePath.cubicTo(173.29F, 316.49F, 177.56F, 320.76F, 177.56F, 326.05F);
      shapePath.lineTo(177.56F, 364.3F); shapePath.moveTo(177.56F, 201.74F);
      shapePath.cubicTo(177.56F, 207.03F, 173.29F, 211.3F, 168.0F, 211.3F); shapePath.cubicTo(162.71F, 211.3F, 158.44F, 207.03F, 158.44F, 201.74F);
      shapePath.lineTo(158.44F, 163.49F); shapePath.cubicTo(158.44F, 158.2F, 162.71F, 153.93F, 168.0F, 153.93F);
      shapePath.cubicTo(173.29F, 153.93F, 177.56F, 158.2F, 177.56F, 163.49F); shapePath.lineTo(177.56F, 201.74F);
      shapePath.moveTo(254.06F, 459.93F); shapePath.cubicTo(254.06F, 465.22F, 249.79F, 469.49F, 244.5F, 469.49F);
      shapePath.cubicTo(239.21F, 469.49F, 234.94F, 465.22F, 234.94F, 459.93F); shapePath.lineTo(234.94F, 421.68F);
      shapePath.cubicTo(234.94F, 416.39F, 239.21F, 412.12F, 244.5F, 412.12F); shapePath.cubicTo(249.79F, 412.12F, 254.06F, 416.39F,
          254.06F, 421.68F); shapePath.lineTo(254.06F, 459.93F); shapePath.moveTo(254.06F, 287.8F);
      shapePath.cubicTo(254.06F, 293.09F, 249.79F, 297.36F, 244.5F, 297.36F); shapePath.cubicTo(239.21F, 297.36F, 234.94F, 293.09F, 234.94F, 287.8F);
      shapePath.lineTo(234.94F, 249.55F); shapePath.cubicTo(234.94F, 244.26F, 239.21F, 239.99F, 244.5F, 239.99F);
      shapePath.cubicTo(249.79F, 239.99F, 254.06F, 244.26F, 254.06F, 249.55F); shapePath.lineTo(254.06F, 287.8F);
      shapePath.moveTo(340.13F, 364.3F); shapePath.cubicTo(340.13F, 369.59F, 335.85F, 373.86F, 330.56F, 373.86F);
      shapePath.cubicTo(325.27F, 373.86F, 321.0F, 369.59F, 321.0F, 364.3F); shapePath.lineTo(321.0F, 326.05F);
      shapePath.cubicTo(321.0F, 320.76F, 325.27F, 316.49F, 330.56F, 316.49F); shapePath.cubicTo(335.85F, 316.49F, 340.12F, 320.76F,
          340.12F, 326.05F); shapePath.lineTo(340.12F, 364.3F); shapePath.moveTo(340.13F, 201.74F);
      shapePath.cubicTo(340.13F, 207.03F, 335.85F, 211.3F, 330.56F, 211.3F); shapePath.cubicTo(325.27F, 211.3F, 321.0F, 207.03F, 321.0F, 201.74F);
      shapePath.lineTo(321.0F, 163.49F); shapePath.cubicTo(321.0F, 158.2F, 325.27F, 153.93F, 330.56F, 153.93F);
      shapePath.cubicTo(335.85F, 153.93F, 340.12F, 158.2F, 340.12F, 163.49F); shapePath.lineTo(340.12F, 201.74F);
      shapePath.moveTo(407.06F, 287.8F); shapePath.cubicTo(407.06F, 293.09F, 402.79F, 297.36F, 397.5F, 297.36F);
      shapePath.cubicTo(392.21F, 297.36F, 387.94F, 293.09F, 387.94F, 287.8F); shapePath.lineTo(387.94F, 249.55F);
      shapePath.cubicTo(387.94F, 244.26F, 392.21F, 239.99F, 397.5F, 239.99F); shapePath.cubicTo(402.79F, 239.99F, 407.06F, 244.26F,
          407.06F, 249.55F); shapePath.lineTo(407.06F, 287.8F);
      // Converts every subpath from grid units in one step. It must follow the last segment,
      // because segments added afterwards would stay in grid units.
      shapePath.transform(matrix);

      // xfermode is inherited from Icon and is set on both paints only when applyMode is true.
      if (applyMode) {
        fillPaint.setXfermode(xfermode);
        strokePaint.setXfermode(xfermode);
      }

      // Outline mode strokes the path alone with outlineColor and outlineWidth. Otherwise the fill
      // is drawn first and then the transparent stroke.
      if (outlineMode) {
        strokePaint.setColor(outlineColor);
        strokePaint.setStrokeWidth(outlineWidth);
        canvas.drawPath(shapePath, strokePaint);
      } else {
        canvas.drawPath(shapePath, fillPaint);  // fill
        canvas.drawPath(shapePath, strokePaint); // stroke
      }

      canvas.restore();

      // Each PaintHelper call is evaluated as an argument, so its canvas save or restore runs
      // before applyPaintOptions resets the paints, and its return value becomes the first option
      // code. The trailing codes then set butt cap, miter join and miter limit, plus the black
      // fill where 0 is listed.
      applyPaintOptions(4, 3, 1, 2);
      applyPaintOptions(PaintHelper.saveWithColor("#000000", fillPaint, canvas, 4), 3, 1, 2);
      applyPaintOptions(PaintHelper.saveWithColor("#000000", fillPaint, canvas, 4), 3, 1, 2);
      applyPaintOptions(PaintHelper.restoreWithColor("#000000", fillPaint, canvas, 4), 3, 1, 2, 0);
      applyPaintOptions(PaintHelper.restoreLayer(canvas, 4), 3, 1, 2, 0);
      applyPaintOptions(PaintHelper.restoreLayer(canvas, 4), 3, 1, 2, 0);
      applyPaintOptions(PaintHelper.restoreLayer(canvas, 4), 3, 1, 2, 0);
      applyPaintOptions(PaintHelper.restoreLayer(canvas, 4), 3, 1, 2, 0);
      applyPaintOptions(PaintHelper.restoreLayer(canvas, 4), 3, 1, 2, 0);
      applyPaintOptions(PaintHelper.restoreLayer(canvas, 4), 3, 1, 2, 0);
      applyPaintOptions(PaintHelper.restoreLayer(canvas, 4), 3, 1, 2, 0);
      applyPaintOptions(PaintHelper.restoreLayer(canvas, 4), 3, 1, 2, 0);
      applyPaintOptions(PaintHelper.restoreLayer(canvas, 4), 3, 1, 2, 0);
      applyPaintOptions(PaintHelper.restoreLayer(canvas, 4), 3, 1, 2, 0);
      applyPaintOptions(PaintHelper.restoreLayer(canvas, 4), 3, 1, 2, 0);
      applyPaintOptions(PaintHelper.restoreLayer(canvas, 4), 3, 1, 2, 0);
      applyPaintOptions(PaintHelper.restoreLayer(canvas, 4), 3, 1, 2, 0);
      applyPaintOptions(PaintHelper.restoreLayer(canvas, 4), 3, 1, 2, 0);
    canvas.restore();

    // Leaves the shared paints in their reset state after this icon finishes.
    applyPaintOptions();
    canvas.restore();
  }

  @Override
  public final void drawOutline(final Canvas canvas, final float width, final float height, final float left, final float top) {
    // The flag is raised only for this one draw call. applyMode is false, so no xfermode is set,
    // and the flag is lowered after draw returns.
    outlineMode = true;
    draw(canvas, width, height, left, top, false);
    outlineMode = false;
  }

  static {
    // Built once when the class loads, and every instance draws with these same objects.
    matrix = new Matrix();
    fillPaint = new Paint();
    strokePaint = new Paint();
    shapePath = new Path();
  }
}
