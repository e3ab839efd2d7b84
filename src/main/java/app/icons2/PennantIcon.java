/*
 * Draws a shape from a 508 by 513 design box whose right and lower sides are a chain of curves.
 * draw fits a uniform scale and centres the box with bias offsets. It starts the path through
 * PaintHelper.beginPath, scales it by the static matrix, and fills and strokes it via PaintHelper.
 * The static paints, path, matrix and scale are shared by all instances.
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

public final class PennantIcon extends Icon {
	public static final Matrix matrix = new Matrix();
	public static final Paint fillPaint = new Paint();
	public static final Paint strokePaint = new Paint();
	public static final Path path = new Path();
	public static float scale;

	/**
	 * Modes apply in argument order; mode 3 changes only the stroke color, so the fill is
	 * unaffected.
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
		float scale_x = width / 508F;
		float scale_y = height / 513F;
		// Example: a 254 by 513 area gives ratios 0.5 and 1, so scale is 0.5 and the y offset is
		// (513 - 256.5) / 2 = 128.25 plus bias_y.
		scale = scale_x < scale_y ? scale_x : scale_y;
		applyPaintModes();
		canvas.save();
		canvas.translate((width - scale * 508F) / 2F + bias_x, (height - scale * 513F) / 2F + bias_y);
		matrix.reset();
		matrix.setScale(scale, scale);
		canvas.save();
		strokePaint.setColor(Color.TRANSPARENT);
		strokePaint.setStrokeCap(Cap.BUTT);
		strokePaint.setStrokeJoin(Join.MITER);
		strokePaint.setStrokeMiter(scale * 4F);
		PaintHelper.translateScale(canvas, 0F, scale * .33F, 1F, 1F);
		PaintHelper.beginPath(path, 0F, 0F, 508.90F, 0F);
		path.cubicTo(508.90F, 0F, 433.43F, 102.55F, 446.98F, 185.27F);
		path.cubicTo(403.92F, 175.60F, 384.57F, 306.21F, 322.17F, 332.81F);
		path.cubicTo(255.42F, 379.25F, 166.41F, 448.91F, 168.34F, 449.40F);
		path.cubicTo(128.77F, 443.95F, 31.44F, 475.03F, .97F, 513.25F);
		// The closing line returns to the top left corner of the design box.
		path.lineTo(0F, 0F);
		path.transform(matrix);
		if (multi) {
			fillPaint.setXfermode(xfermode);
			strokePaint.setXfermode(xfermode);
		}
		PaintHelper.fillAndStroke(canvas, path, fillPaint, path, strokePaint);
		applyPaintModes(3, 2, 0, 1);
		canvas.restore();
		applyPaintModes();
		canvas.restore();
	}
}
