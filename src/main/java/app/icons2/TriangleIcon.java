/*
 * Draws an icon built from eight straight-edged triangles in one path, laid out in a 417 by 417
 * unit design space and fitted to the target size. draw computes a uniform scale, translates the
 * canvas, builds the whole path in design units, scales it through the shared matrix and paints it
 * once with the shared fill and stroke paints. applyStrokeStyle resets fillPaint and reapplies
 * stroke settings between steps. drawOutline reruns draw with outlineMode set so only the outline
 * is stroked.
 */
package app.icons2;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;

import graphics.PaintHelper;
import math.MathUtils;

public final class TriangleIcon extends Icon {

	/**
	 * matrix, scale, the paints and path are static, so every instance shares them; draw resets
	 * matrix and scale on each call.
	 */
	public static final Matrix matrix = new Matrix();
	public static float scale;
	public static final Paint fillPaint = new Paint();
	public static final Paint strokePaint = new Paint();
	public static final Path path = new Path();

	// Style codes: 0 = miter join, 1 = miter limit, 2 = butt cap, 3 = transparent stroke color
	public static void applyStrokeStyle(Integer... styles) {
		fillPaint.reset();
		PaintHelper.preparePaints(strokePaint, fillPaint, true, true);
		fillPaint.setStyle(Paint.Style.FILL);
		strokePaint.setStyle(Paint.Style.STROKE);
		// Unknown codes are ignored and each code sets a separate property, so order does not
		// matter; code 1 with scale 2 gives a miter limit of 8.
		for (int style : styles) {
			switch (style) {
				case 1:
					strokePaint.setStrokeMiter(4F * scale);
					break;
				case 3:
					strokePaint.setColor(Color.argb(0, 0, 0, 0));
					break;
				case 2:
					strokePaint.setStrokeCap(Paint.Cap.BUTT);
					break;
				case 0:
					strokePaint.setStrokeJoin(Paint.Join.MITER);
			}
		}
	}

