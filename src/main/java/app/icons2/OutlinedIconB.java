/*
 * Draws a fixed vector shape from a 512 by 512 grid into a box using one uniform scale. draw works
 * out the scale, resets the paints, translates the canvas, builds and scales a single path, then
 * fills it or, in outline mode, strokes it with the outline color and width. The paints, path,
 * matrix and scale are static and shared by every instance. draw writes scale before the miter
 * setup or option code 2 reads it.
 */
package app.icons2;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;

import app.layout.LayoutUtils;
import app.paint.PaintHelper;

public final class OutlinedIconB extends Icon {
  /**
   * draw sets this to the smaller of width and height divided by 512. It stays 0 until the first
   * draw.
   */
  public static float scale;
  public static final Matrix matrix;
  public static final Paint fillPaint;
  public static final Paint strokePaint;
  public static final Path shapePath;

  // Resets both paints, then applies each option code: 0 fill color, 1 miter join, 2 miter limit, 3 butt cap, 4 transparent stroke.
  public static void applyPaintOptions(Integer... values) {
    fillPaint.reset();
    PaintHelper.preparePaints(strokePaint, fillPaint, true, true);
    fillPaint.setStyle(Paint.Style.FILL);
    strokePaint.setStyle(Paint.Style.STROKE);

    for (int value : values) {
      switch (value) {
        case 0: fillPaint.setColor(Color.parseColor("#000000")); break;
        case 1: strokePaint.setStrokeJoin(Paint.Join.MITER); break;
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
    // A 300 by 200 box gives about 0.586 and 0.391, so scale is about 0.391 and the scaled scene
    // side is 200.
    OutlinedIconB.scale = scaleW < scaleH ? scaleW : scaleH;
    applyPaintOptions();

    canvas.save();
    float scaledScene = OutlinedIconB.scale * 512F;
    float translateX = LayoutUtils.centerOffset(width, scaledScene, 2F, left);
    float translateY = LayoutUtils.centerOffset(height, scaledScene, 2F, top);
    canvas.translate(translateX, translateY);
    matrix.reset();
    // The matrix, not the canvas, carries this scale, so it reaches the path through the transform
    // below.
    matrix.setScale(OutlinedIconB.scale, OutlinedIconB.scale);

    canvas.save();
    // The stroke has alpha 0, so in normal mode the stroke pass draws nothing visible.
    strokePaint.setColor(Color.argb(0, 0, 0, 0));
    strokePaint.setStrokeCap(Paint.Cap.BUTT);
    strokePaint.setStrokeJoin(Paint.Join.MITER);
    strokePaint.setStrokeMiter(4F * scale);
    // The path is drawn 1.73 times larger around the translated origin, on top of the matrix
    // scale. Grid x 244.5 at scale 0.5 ends near 211.5.
    canvas.scale(1.73F, 1.73F);

    canvas.save();
      canvas.save();
      fillPaint.setColor(Color.parseColor("#000000"));
      shapePath.reset();
      // A single contour of cubic and line segments that ends back at its starting point 244.5,
      // 16.72.
      shapePath.moveTo(244.5F, 16.72F); shapePath.cubicTo(234.71F, 13.59F, 225.51F, 12.15F, 216.94F, 12.15F);
      shapePath.cubicTo(190.94F, 12.15F, 170.73F, 25.43F, 157.17F, 45.2F); shapePath.cubicTo(174.62F,
          71.74F, 183.09F, 90.06F, 183.48F, 90.91F); shapePath.cubicTo(185.06F, 94.36F, 184.01F, 98.44F,
          180.96F, 100.69F); shapePath.lineTo(139.84F, 130.99F); shapePath.lineTo(176.36F, 161.97F);
      shapePath.cubicTo(178.02F, 163.38F, 179.04F, 165.41F, 179.17F, 167.58F); shapePath.cubicTo(179.31F,
          169.75F, 178.55F, 171.88F, 177.08F, 173.49F); shapePath.lineTo(146.28F, 206.98F);
      shapePath.lineTo(155.75F, 231.6F); shapePath.cubicTo(157.34F, 235.73F, 155.28F, 240.36F, 151.16F,
          241.94F); shapePath.cubicTo(150.22F, 242.31F, 149.24F, 242.48F, 148.29F, 242.48F);
      shapePath.cubicTo(145.07F, 242.48F, 142.04F, 240.53F, 140.82F, 237.35F); shapePath.lineTo(
          129.57F, 208.09F); shapePath.cubicTo(128.48F, 205.26F, 129.09F, 202.05F, 131.15F, 199.81F);
      shapePath.lineTo(159.66F, 168.79F); shapePath.lineTo(121.78F, 136.65F); shapePath.cubicTo(
          119.92F, 135.06F, 118.88F, 132.72F, 118.96F, 130.27F); shapePath.cubicTo(119.05F, 127.83F,
          120.24F, 125.56F, 122.21F, 124.11F); shapePath.lineTo(166.07F, 91.78F); shapePath.cubicTo(
          162.86F, 85.55F, 145.35F, 56.37F, 145.18F, 56.11F); shapePath.cubicTo(129.74F, 32.46F, 108.06F,
          12.51F, 77.45F, 12.51F); shapePath.cubicTo(69.6F, 12.51F, 61.17F, 13.82F, 52.09F, 16.72F);
      shapePath.cubicTo(-2.34F, 34.13F, -59.27F, 148.75F, 134.78F, 279.2F); shapePath.cubicTo(139.15F,
          282.14F, 143.12F, 284.43F, 148.29F, 284.43F); shapePath.cubicTo(153.46F, 284.43F, 158.46F,
          281.43F, 162.06F, 279.02F); shapePath.cubicTo(355.79F, 148.66F, 298.89F, 34.13F, 244.5F, 16.72F);
      // Applied after the last segment so every point is converted; anything added later would
      // stay in grid units.
      shapePath.transform(matrix);

      if (applyMode) {
        fillPaint.setXfermode(xfermode);
        strokePaint.setXfermode(xfermode);
      }

      // Outline mode strokes with outlineColor and outlineWidth only. Normal mode fills first,
      // then strokes with the transparent paint.
      if (outlineMode) {
        strokePaint.setColor(outlineColor);
        strokePaint.setStrokeWidth(outlineWidth);
        canvas.drawPath(shapePath, strokePaint);
      } else {
        canvas.drawPath(shapePath, fillPaint);  // fill
        canvas.drawPath(shapePath, strokePaint); // stroke
      }

      canvas.restore();

      // PaintHelper calls are evaluated as arguments, so each canvas save or restore they perform
      // runs before applyPaintOptions resets the paints. Their return values become the first
      // option code.
      applyPaintOptions(4, 3, 1, 2);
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
      applyPaintOptions(PaintHelper.restoreLayer(canvas, 4), 3, 1, 2, 0);
    canvas.restore();

    // Returns the shared paints to their reset state before the outermost save is restored.
    applyPaintOptions();
    canvas.restore();
  }

  @Override
  public final void drawOutline(final Canvas canvas, final float width, final float height, final float left, final float top) {
    // draw runs once with applyMode false, so outline strokes never get the xfermode, and the flag
    // is lowered after it returns.
    outlineMode = true;
    draw(canvas, width, height, left, top, false);
    outlineMode = false;
  }

  static {
    // Created once when the class loads and reused by every draw of every instance.
    matrix = new Matrix();
    fillPaint = new Paint();
    strokePaint = new Paint();
    shapePath = new Path();
  }
}
