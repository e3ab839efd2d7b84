/*
 * Draws one closed curved shape laid out in a 512 by 506 design box, scaled uniformly to fit the
 * target size and offset by the bias values. draw stores a fit factor in the static scale field
 * and resets the static paints through applyPaintModes. It then scales the path with the static
 * matrix and hands it to PaintHelper.fillAndStroke. Every field is static, so all instances share
 * one set of paints, path, matrix and scale, and each draw overwrites them.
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

public final class BlobIcon extends Icon {
	public static final Matrix matrix = new Matrix();
	public static final Paint fillPaint = new Paint();
	public static final Paint strokePaint = new Paint();
	public static final Path path = new Path();
	public static float scale;

	/**
	 * Resets both paints to fill and stroke style, then applies each mode in turn: 0 sets a miter
	 * join, 1 a miter limit of 4 times scale, 2 a butt cap and 3 a transparent stroke; any other
	 * value does nothing.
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
		float scale_x = width / 512F;
		float scale_y = height / 506F;
		// The smaller ratio keeps the whole shape visible: width 1024 and height 506 give ratios 2
		// and 1, so scale is 1.
		scale = scale_x < scale_y ? scale_x : scale_y;
		applyPaintModes();
		canvas.save();
		canvas.translate(PaintHelper.centerOffset(scale, 512F, width, 2F, bias_x), (height - scale * 506F) / 2F + bias_y);
		matrix.reset();
		matrix.setScale(scale, scale);
		canvas.save();
		strokePaint.setColor(Color.TRANSPARENT);
		strokePaint.setStrokeCap(Cap.BUTT);
		strokePaint.setStrokeJoin(Join.MITER);
		strokePaint.setStrokeMiter(scale * 4F);
		canvas.scale(1F, 1F);
		canvas.save();
		fillPaint.setColor(Color.parseColor("#020202"));
		path.reset();
		path.moveTo(55.04F, 51.18F);
		path.cubicTo(55.04F, 51.18F, 98.47F, -8.21F, 140.1F, 1.48F);
		path.cubicTo(172.63F, 12.08F, 180.98F, 60.28F, 183.07F, 63.71F);
		path.cubicTo(195.46F, 87.59F, 232.91F, 99.97F, 272.16F, 105.79F);
		path.cubicTo(311.11F, 110.27F, 510.31F, 101.76F, 513F, 101.76F);
		path.cubicTo(513F, 104F, 513F, 506F, 513F, 506F);
		path.lineTo(5.35F, 506F);
		path.cubicTo(5.35F, 506F, -3.6F, 275.01F, 2.67F, 247.25F);
		path.cubicTo(5.80F, 230.69F, 17.44F, 170.25F, 72.95F, 163.99F);
		path.cubicTo(132.49F, 152.35F, 78.32F, 54.76F, 55.04F, 51.18F);
		// Scaling the path itself rather than the canvas keeps stroke widths in pixels instead of
		// design units.
		path.transform(matrix);
		if (multi) {
			fillPaint.setXfermode(xfermode);
			strokePaint.setXfermode(xfermode);
		}
		PaintHelper.fillAndStroke(canvas, path, fillPaint, path, strokePaint);
		// The fillPaint.reset() inside applyPaintModes clears the xfermode that multi put on
		// fillPaint.
		applyPaintModes(3, 2, 0, 1);
		fillPaint.setColor(Color.parseColor("#020202"));
		canvas.restore();
		applyPaintModes();
		canvas.restore();
	}
}