	@Override
	public final void draw(Canvas canvas, float width, float height, float offsetX, float offsetY, boolean xferMode) {
		// Example: a 834 by 417 target gives ratios 2 and 1, so scale is 1.
		float scaleX = width / 417F;
		float scaleY = height / 417F;
		scale = scaleX < scaleY ? scaleX : scaleY;

		applyStrokeStyle();
		canvas.save();
		// Offsets come from MathUtils.centerOffset with the available size, the scaled 417-unit
		// extent, 2 and the caller's offset.
		canvas.translate(MathUtils.centerOffset(width, 417F * scale, 2F, offsetX), MathUtils.centerOffset(height, 417F * scale, 2F, offsetY));
		matrix.reset();
		matrix.setScale(scale, scale);
		canvas.save();
		strokePaint.setColor(Color.argb(0, 0, 0, 0));
		strokePaint.setStrokeCap(Paint.Cap.BUTT);
		strokePaint.setStrokeJoin(Paint.Join.MITER);
		strokePaint.setStrokeMiter(4F * scale);
		// No-op transform; scaling happens on the path, so stroke widths stay in canvas units.
		canvas.scale(1F, 1F);
		canvas.save();
		{
			canvas.save();
			{
				// Upper row: triangles between y 39.55 and about 128, each starting with a moveTo
				// and ending at its first point.
				PaintHelper.startWithLine(path, 333.23F, 39.55F, 278.31F, 122.56F);
				path.lineTo(221.55F, 39.55F);
				path.lineTo(333.23F, 39.55F);
				// Lower row: triangles from the y 141.54 line down to about y 377, below a gap to
				// the upper row.
				path.moveTo(269.59F, 141.54F);
				path.lineTo(147.76F, 141.54F);
				path.lineTo(208.67F, 373.21F);
				path.lineTo(269.59F, 141.54F);
				path.moveTo(151.82F, 127.94F);
				path.lineTo(265.51F, 127.94F);
				path.lineTo(208.66F, 44.79F);
				path.lineTo(151.82F, 127.94F);
				path.moveTo(139.03F, 122.56F);
				path.lineTo(195.79F, 39.55F);
				path.lineTo(84.12F, 39.55F);
				path.lineTo(139.03F, 122.56F);
				path.moveTo(195.76F, 377.58F);
				path.lineTo(133.7F, 141.54F);
				path.lineTo(0F, 141.54F);
				path.lineTo(195.76F, 377.58F);
				path.moveTo(0.19F, 127.94F);
				path.lineTo(126.29F, 127.94F);
				path.lineTo(71.36F, 44.91F);
				path.lineTo(0.19F, 127.94F);
				path.moveTo(345.89F, 45.06F);
				path.lineTo(291.05F, 127.95F);
				path.lineTo(416.94F, 127.95F);
				path.lineTo(345.89F, 45.06F);
				path.moveTo(283.64F, 141.54F);
				path.lineTo(221.58F, 377.56F);
				path.lineTo(417.13F, 141.55F);
				path.lineTo(283.64F, 141.55F);
				// Applied once after all eight subpaths so every point is scaled together.
				path.transform(matrix);
				if (xferMode) {
					fillPaint.setXfermode(xfermode);
					strokePaint.setXfermode(xfermode);
				}
				// Outline mode strokes only; otherwise fill is drawn, then the stroke in the
				// alpha-0 color set earlier.
				if (outlineMode) {
					strokePaint.setColor(outlineColor);
					strokePaint.setStrokeWidth(outlineWidth);
					canvas.drawPath(path, strokePaint);
				}
				else {
					canvas.drawPath(path, fillPaint);
					canvas.drawPath(path, strokePaint);
				}
			}
			canvas.restore();
			// Resets fillPaint and restores the alpha-0 stroke color that outline mode may have
			// set.
			applyStrokeStyle(3, 2, 0, 1);

		}
		canvas.restore();
		applyStrokeStyle(3, 2, 0, 1);

		// What the first code sets depends on the value PaintHelper.restoreAndReturn returns;
		// codes 2, 0 and 1 always apply.
		applyStrokeStyle(PaintHelper.restoreAndReturn(canvas, 3), 2, 0, 1);
		applyStrokeStyle(PaintHelper.restoreAndReturn(canvas, 3), 2, 0, 1);
		applyStrokeStyle(PaintHelper.restoreAndReturn(canvas, 3), 2, 0, 1);
		applyStrokeStyle(PaintHelper.restoreAndReturn(canvas, 3), 2, 0, 1);
		applyStrokeStyle(PaintHelper.restoreAndReturn(canvas, 3), 2, 0, 1);
		applyStrokeStyle(PaintHelper.restoreAndReturn(canvas, 3), 2, 0, 1);
		applyStrokeStyle(PaintHelper.restoreAndReturn(canvas, 3), 2, 0, 1);
		applyStrokeStyle(PaintHelper.restoreAndReturn(canvas, 3), 2, 0, 1);
		applyStrokeStyle(PaintHelper.restoreAndReturn(canvas, 3), 2, 0, 1);
		applyStrokeStyle(PaintHelper.restoreAndReturn(canvas, 3), 2, 0, 1);
		applyStrokeStyle(PaintHelper.restoreAndReturn(canvas, 3), 2, 0, 1);
		applyStrokeStyle(PaintHelper.restoreAndReturn(canvas, 3), 2, 0, 1);
		applyStrokeStyle(PaintHelper.restoreAndReturn(canvas, 3), 2, 0, 1);
		applyStrokeStyle(PaintHelper.restoreAndReturn(canvas, 3), 2, 0, 1);
		applyStrokeStyle(PaintHelper.restoreAndReturn(canvas, 3), 2, 0, 1);
		canvas.restore();
		applyStrokeStyle();
		canvas.restore();

	}

	@Override
	public final void drawOutline(Canvas canvas, float width, float height, float offsetX, float offsetY) {
		// xferMode is passed as false, so no xfermode is applied while outlining.
		outlineMode = true;
		draw(canvas, width, height, offsetX, offsetY, false);
		outlineMode = false;
	}

}
