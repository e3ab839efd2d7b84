/*
 * Draws a vector icon of five filled shapes, four rounded lobes and one long curved band, laid out
 * in a 477 by 477 unit design space and fitted to the target size. draw computes one uniform
 * scale, translates the canvas, then for each shape rebuilds the shared path, scales it through
 * the shared matrix and paints it with the shared fill and stroke paints. applyStrokeStyle is
 * called after every shape to reset fillPaint and reapply the stroke settings. drawOutline reuses
 * draw with outlineMode set, so only outlines are stroked.
 */
package app.icons2;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;

import graphics.PaintHelper;
import math.MathUtils;

public final class FlameIcon extends Icon {

	/**
	 * Holds only the uniform scale; each path is transformed by it after being built in design
	 * units. Shared by every instance and reset on each draw.
	 */
	public static final Matrix matrix = new Matrix();
	/**
	 * Smaller of the width and height ratios, set at the start of draw; applyStrokeStyle code 1
	 * reads it, so it must be set before that code is applied.
	 */
	public static float scale;
	/**
	 * Reset on every applyStrokeStyle call, which clears any xfermode or color set on it earlier.
	 */
	public static final Paint fillPaint = new Paint();
	/**
	 * Not reset in applyStrokeStyle, so values such as outline color and width stay until a later
	 * call overwrites them.
	 */
	public static final Paint strokePaint = new Paint();
	public static final Path path = new Path();

