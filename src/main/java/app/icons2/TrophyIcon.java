/*
 * Draws a fixed vector shape, a single contour of cubic curves and lines, into a box sized from
 * the smaller of width/512 and height/512. Scale, matrix, paints and path are static and shared by
 * all instances, so draw resets each of them before use. It sets the scale, then the paints, then
 * the path, which the matrix scales before it is drawn on a canvas that is also scaled by 1.72.
 * drawOutline sets the inherited outline flag around a call to draw so that only the stroke is
 * painted.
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

import q4.PaintHelper;
import w0.LayoutUtils;

public final class TrophyIcon extends Icon {
	
	public static float scale;
	public static final Matrix matrix = new Matrix();
	public static final Paint fillPaint = new Paint();
	public static final Paint strokePaint = new Paint();
	public static final Path path = new Path();	
	// Resets both paints, then reapplies the default property selected by each flag.
	public static void setPaintOptions(Integer ... flags) {
		fillPaint.reset();
		PaintHelper.resetPaints(strokePaint, fillPaint, true, true);
		fillPaint.setStyle(Style.FILL);
		strokePaint.setStyle(Style.STROKE);
		// Each flag restores one default after the reset: 0 a black fill, 1 a miter join, 2 a
		// miter limit of four times scale, 3 a butt cap and 4 a transparent stroke. Unknown values
		// are ignored.
		for (int flag : flags) {
			switch (flag) {
				case 0: 
					fillPaint.setColor(Color.parseColor("#000000"));
					break;
				case 1:
					strokePaint.setStrokeJoin(Join.MITER);
					break;
				case 2:
					strokePaint.setStrokeMiter(4 * scale);
					break;
				case 3:
					strokePaint.setStrokeCap(Cap.BUTT);
					break;
				case 4:
					strokePaint.setColor(Color.argb(0, 0, 0, 0));
					break;
			}
		}
	}
	
	@Override
	public final void draw(Canvas canvas, float width, float height, float cX, float cY, boolean useXfermode) {
		float xScale = width / 512.0f;
		float yScale = height / 512.0f;		
		// Example: a 1024 by 512 area gives ratios 2.0 and 1.0, so scale is 1.0 and the shape is
		// laid out in a 512-unit square.
		scale = xScale < yScale ? xScale : yScale;		
		setPaintOptions();
		// This save and the two below pair with the three restores at the end of draw.
		canvas.save();
		canvas.translate(LayoutUtils.centerOffset(width, scale * 512.0f, 2.0f, cX), LayoutUtils.centerOffset(height, scale * 512.0f, 2.0f, cY));
		matrix.reset();
		matrix.setScale(scale, scale);
		canvas.save();
		strokePaint.setColor(Color.argb(0, 0, 0, 0));
		strokePaint.setStrokeCap(Cap.BUTT);
		strokePaint.setStrokeJoin(Join.MITER);
		strokePaint.setStrokeMiter(4 * scale);
		// This canvas scale multiplies the matrix scale. With scale 0.5, the point (147.54, 0.0)
		// becomes (73.77, 0.0) after the matrix and then about (126.88, 0.0) on the translated
		// canvas. Stroke widths, including the outline width, are also scaled by 1.72.
		canvas.scale(1.720f, 1.720f);
		canvas.save();
		fillPaint.setColor(Color.parseColor("#000000"));
		// The shared path is cleared so earlier contours do not pile up. The contour ends back on
		// its start point without an explicit close.
		path.reset();
		path.moveTo(275.43f, 100.78f);
		path.cubicTo(269.88f, 100.78f, 264.84f, 103.04f, 261.18f, 106.70f);
		path.lineTo(196.62f, 93.63f);
		path.lineTo(162.95f, 33.67f);
		path.cubicTo(165.97f, 30.10f, 167.81f, 25.48f, 167.81f, 20.44f);
		path.cubicTo(167.81f, 9.17f, 158.71f, 0.0f, 147.54f, 0.0f);
		path.cubicTo(136.36f, 0.0f, 127.27f, 9.17f, 127.27f, 20.44f);
		path.cubicTo(127.27f, 25.48f, 129.10f, 30.10f, 132.12f, 33.67f);
		path.lineTo(98.46f, 93.63f);
		path.lineTo(33.46f, 106.79f);
		path.cubicTo(30.12f, 104.34f, 26.02f, 102.87f, 21.57f, 102.87f);
		path.cubicTo(10.40f, 102.87f, 1.30f, 112.04f, 1.30f, 123.30f);
		path.cubicTo(1.30f, 134.57f, 10.40f, 143.74f, 21.57f, 143.74f);
		path.cubicTo(23.63f, 143.74f, 25.61f, 143.43f, 27.49f, 142.85f);
		path.lineTo(68.15f, 187.25f);
		path.lineTo(60.17f, 256.52f);
		path.cubicTo(50.86f, 258.36f, 43.81f, 266.64f, 43.81f, 276.56f);
		path.cubicTo(43.81f, 287.83f, 52.90f, 297.0f, 64.08f, 297.0f);
		path.cubicTo(75.25f, 297.0f, 84.34f, 287.83f, 84.34f, 276.56f);
		path.cubicTo(84.34f, 275.78f, 84.28f, 275.0f, 84.20f, 274.24f);
		path.lineTo(147.54f, 245.14f);
		path.lineTo(210.88f, 274.24f);
		path.cubicTo(210.80f, 275.01f, 210.74f, 275.78f, 210.74f, 276.56f);
		path.cubicTo(210.74f, 287.83f, 219.83f, 297.0f, 231.01f, 297.0f);
		path.cubicTo(242.19f, 297.0f, 251.28f, 287.83f, 251.28f, 276.56f);
		path.cubicTo(251.28f, 266.64f, 244.22f, 258.36f, 234.91f, 256.52f);
		path.lineTo(226.93f, 187.25f);
		path.lineTo(269.51f, 140.75f);
		path.cubicTo(271.39f, 141.33f, 273.37f, 141.65f, 275.43f, 141.65f);
		path.cubicTo(286.60f, 141.65f, 295.70f, 132.48f, 295.70f, 121.21f);
		path.cubicTo(295.69f, 109.94f, 286.60f, 100.78f, 275.43f, 100.78f);
		// Scaling happens once here, on the finished path, instead of at each coordinate.
		path.transform(matrix);
		if(useXfermode) {
			fillPaint.setXfermode(xfermode);
			strokePaint.setXfermode(xfermode);
		}
		// Outline mode draws only the stroke, with the inherited color and width. Otherwise the
		// fill is drawn first, then the stroke, which was set transparent above.
		if(outlineMode) {
			strokePaint.setColor(outlineColor);
			strokePaint.setStrokeWidth(outlineWidth);
			canvas.drawPath(path, strokePaint);
		}
		else{
			canvas.drawPath(path, fillPaint);
			canvas.drawPath(path, strokePaint);
		}
		canvas.restore();
		setPaintOptions(4, 3, 1, 2);
		// Each helper call is evaluated before setPaintOptions resets the paints, so its canvas
		// work comes first. Its return value is then used as the leading flag.
		setPaintOptions(PaintHelper.nextFillLayer("#000000", fillPaint, canvas, 4), 3, 1, 2, 0);
		setPaintOptions(PaintHelper.nextLayer(canvas, 4), 3, 1, 2, 0);
		setPaintOptions(PaintHelper.nextLayer(canvas, 4), 3, 1, 2, 0);
		setPaintOptions(PaintHelper.nextLayer(canvas, 4), 3, 1, 2, 0);
		setPaintOptions(PaintHelper.nextLayer(canvas, 4), 3, 1, 2, 0);
		setPaintOptions(PaintHelper.nextLayer(canvas, 4), 3, 1, 2, 0);
		setPaintOptions(PaintHelper.nextLayer(canvas, 4), 3, 1, 2, 0);
		setPaintOptions(PaintHelper.nextLayer(canvas, 4), 3, 1, 2, 0);
		setPaintOptions(PaintHelper.nextLayer(canvas, 4), 3, 1, 2, 0);
		setPaintOptions(PaintHelper.nextLayer(canvas, 4), 3, 1, 2, 0);
		setPaintOptions(PaintHelper.nextLayer(canvas, 4), 3, 1, 2, 0);
		setPaintOptions(PaintHelper.nextLayer(canvas, 4), 3, 1, 2, 0);
		setPaintOptions(PaintHelper.nextLayer(canvas, 4), 3, 1, 2, 0);
		setPaintOptions(PaintHelper.nextLayer(canvas, 4), 3, 1, 2, 0);
		setPaintOptions(PaintHelper.nextLayer(canvas, 4), 3, 1, 2, 0);
		setPaintOptions(PaintHelper.nextLayer(canvas, 4), 3, 1, 2, 0);
		canvas.restore();
		// This leaves the fill paint fully reset and drops any transfer mode set during this call.
		setPaintOptions();
		canvas.restore();
	}

	@Override
	public final void drawOutline(Canvas canvas, float width, float height, float cX, float cY) {
		// The flag is set before draw reads it and cleared afterwards, since it lives on the
		// instance. Outlines skip the transfer mode.
		outlineMode = true;
		draw(canvas, width, height, cX, cY, false);
		outlineMode = false;
	}
}
