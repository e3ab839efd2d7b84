/*
 * Draws one closed curved shape, authored in a 512 by 487 unit box with a #030303 fill, at the
 * largest uniform size that fits the given width and height. draw sets the scale, resets the
 * shared static paints through configurePaints, builds the path in unit coordinates, scales it by
 * matrix and hands the path and both paints to PaintHelper.drawFillAndStroke.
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

public final class LeafIcon3 extends Icon {
	public final static Matrix matrix = new Matrix();
	public final static Paint fillPaint = new Paint();
	public final static Paint strokePaint = new Paint();
	public final static Path path = new Path();
	public static float scale;

	/**
	 * Codes here differ from the sibling icons: 0 miter join, 1 miter limit of 4 times scale, 2
	 * butt cap, 3 transparent stroke, and no code sets the fill colour.
	 */
	public static void configurePaints(Integer... types) {
		fillPaint.reset();
		PaintHelper.preparePaints(strokePaint, fillPaint, true, true);
		fillPaint.setStyle(Style.FILL);
		strokePaint.setStyle(Style.STROKE);
		for (Integer type : types) {
			switch (type) {
			case 0: //join
				strokePaint.setStrokeJoin(Join.MITER);
				break;
			case 1: //miter
				strokePaint.setStrokeMiter(4f * scale);
				break;
			case 2: //cap
				strokePaint.setStrokeCap(Cap.BUTT);
				break;
			case 3: //empty
				strokePaint.setColor(Color.argb(0, 0, 0, 0));
				break;
			}
		}
	}

	@Override
	public final void draw(Canvas canvas, float width, float height, float dx, float dy, boolean useXferMode) {
		float w = 512f;
		float h = 487f;
		float scaleX = width / w;
		float scaleY = height / h;
		// For a 1024 by 487 area, scaleX 2 and scaleY 1 give scale 1, so the shape is drawn at its
		// 512 by 487 unit size.
		scale = (scaleX < scaleY) ? scaleX : scaleY;
		configurePaints();
		canvas.save();
		float transX = PaintHelper.scaledCenterOffset(scale, w, width, 2f, dx);
		float transY = PaintHelper.scaledCenterOffset(scale, h, height, 2f, dy);
		canvas.translate(transX, transY);
		{ //mx0
			matrix.reset();
			matrix.setScale(scale, scale);
		}
		canvas.save();
		// These are local aliases of the shared static paints, so every change below persists in
		// them.
		Paint fill = fillPaint;
		Paint stroke = strokePaint;
		if (useXferMode) {
			fill.setXfermode(xfermode);
			stroke.setXfermode(xfermode);
		}
		stroke.setColor(Color.argb(0, 0, 0, 0));
		stroke.setStrokeCap(Cap.BUTT);
		stroke.setStrokeJoin(Join.MITER);
		stroke.setStrokeMiter(4f * scale);
		PaintHelper.translateAndScale(canvas, 0f, 0.19f * scale, 1f, 1f);
		fill.setColor(Color.parseColor("#030303"));
		path.reset();
		path.moveTo(417.68f, 16.27f);
		path.cubicTo(368.92f, -1.32f, 309.6f, 16.0f, 266.85f, 89.28f);
		path.cubicTo(244.57f, 21.31f, 180.9f, -17.31f, 107.53f, 8.63f);
		path.cubicTo(56.81f, 26.09f, 32.75f, 47.89f, 7.36f, 104.92f);
		path.cubicTo(-19.62f, 174.5f, 36.35f, 242.91f, 96.86f, 313.95f);
		path.cubicTo(159.1f, 374.84f, 245.35f, 444.43f, 258.34f, 485.93f);
		path.cubicTo(264.86f, 452.11f, 313.98f, 409.83f, 367.87f, 359.52f);
		path.cubicTo(423.52f, 311.6f, 487.02f, 264.52f, 500.72f, 215.06f);
		path.cubicTo(534.37f, 119.91f, 491.8f, 38.07f, 417.68f, 16.27f);
		path.transform(matrix);
		PaintHelper.drawFillAndStroke(canvas, path, fill, path, stroke);
		configurePaints(3, 2, 0, 1);
		// configurePaints has just reset fillPaint and has no fill code here, so the colour is set
		// again by hand.
		fill.setColor(Color.parseColor("#030303"));
		canvas.restore();
		configurePaints();
		canvas.restore();
	}

}
