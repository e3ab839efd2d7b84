/*
 * Draws one closed filled shape, authored in a 512 by 512 unit box, onto a Canvas at the largest
 * uniform size that fits the given width and height. draw works out the scale, resets the shared
 * paints through configurePaints, builds the path in unit coordinates, maps it to pixels with
 * matrix and paints it. drawOutline runs draw again with the inherited outlineMode flag raised.
 * The matrix, paints, path and scale are static, so all instances share them and each draw
 * overwrites what the last one left.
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

public final class BranchIcon extends Icon {
	public final static Matrix matrix = new Matrix();
	public final static Paint fillPaint = new Paint();
	public final static Paint strokePaint = new Paint();
	public final static Path path = new Path();
	/**
	 * Set by draw before it first calls configurePaints, since code 2 there reads it for the miter
	 * limit.
	 */
	public static float scale;

	/**
	 * Resets fillPaint, restyles both paints, then applies each code in turn: 0 black fill, 1
	 * miter join, 2 miter limit of 4 times scale, 3 butt cap, 4 fully transparent stroke. Other
	 * values match no case and do nothing, and a null element throws NullPointerException when it
	 * is unboxed.
	 */
	public static void configurePaints(Integer... types) {
		fillPaint.reset();
		PaintHelper.preparePaints(strokePaint, fillPaint, true, true);
		fillPaint.setStyle(Style.FILL);
		strokePaint.setStyle(Style.STROKE);
		for (Integer type : types) {
			switch (type) {
			case 0: //fill
				fillPaint.setColor(Color.parseColor("#000000"));
				break;
			case 1: //join
				strokePaint.setStrokeJoin(Join.MITER);
				break;
			case 2: //miter
				strokePaint.setStrokeMiter(4f * scale);
				break;
			case 3: //cap
				strokePaint.setStrokeCap(Cap.BUTT);
				break;
			case 4: //empty
				strokePaint.setColor(Color.argb(0, 0, 0, 0));
				break;
			}
		}
	}

	@Override
	public final void draw(Canvas canvas, float width, float height, float dx, float dy, boolean useXferMode) {
		float scaleX = width / 512f;
		float scaleY = height / 512f;
		// The smaller factor keeps the whole box inside the area: for 256 by 1024, scaleX 0.5 and
		// scaleY 2 give scale 0.5, so the icon fills 256 by 256.
		scale = (scaleX < scaleY) ? scaleX : scaleY;
		configurePaints();
		canvas.save();
		float transX = LayoutUtils.centerOffset(width, 512f * scale, 2f, dx);
		float transY = LayoutUtils.centerOffset(height, 512f * scale, 2f, dy);
		canvas.translate(transX, transY);
		{ //mx0
			matrix.reset();
			matrix.setScale(scale, scale);
		}
		canvas.save();
		// A fully transparent stroke gives the stroke pass no visible colour of its own; only
		// outline mode, which replaces this colour, makes the stroke show.
		strokePaint.setColor(Color.argb(0, 0, 0, 0));
		strokePaint.setStrokeCap(Cap.BUTT);
		strokePaint.setStrokeJoin(Join.MITER);
		strokePaint.setStrokeMiter(4f * scale);
		// Every later drawing is also multiplied by 1.33 on top of the matrix scale, so at scale
		// 0.5 one path unit ends up about 0.665 pixels.
		canvas.scale(1.33f, 1.33f);
		canvas.save();
		canvas.save();
		fillPaint.setColor(Color.parseColor("#000000"));
		path.reset();
		path.moveTo(304.73f, 335.24f);
		path.cubicTo(304.73f, 335.24f, 287.41f, 302.0f, 281.21f, 274.95f);
		path.cubicTo(273.48f, 236.48f, 338.18f, 183.55f, 301.79f, 141.51f);
		path.cubicTo(295.79f, 136.25f, 313.93f, 107.23f, 309.52f, 99.62f);
		path.cubicTo(306.58f, 108.07f, 296.66f, 121.66f, 296.66f, 121.66f);
		path.cubicTo(296.66f, 121.66f, 296.2f, 80.77f, 288.12f, 71.77f);
		path.cubicTo(290.14f, 87.85f, 288.94f, 104.39f, 288.94f, 104.39f);
		path.cubicTo(288.94f, 104.39f, 276.63f, 69.2f, 264.31f, 63.96f);
		path.cubicTo(277.06f, 76.4f, 276.44f, 95.58f, 276.44f, 95.58f);
		path.cubicTo(276.44f, 95.58f, 255.86f, 56.25f, 227.18f, 56.98f);
		path.cubicTo(248.11f, 68.37f, 253.26f, 84.55f, 253.26f, 84.55f);
		path.cubicTo(253.26f, 84.55f, 117.64f, 66.17f, 142.26f, 13.97f);
		path.cubicTo(123.15f, 18.75f, 123.15f, 71.31f, 123.15f, 71.31f);
		path.cubicTo(123.15f, 71.31f, 104.39f, 39.7f, 135.64f, 0.0f);
		path.cubicTo(70.58f, 40.8f, 95.57f, 113.96f, 95.57f, 113.96f);
		path.cubicTo(95.57f, 113.96f, 81.6f, 112.85f, 74.24f, 61.39f);
		path.cubicTo(59.92f, 124.62f, 99.98f, 157.69f, 99.98f, 157.69f);
		path.cubicTo(99.98f, 157.69f, 84.17f, 185.63f, 93.0f, 198.86f);
		path.cubicTo(101.83f, 212.08f, 81.23f, 241.88f, 81.6f, 251.43f);
		path.cubicTo(81.97f, 260.98f, 97.05f, 259.89f, 97.05f, 259.89f);
		path.cubicTo(97.05f, 259.89f, 91.15f, 275.7f, 104.03f, 277.53f);
		path.cubicTo(101.09f, 278.63f, 95.95f, 288.93f, 110.65f, 294.81f);
		path.cubicTo(106.24f, 295.91f, 97.42f, 347.37f, 160.64f, 315.03f);
		path.cubicTo(184.16f, 327.15f, 197.03f, 384.13f, 197.03f, 384.13f);
		path.lineTo(304.73f, 335.24f);
		path.transform(matrix);
		if (useXferMode) {
			fillPaint.setXfermode(xfermode);
			strokePaint.setXfermode(xfermode);
		}
		if (outlineMode) {
			strokePaint.setColor(outlineColor);
			strokePaint.setStrokeWidth(outlineWidth);
			canvas.drawPath(path, strokePaint);
		} else {
			canvas.drawPath(path, fillPaint);
			canvas.drawPath(path, strokePaint);
		}
		canvas.restore();
		// Each call below resets fillPaint and reapplies its codes. The PaintHelper result is
		// evaluated before configurePaints runs and becomes the first code, followed by stroke
		// codes 3, 1 and 2 and, where listed, 0 for black fill.
		configurePaints(4, 3, 1, 2);
		configurePaints(PaintHelper.setFillColorAndRestore("#000000", fillPaint, canvas, 4), 3, 1, 2);
		configurePaints(PaintHelper.restoreAndSetFillColor("#000000", fillPaint, canvas, 4), 3, 1, 2, 0);
		configurePaints(PaintHelper.restoreCanvas(canvas, 4), 3, 1, 2, 0);
		configurePaints(PaintHelper.restoreCanvas(canvas, 4), 3, 1, 2, 0);
		configurePaints(PaintHelper.restoreCanvas(canvas, 4), 3, 1, 2, 0);
		configurePaints(PaintHelper.restoreCanvas(canvas, 4), 3, 1, 2, 0);
		configurePaints(PaintHelper.restoreCanvas(canvas, 4), 3, 1, 2, 0);
		configurePaints(PaintHelper.restoreCanvas(canvas, 4), 3, 1, 2, 0);
		configurePaints(PaintHelper.restoreCanvas(canvas, 4), 3, 1, 2, 0);
		configurePaints(PaintHelper.restoreCanvas(canvas, 4), 3, 1, 2, 0);
		configurePaints(PaintHelper.restoreCanvas(canvas, 4), 3, 1, 2, 0);
		configurePaints(PaintHelper.restoreCanvas(canvas, 4), 3, 1, 2, 0);
		configurePaints(PaintHelper.restoreCanvas(canvas, 4), 3, 1, 2, 0);
		configurePaints(PaintHelper.restoreCanvas(canvas, 4), 3, 1, 2, 0);
		configurePaints(PaintHelper.restoreCanvas(canvas, 4), 3, 1, 2, 0);
		configurePaints(PaintHelper.restoreCanvas(canvas, 4), 3, 1, 2, 0);
		configurePaints(PaintHelper.restoreCanvas(canvas, 4), 3, 1, 2, 0);
		canvas.restore();
		configurePaints();
		canvas.restore();
	}

	@Override
	public final void drawOutline(Canvas canvas, float width, float height, float dx, float dy) {
		// Raises the inherited flag only around a draw without xfermode, then lowers it.
		outlineMode = true;
		draw(canvas, width, height, dx, dy, false);
		outlineMode = false;
	}

}
