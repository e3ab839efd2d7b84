/*
 * Draws a single shape from a 497 by 512 design box, with curves along the top and right and
 * straight edges along the bottom and left. draw fits a uniform scale, centres the box with bias
 * offsets and scales the path by the static matrix. It then fills and strokes the path through
 * PaintHelper, with the stroke paint set transparent first. Paints, path, matrix and scale are
 * static and shared by every instance.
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

public final class FlagIcon extends Icon {
	public static final Matrix matrix = new Matrix();
	public static final Paint fillPaint = new Paint();
	public static final Paint strokePaint = new Paint();
	public static final Path path = new Path();
	public static float scale;

	/**
	 * A null element in modes throws NullPointerException when it is unboxed to int.
	 */
	public static void applyPaintModes(final Integer... modes) {
		fillPaint.reset();
		PaintHelper.resetPaints(strokePaint, fillPaint, true, true);
		fillPaint.setStyle(Style.FILL);
		strokePaint.setStyle(Style.STROKE);
		for (int mode : modes) switch (mode) {
			case 1:
				strokePaint.setStrokeMiter(4F * scale);
				break;
			case 2:
				strokePaint.setStrokeCap(Cap.BUTT);
				break;
			case 3:
				strokePaint.setColor(Color.TRANSPARENT);
				break;
			case 0:
				strokePaint.setStrokeJoin(Join.MITER);
		}
	}

	@Override
	public final void draw(final Canvas canvas, final float width, final float height, final float bias_x, final float bias_y, final boolean multi) {
		float scale_x = width / 497F;
		float scale_y = height / 512F;
		// Example: width 497 and height 256 give ratios 1 and 0.5, so scale is 0.5 and the drawn
		// box is 248.5 by 256.
		scale = scale_x < scale_y ? scale_x : scale_y;
		applyPaintModes();
		canvas.save();
		canvas.translate((width - scale * 497F) / 2F + bias_x, (height - scale * 512F) / 2F + bias_y);
		matrix.reset();
		matrix.setScale(scale, scale);
		canvas.save();
		strokePaint.setColor(Color.TRANSPARENT);
		strokePaint.setStrokeCap(Cap.BUTT);
		strokePaint.setStrokeJoin(Join.MITER);
		strokePaint.setStrokeMiter(scale * 4F);
		PaintHelper.translateScale(canvas, 0F, scale * .34F, 1F, 1F);
		path.reset();
		path.moveTo(0F, 48.71F);
		path.cubicTo(0F, 48.71F, 232.1F, -40.45F, 307.11F, 22.85F);
		path.cubicTo(317.91F, 34.45F, 327.48F, 47.09F, 327.26F, 71.73F);
		path.cubicTo(327.59F, 78.92F, 331.34F, 88.42F, 336.14F, 93.5F);
		path.cubicTo(356.91F, 114.84F, 391.78F, 106.16F, 407.99F, 99.67F);
		path.cubicTo(426.04F, 92.01F, 442.01F, 80.63F, 453.09F, 63.06F);
		path.cubicTo(470.62F, 64.23F, 515.77F, 134.32F, 489.84F, 164.53F);
		path.cubicTo(473.77F, 181.48F, 462.58F, 167.48F, 434.13F, 190.32F);
		path.cubicTo(415.16F, 208.31F, 404.66F, 232.17F, 399.92F, 269.47F);
		path.cubicTo(399.80F, 299.08F, 398.47F, 323.1F, 399.65F, 366.42F);
		path.cubicTo(401.46F, 414.77F, 403.78F, 512.16F, 403.78F, 512.16F);
		// These two straight lines form the bottom edge and then the left edge back up to the
		// start point.
		path.lineTo(0F, 512.16F);
		path.lineTo(0F, 48.71F);
		path.transform(matrix);
		if (multi) {
			fillPaint.setXfermode(xfermode);
			strokePaint.setXfermode(xfermode);
		}
		PaintHelper.fillAndStroke(canvas, path, fillPaint, path, strokePaint);
		applyPaintModes(3, 2, 0, 1);
		canvas.restore();
		// A second reset after the canvas restore leaves the shared paints in their default fill
		// and stroke state for the next draw.
		applyPaintModes();
		canvas.restore();
	}
}