	// Style codes: 0 = miter join, 1 = miter limit, 2 = butt cap, 3 = transparent stroke color
	public static void applyStrokeStyle(Integer... styles) {
		// This reset is why the xfermode must be set again for every shape drawn after a call
		// here.
		fillPaint.reset();
		PaintHelper.preparePaints(strokePaint, fillPaint, true, true);
		fillPaint.setStyle(Paint.Style.FILL);
		strokePaint.setStyle(Paint.Style.STROKE);
		// Codes outside 0 to 3 are ignored, and each code sets a different property, so order and
		// duplicates change nothing; with no codes only the reset and the two styles apply. Code 1
		// with scale 0.5 gives a miter limit of 2.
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
		// Example: a 954 by 477 target gives ratios 2 and 1, so scale is 1 and the icon is drawn
		// 477 units square without distortion.
		float scaleX = width / 477F;
		float scaleY = height / 477F;
		scale = scaleX < scaleY ? scaleX : scaleY;

		applyStrokeStyle();
		canvas.save();
		// Each offset comes from MathUtils.centerOffset using the available size, the scaled
		// 477-unit extent, 2 and the caller's offset.
		canvas.translate(MathUtils.centerOffset(width, 477F * scale, 2F, offsetX), MathUtils.centerOffset(height, 477F * scale, 2F, offsetY));
		matrix.reset();
		matrix.setScale(scale, scale);
		canvas.save();
		// Same settings that codes 3, 2, 0 and 1 apply, so the stroke starts with an alpha-0
		// color.
		strokePaint.setColor(Color.argb(0, 0, 0, 0));
		strokePaint.setStrokeCap(Paint.Cap.BUTT);
		strokePaint.setStrokeJoin(Paint.Join.MITER);
		strokePaint.setStrokeMiter(4F * scale);
		// Leaves the canvas transform unchanged; scaling is done on the path through matrix, so
		// stroke widths such as outlineWidth are not multiplied by scale.
		canvas.scale(1F, 1F);
		canvas.save();
		{
			canvas.save();
			{
				canvas.save();
				{
					// First lobe: starts and ends at 238.42, 165.79, so the six curves form a
					// closed outline.
					path.reset();
					path.moveTo(238.42F, 165.79F);
					path.cubicTo(238.42F, 165.79F, 292.54F, 81.19F, 256.83F, 22.75F);
					path.cubicTo(243.15F, 0.36F, 213.9F, -6.71F, 191.5F, 6.98F);
					path.cubicTo(175.46F, 16.78F, 167.28F, 34.58F, 168.97F, 52.12F);
					path.cubicTo(154.14F, 42.61F, 134.57F, 41.76F, 118.52F, 51.56F);
					path.cubicTo(96.13F, 65.25F, 89.06F, 94.49F, 102.75F, 116.89F);
					path.cubicTo(138.45F, 175.33F, 238.42F, 165.79F, 238.42F, 165.79F);
					// Converts design units to pixels; must follow the last segment so every point
					// is scaled.
					path.transform(matrix);
					// Needed per shape because applyStrokeStyle resets fillPaint between shapes.
					if (xferMode) {
						fillPaint.setXfermode(xfermode);
						strokePaint.setXfermode(xfermode);
					}
					// Outline mode strokes only, in outlineColor and outlineWidth; otherwise fill
					// is drawn first and the alpha-0 stroke on top.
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
				// Restores the alpha-0 stroke color that outline mode may have replaced before the
				// next shape is drawn.
				applyStrokeStyle(3, 2, 0, 1);
				// This point equals the end of the last curve below, 260.8, 202.42, so the second
				// lobe closes where it begins.
				PaintHelper.saveAndMoveTo(canvas, path, 260.8F, 202.42F);
				{
					path.cubicTo(260.8F, 202.42F, 206.69F, 287.02F, 242.39F, 345.46F);
					path.cubicTo(256.07F, 367.86F, 285.32F, 374.92F, 307.72F, 361.24F);
					path.cubicTo(323.77F, 351.43F, 331.94F, 333.64F, 330.25F, 316.1F);
					path.cubicTo(345.09F, 325.61F, 364.65F, 326.45F, 380.7F, 316.65F);
					path.cubicTo(403.09F, 302.97F, 410.16F, 273.72F, 396.48F, 251.33F);
					path.cubicTo(360.77F, 192.88F, 260.8F, 202.42F, 260.8F, 202.42F);
					path.transform(matrix);
					if (xferMode) {
						fillPaint.setXfermode(xfermode);
						strokePaint.setXfermode(xfermode);
					}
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
				applyStrokeStyle(3, 2, 0, 1);
				// Third lobe starts at 426.74, 126, the same point its last curve returns to.
				PaintHelper.saveAndMoveTo(canvas, path, 426.74F, 126F);
				{
					path.cubicTo(416.94F, 109.95F, 399.14F, 101.78F, 381.6F, 103.47F);
					path.cubicTo(391.11F, 88.63F, 391.96F, 69.07F, 382.16F, 53.02F);
					path.cubicTo(368.47F, 30.62F, 339.23F, 23.56F, 316.83F, 37.24F);
					path.cubicTo(258.39F, 72.95F, 267.93F, 172.92F, 267.93F, 172.92F);
					path.cubicTo(267.93F, 172.92F, 352.53F, 227.03F, 410.97F, 191.33F);
					path.cubicTo(433.36F, 177.65F, 440.43F, 148.4F, 426.74F, 126F);
					path.transform(matrix);
					if (xferMode) {
						fillPaint.setXfermode(xfermode);
						strokePaint.setXfermode(xfermode);
					}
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
				applyStrokeStyle(3, 2, 0, 1);
				// Fourth lobe starts at 117.62, 264.75, matching the end of its last curve.
				PaintHelper.saveAndMoveTo(canvas, path, 117.62F, 264.75F);
				{
					path.cubicTo(108.11F, 279.58F, 107.26F, 299.15F, 117.07F, 315.19F);
					path.cubicTo(130.75F, 337.59F, 160F, 344.65F, 182.39F, 330.97F);
					path.cubicTo(240.84F, 295.27F, 231.3F, 195.3F, 231.3F, 195.3F);
					path.cubicTo(231.3F, 195.3F, 146.7F, 141.18F, 88.26F, 176.89F);
					path.cubicTo(65.86F, 190.57F, 58.8F, 219.82F, 72.48F, 242.21F);
					path.cubicTo(82.29F, 258.26F, 100.08F, 266.44F, 117.62F, 264.75F);
					path.transform(matrix);
					if (xferMode) {
						fillPaint.setXfermode(xfermode);
						strokePaint.setXfermode(xfermode);
					}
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
				applyStrokeStyle(3, 2, 0, 1);
				// Curved band: one edge runs down to about 44.24, 430.78, and the return edge
				// leads back up to this start point.
				PaintHelper.saveAndMoveTo(canvas, path, 216.7F, 316.86F);
				{
					path.cubicTo(216.05F, 318.31F, 215.38F, 319.94F, 214.56F, 321.67F);
					path.cubicTo(213.71F, 323.38F, 212.86F, 325.25F, 211.79F, 327.18F);
					path.cubicTo(209.76F, 331.07F, 207.22F, 335.32F, 204.19F, 339.74F);
					path.cubicTo(201.17F, 344.17F, 197.65F, 348.76F, 193.65F, 353.34F);
					path.cubicTo(189.65F, 357.92F, 185.17F, 362.49F, 180.29F, 366.93F);
					path.cubicTo(175.41F, 371.37F, 170.13F, 375.67F, 164.57F, 379.77F);
					path.cubicTo(159.01F, 383.85F, 153.16F, 387.72F, 147.17F, 391.35F);
					path.cubicTo(135.2F, 398.6F, 122.62F, 404.82F, 110.57F, 409.97F);
					path.cubicTo(98.52F, 415.12F, 86.98F, 419.21F, 77.03F, 422.33F);
					path.cubicTo(67.07F, 425.46F, 58.7F, 427.63F, 52.91F, 428.98F);
					path.cubicTo(50.02F, 429.66F, 47.78F, 430.13F, 46.3F, 430.42F);
					path.cubicTo(45.59F, 430.55F, 45.05F, 430.66F, 44.68F, 430.72F);
					path.cubicTo(44.49F, 430.76F, 44.43F, 430.76F, 44.38F, 430.76F);
					path.cubicTo(44.33F, 430.77F, 44.23F, 430.79F, 44.24F, 430.78F);
					// Straight segment joining the two curved edges; its end at y 477.96 lies just
					// past the 477-unit design height.
					path.lineTo(58.44F, 477.96F);
					path.cubicTo(58.44F, 477.96F, 58.73F, 477.85F, 59.28F, 477.63F);
					path.cubicTo(59.76F, 477.43F, 60.46F, 477.13F, 61.39F, 476.74F);
					path.cubicTo(63.16F, 475.97F, 65.67F, 474.85F, 68.79F, 473.38F);
					path.cubicTo(75.03F, 470.43F, 83.71F, 466.08F, 93.79F, 460.37F);
					path.cubicTo(103.87F, 454.67F, 115.36F, 447.61F, 127.13F, 439.29F);
					path.cubicTo(138.91F, 430.99F, 150.98F, 421.42F, 162.16F, 410.89F);
					path.cubicTo(167.75F, 405.63F, 173.13F, 400.15F, 178.14F, 394.51F);
					path.cubicTo(183.15F, 388.86F, 187.79F, 383.07F, 191.97F, 377.25F);
					path.cubicTo(196.15F, 371.43F, 199.85F, 365.58F, 203.02F, 359.87F);
					path.cubicTo(206.2F, 354.17F, 208.84F, 348.6F, 210.98F, 343.37F);
					path.cubicTo(213.13F, 338.14F, 214.79F, 333.25F, 216.01F, 328.87F);
					path.cubicTo(216.67F, 326.7F, 217.13F, 324.61F, 217.61F, 322.72F);
					path.cubicTo(218.06F, 320.81F, 218.39F, 319.04F, 218.72F, 317.47F);
					path.cubicTo(219.29F, 314.27F, 219.69F, 311.78F, 219.88F, 310.06F);
					path.cubicTo(220.09F, 308.35F, 220.21F, 307.44F, 220.21F, 307.44F);
					path.cubicTo(220.21F, 307.44F, 219.9F, 308.31F, 219.34F, 309.94F);
					path.cubicTo(218.81F, 311.56F, 217.89F, 313.91F, 216.7F, 316.86F);
					path.transform(matrix);
					if (xferMode) {
						fillPaint.setXfermode(xfermode);
						strokePaint.setXfermode(xfermode);
					}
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
				applyStrokeStyle(3, 2, 0, 1);

			}
			canvas.restore();
			applyStrokeStyle(3, 2, 0, 1);

		}
		canvas.restore();
		applyStrokeStyle(3, 2, 0, 1);

		// The value from PaintHelper.restoreAndReturn(canvas, 3) takes the first code's place, so
		// what it sets depends on that return value; codes 2, 0 and 1 apply regardless.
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
		// Leaves fillPaint freshly reset and both paint styles set before the final restore.
		applyStrokeStyle();
		canvas.restore();

	}

	@Override
	public final void drawOutline(Canvas canvas, float width, float height, float offsetX, float offsetY) {
		// draw is called with xferMode false, so no xfermode is set in outline mode; the flag is
		// cleared again afterwards.
		outlineMode = true;
		draw(canvas, width, height, offsetX, offsetY, false);
		outlineMode = false;
	}

}
