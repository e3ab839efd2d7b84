/*
 * Draws a fixed vector shape made of two closed cubic-curve contours, fitted into a square box
 * whose side is 512 units times the smaller of width/512 and height/512. The static scale, matrix,
 * paints and path are shared by every instance, so draw rebuilds them in order on each call: first
 * the scale, then the paints, then the path, which is mapped through the matrix before drawing.
 * drawOutline reuses draw to stroke the shape with the inherited outline color and width instead
 * of filling it.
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

public final class AppleIcon extends Icon {
	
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
		// Flag 0 sets a black fill, 1 a miter join, 2 a miter limit of four times the current
		// scale, 3 a butt cap and 4 a transparent stroke. Other values are ignored, and calling
		// with no flags leaves just the reset paints with their styles.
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
		// Example: width 300 and height 600 give ratios 0.586 and 1.172. Scale is then 0.586, so
		// the box is 300 by 300 and the shape keeps its proportions.
		scale = xScale < yScale ? xScale : yScale;
		setPaintOptions();
		canvas.save();
		canvas.translate(LayoutUtils.centerOffset(width, scale * 512.0f, 2.0f, cX), LayoutUtils.centerOffset(height, scale * 512.0f, 2.0f, cY));
		matrix.reset();
		PaintHelper.applyScale(scale, 5.69f, matrix, canvas);
		strokePaint.setColor(Color.argb(0, 0, 0, 0));
		strokePaint.setStrokeCap(Cap.BUTT);
		strokePaint.setStrokeJoin(Join.MITER);
		strokePaint.setStrokeMiter(4 * scale);
		canvas.save();
		canvas.save();
		fillPaint.setColor(Color.parseColor("#000000"));
		// Clearing the shared path keeps contours from earlier calls from piling up.
		path.reset();
		path.moveTo(49.65f, 6.82f);
		path.cubicTo(52.88f, 3.02f, 58.34f, 0.19f, 62.85f, 0.0f);
		path.cubicTo(63.42f, 5.28f, 61.31f, 10.56f, 58.18f, 14.37f);
		path.cubicTo(55.05f, 18.18f, 49.92f, 21.14f, 44.89f, 20.74f);
		path.cubicTo(44.2f, 15.58f, 46.74f, 10.19f, 49.65f, 6.82f);
		path.moveTo(75.29f, 78.83f);
		path.cubicTo(71.55f, 84.31f, 67.68f, 89.77f, 61.57f, 89.88f);
		path.cubicTo(55.56f, 89.99f, 53.63f, 86.31f, 46.77f, 86.31f);
		path.cubicTo(39.91f, 86.31f, 37.76f, 89.77f, 32.08f, 90.0f);
		path.cubicTo(26.19f, 90.22f, 21.7f, 84.07f, 17.93f, 78.61f);
		path.cubicTo(10.23f, 67.44f, 4.35f, 47.03f, 12.25f, 33.26f);
		path.cubicTo(16.17f, 26.42f, 23.19f, 22.09f, 30.79f, 21.98f);
		path.cubicTo(36.58f, 21.87f, 42.05f, 25.89f, 45.59f, 25.89f);
		path.cubicTo(49.13f, 25.89f, 55.78f, 21.06f, 62.76f, 21.77f);
		path.cubicTo(65.68f, 21.89f, 73.88f, 22.95f, 79.15f, 30.68f);
		path.cubicTo(78.73f, 30.96f, 69.36f, 36.43f, 69.47f, 47.82f);
		path.cubicTo(69.58f, 61.44f, 81.36f, 65.96f, 81.5f, 66.02f);
		path.cubicTo(81.39f, 66.34f, 79.62f, 72.48f, 75.29f, 78.83f);
		path.transform(matrix);
		if(useXfermode) {
			fillPaint.setXfermode(xfermode);
			strokePaint.setXfermode(xfermode);
		}
		// Outline mode draws only the stroke, with the inherited outline color and width.
		// Otherwise the fill is drawn first, then the stroke, which was made transparent above.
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
		// In each call below the helper runs first, because Java evaluates arguments before the
		// method body. Its work on the canvas therefore happens before the paint reset, and its
		// result becomes the leading flag.
		setPaintOptions(4, 3, 1, 2);
		setPaintOptions(PaintHelper.openFillLayer("#000000", fillPaint, canvas, 4), 3, 1, 2);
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
		setPaintOptions();
		canvas.restore();
	}

	@Override
	public final void drawOutline(Canvas canvas, float width, float height, float cX, float cY) {
		// The flag is set before draw reads it and cleared afterwards, because it persists on the
		// instance. Outlines are drawn without the transfer mode.
		outlineMode = true;
		draw(canvas, width, height, cX, cY, false);
		outlineMode = false;
	}
}
