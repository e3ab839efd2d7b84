/*
 * Draws a single shape from a square 512 by 512 design box, mixing curves with straight segments.
 * draw fits the square to the smaller side of the target and takes its centring offsets from
 * LayoutUtils.centerOffset. It applies PaintHelper.translateScale with an x argument of 0.13 times
 * scale, scales the path with the static matrix, and fills and strokes it through PaintHelper.
 * Paints, path, matrix and scale are static, so all instances share and overwrite them.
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
import layout.LayoutUtils;

public final class WedgeIcon extends Icon {
	public static final Matrix matrix = new Matrix();
	public static final Paint fillPaint = new Paint();
	public static final Paint strokePaint = new Paint();
	public static final Path path = new Path();
	public static float scale;
	
	/**
	 * Each call starts from freshly reset paints, so a mode set by an earlier call lasts only if
	 * it is listed again.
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
		float scale_y = height / 512F;
		// With a square box the scale is the smaller side over 512: width 300 and height 512 give
		// 300 / 512, about 0.586.
		scale = scale_x < scale_y ? scale_x : scale_y;
		applyPaintModes();
		canvas.save();
		canvas.translate(LayoutUtils.centerOffset(width, 512F * scale, 2F, bias_x), LayoutUtils.centerOffset(height, 512F * scale, 2F, bias_y));
		matrix.reset();
		matrix.setScale(scale, scale);
		canvas.save();
		strokePaint.setColor(Color.TRANSPARENT);
		strokePaint.setStrokeCap(Cap.BUTT);
		strokePaint.setStrokeJoin(Join.MITER);
		strokePaint.setStrokeMiter(scale * 4F);
		PaintHelper.translateScale(canvas, .13F * scale, 0F, 1F, 1F);
		path.reset();
		path.moveTo(512.33F, 448.70F);
		path.cubicTo(512.33F, 448.70F, 499.13F, 456.93F, 479.36F, 469.70F);
		path.cubicTo(448.92F, 486.73F, 387.33F, 516.39F, 338.16F, 512.17F);
		path.cubicTo(310.11F, 483.15F, 241.38F, 395.10F, 241.38F, 395.10F);
		path.lineTo(179.39F, 303.59F);
		path.lineTo(104.60F, 238.64F);
		path.lineTo(.30F, 176.65F);
		path.cubicTo(.30F, 176.65F, -2.33F, 149.75F, 8F, 112.36F);
		path.cubicTo(18.54F, 71.88F, 39.38F, 29.88F, 64.44F, 1.15F);
		// The straight top edge runs to the top right corner, and the final line drops back to the
		// first point, closing the contour.
		path.lineTo(511.51F, 0F);
		path.lineTo(512.33F, 448.70F);
		path.transform(matrix);
		if (multi) {
			fillPaint.setXfermode(xfermode);
			strokePaint.setXfermode(xfermode);
		}
		PaintHelper.fillAndStroke(canvas, path, fillPaint, path, strokePaint);
		// The paints are reset both before and after the inner canvas restore, so the fillPaint
		// xfermode from multi does not carry over to later draws.
		applyPaintModes(3, 2, 0, 1);
		canvas.restore();
		applyPaintModes();
		canvas.restore();
	}
}
