/*
 * Draws a single curved shape from a 503 by 512 design box, centred in the target area with bias
 * offsets. draw computes the fit scale, resets the shared static paints and nudges the canvas
 * through PaintHelper.translateScale. It then scales the path with the static matrix and passes it
 * to PaintHelper.fillAndStroke, before restoring the canvas and resetting the paints. The static
 * fields are shared by every instance and rewritten on each draw.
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

public final class DropletIcon extends Icon {
	public static final Matrix matrix = new Matrix();
	public static final Paint fillPaint = new Paint();
	public static final Paint strokePaint = new Paint();
	public static final Path path = new Path();
	public static float scale;

	/**
	 * Mode 1 reads the static scale, so before the first draw it yields a miter limit of 0.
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
		float scale_x = width / 503F;
		float scale_y = height / 512F;
		scale = scale_x < scale_y ? scale_x : scale_y;
		applyPaintModes();
		canvas.save();
		// Both axes centre the scaled box: width 1006 and height 512 give scale 1 and an x offset
		// of (1006 - 503) / 2 = 251.5 plus bias_x.
		canvas.translate((width - scale * 503F) / 2F + bias_x, (height - scale * 512F) / 2F + bias_y);
		matrix.reset();
		matrix.setScale(scale, scale);
		canvas.save();
		strokePaint.setColor(Color.TRANSPARENT);
		strokePaint.setStrokeCap(Cap.BUTT);
		strokePaint.setStrokeJoin(Join.MITER);
		strokePaint.setStrokeMiter(scale * 4F);
		PaintHelper.translateScale(canvas, 0F, scale * .13F, 1F, 1F);
		path.reset();
		path.moveTo(51.30F, 455.93F);
		path.cubicTo(51.30F, 455.93F, -31.91F, 393.42F, 14.33F, 350.49F);
		path.cubicTo(33.18F, 337.53F, 50.60F, 333.5F, 57.57F, 331.38F);
		path.cubicTo(109.17F, 307.93F, 88.85F, 243.43F, 88.56F, 202.05F);
		path.cubicTo(87.60F, 162.65F, 62.64F, 17.67F, 50.27F, 0F);
		path.cubicTo(50.86F, 0F, 503.25F, 0F, 503.25F, 0F);
		path.lineTo(503.25F, 506F);
		path.cubicTo(503.25F, 506F, 329.18F, 516.01F, 262.91F, 510.12F);
		path.cubicTo(235.23F, 502.47F, 183.83F, 498.34F, 172.79F, 457.69F);
		path.cubicTo(154.23F, 388.33F, 111.23F, 404.68F, 92.68F, 417.05F);
		// The last curve ends on the start point, so the contour comes back to where it began
		// without a close call.
		path.cubicTo(69.85F, 431.19F, 51.30F, 455.93F, 51.30F, 455.93F);		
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
