/*
 * Draws a circle from a 386 by 377 design box, either as fill plus a transparent stroke or, in
 * outline mode, as a stroke only. draw fits a uniform scale and nests canvas saves and
 * translations that move the circle's bounding corner to the origin. It then draws the
 * matrix-scaled path. drawOutline wraps draw by switching the inherited outlineMode flag on and
 * back off around the call. Paints, path, matrix and scale are static and shared by all instances.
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

public final class CircleBadgeIcon extends Icon {
	public static final Matrix matrix = new Matrix();
	public static final Paint fillPaint = new Paint();
	public static final Paint strokePaint = new Paint();
	public static final Path ringPath = new Path();
	public static float scale;

	/**
	 * Mode codes: 0 miter join, 1 miter limit of 4 times scale, 2 butt cap, 3 transparent stroke.
	 * fillPaint.reset() runs first and wipes its color and xfermode.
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
		float scale_x = width / 386F;
		float scale_y = height / 377F;
		scale = scale_x < scale_y ? scale_x : scale_y;
		applyPaintModes();
		canvas.save();
		canvas.translate((width - scale * 386F) / 2F + bias_x, PaintHelper.centerOffset(scale, 377F, height, 2F, bias_y));
		matrix.reset();
		matrix.setScale(scale, scale);
		canvas.save();
		strokePaint.setColor(Color.TRANSPARENT);
		strokePaint.setStrokeCap(Cap.BUTT);
		strokePaint.setStrokeJoin(Join.MITER);
		strokePaint.setStrokeMiter(scale * 4F);
		canvas.save();
		// The helper call is evaluated before applyPaintModes starts, so its return value becomes
		// the first mode, and its effect on fillPaint comes before the reset.
		applyPaintModes(PaintHelper.setFillColor("#FFFFFF", fillPaint, canvas, 3), 2, 0, 1);
		applyPaintModes(PaintHelper.saveCanvas(canvas, 3), 2, 0, 1);
		canvas.save();
		canvas.translate(scale * -197.14F, scale * -338.08F);
		canvas.save();
		fillPaint.setColor(Color.argb(0xFF, 0x00, 0x00, 0x00));
		// Together with the earlier shift, the net offset is -165.71, -335.22 design units times
		// scale. These are the left and top edges of the circle's bounding box, so the circle
		// starts at the translated origin.
		canvas.translate(scale * 31.43F, scale * 2.86F);
		ringPath.reset();
		ringPath.moveTo(542.86F, 523.79F);
		ringPath.cubicTo(542.86F, 627.94F, 458.43F, 712.36F, 354.29F, 712.36F);
		ringPath.cubicTo(250.14F, 712.36F, 165.71F, 627.94F, 165.71F, 523.79F);
		ringPath.cubicTo(165.71F, 419.65F, 250.14F, 335.22F, 354.29F, 335.22F);
		ringPath.cubicTo(458.43F, 335.22F, 542.86F, 419.65F, 542.86F, 523.79F);
		ringPath.transform(matrix);
		if (multi) {
			fillPaint.setXfermode(xfermode);
			strokePaint.setXfermode(xfermode);
		}
		// Outline mode draws only the stroke, using the outline color and width, and skips the
		// fill.
		if (outlineMode) {
			strokePaint.setColor(outlineColor);
			strokePaint.setStrokeWidth(outlineWidth);
			canvas.drawPath(ringPath, strokePaint);
		} else {
			canvas.drawPath(ringPath, fillPaint);
			canvas.drawPath(ringPath, strokePaint);
		}
		canvas.restore();
		applyPaintModes(3, 2, 0, 1);
		fillPaint.setColor(Color.argb(0xFF, 0x00, 0x00, 0x00));
		canvas.restore();
		applyPaintModes(3, 2, 0, 1);
		fillPaint.setColor(Color.argb(0xFF, 0x00, 0x00, 0x00));
		canvas.restore();
		applyPaintModes();
		canvas.restore();
	}

	/**
	 * Passes false for multi, so no xfermode is set on the paints during the outline pass.
	 */
	@Override
	public final void drawOutline(Canvas canvas, float width, float height, float bias_x, float bias_y) {
		outlineMode = true;
		draw(canvas, width, height, bias_x, bias_y, false);
		outlineMode = false;
	}
}
