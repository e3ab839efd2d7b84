/*
 * Draws one closed shape filled with the near-black #010101, scaled to fit a 229 by 512 artwork
 * box and centred with the caller's shifts. The shape has a straight right edge at x 229.79, a
 * straight bottom edge and an irregular left edge. The static scale, matrix, paints and path are
 * shared by every instance and overwritten by each draw call, and applyPaintFlags resets the
 * paints between steps.
 */
package app.icons2;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import q4.PaintHelper;

public final class ShieldIcon extends Icon
{
	/* Scale */
	public static float scale;
	
	/* Scale matrix */
	public static final Matrix scaleMatrix = new Matrix();
	
	/* Fill */
	public static final Paint fillPaint = new Paint();
	
	/* Stroke */
	public static final Paint strokePaint = new Paint();
	
	public static final Path path = new Path();
	
	/**
	 * Flag codes: 0 sets a miter join, 1 a miter limit of 4 artwork units (reading scale), 2 a
	 * butt cap and 3 a transparent stroke; others are ignored. With no codes the paints get only
	 * their base state and styles.
	 */
	public static void applyPaintFlags(Integer... flags)
	{
		fillPaint.reset();
		PaintHelper.resetPaints(strokePaint, fillPaint, true, true);
		fillPaint.setStyle(Paint.Style.FILL);
		strokePaint.setStyle(Paint.Style.STROKE);
		for(int f: flags)
		{
			switch(f)
			{
				case 0:
					strokePaint.setStrokeJoin(Paint.Join.MITER);
					break;
				case 1:
					strokePaint.setStrokeMiter(4.0F * scale);
					break;
				case 2:
					strokePaint.setStrokeCap(Paint.Cap.BUTT);
					break;
				case 3:
					strokePaint.setColor(Color.argb(0, 0, 0, 0));
					break;
			}
		}
	}
	
	@Override
	public final void draw(Canvas canvas, float maxWidth, float maxHeight, float shiftX, float shiftY, boolean fill)
	{
		/* Calculate scale */
		scale = maxWidth / 229.0F < maxHeight / 512.0F ? maxWidth / 229.0F : maxHeight / 512.0F;
		
		/* Apply default paint flags */
		applyPaintFlags();
		
		/* Save canvas */
		canvas.save();
		
		/* Translate canvas */
		canvas.translate
		(
			PaintHelper.scaledCenterOffset(scale, 229.0F, maxWidth, 2.0F, shiftX),
			PaintHelper.scaledCenterOffset(scale, 512.0F, maxHeight, 2.0F, shiftY)
		);
		
		/* Prepare scale matrix */
		scaleMatrix.reset();
		// scale is the smaller of width/229 and height/512. For example, a 229 by 1024 area gives
		// min(1, 2) = 1, so the shape keeps its artwork size and is centred vertically in the
		// extra height.
		scaleMatrix.setScale(scale, scale);
		
		/* Save canvas */
		canvas.save();
		
		/* Apply paint */
		strokePaint.setColor(Color.argb(0, 0, 0, 0));
		strokePaint.setStrokeCap(Paint.Cap.BUTT);
		strokePaint.setStrokeJoin(Paint.Join.MITER);
		strokePaint.setStrokeMiter(4.0F * scale);
		
		/* Translate canvas */
		canvas.translate(0.02F * scale, 0.0F);
		
		/* Scale canvas */
		canvas.scale(1.0F, 1.0F);
		
		/* Save canvas */
		canvas.save();
		
		/* Restore canvas */
		canvas.restore();
		
		/* Apply paint flags */
		applyPaintFlags(3, 2, 0, 1);
		
		/* Save canvas */
		canvas.save();
		
		/* Save canvas */
		canvas.save();
		
		/* Apply paint */
		fillPaint.setColor(Color.parseColor("#010101"));
		
		/* Define path */
		path.reset();
		// Path in artwork units: starts at the lower left, climbs the irregular left edge to the
		// top near x 147, runs across to x 229.79 and down the straight right edge.
		path.moveTo(15.96F, 512.3F);
		path.cubicTo(15.96F, 512.3F, 39.5F, 489.79F, 20.06F, 455.69F);
		path.cubicTo(3.69F, 429.09F, 27.56F, 414.76F, 34.04F, 410.67F);
		path.cubicTo(40.52F, 405.9F, 23.47F, 393.28F, 20.06F, 386.46F);
		path.cubicTo(15.28F, 376.91F, 49.05F, 354.06F, 36.77F, 334.62F);
		path.cubicTo(15.96F, 316.54F, 4.31F, 309.11F, 0.96F, 293.69F);
		path.cubicTo(-0.75F, 285.85F, -7.23F, 266.07F, 28.58F, 240.15F);
		path.cubicTo(58.59F, 218.33F, 108.04F, 184.9F, 112.82F, 158.3F);
		path.cubicTo(115.55F, 141.25F, 118.11F, 138.0F, 111.11F, 114.65F);
		path.cubicTo(107.02F, 101.01F, 130.89F, 3.81F, 146.92F, 0.4F);
		path.cubicTo(148.63F, -0.28F, 229.79F, 0.4F, 229.79F, 0.4F);
		path.lineTo(229.79F, 512.38F);
		path.lineTo(15.96F, 512.3F);
		path.transform(scaleMatrix);
		
		/* Apply Xfermode */
		if(fill)
		{
			// Set after the fill color and the last paint reset, so the xfermode is still on both
			// paints when drawPaths runs.
			fillPaint.setXfermode(xfermode);
			strokePaint.setXfermode(xfermode);
		}
		
		/* Draw path */
		PaintHelper.drawPaths(canvas, path, fillPaint, path, strokePaint);
		
		/* Apply paint flags */
		applyPaintFlags(3, 2, 0, 1);
		// restoreAndSetColor receives the same #010101 color, fillPaint, the canvas and code 3.
		// Its return value becomes the first flag code, and the fill color is then set again after
		// the reset.
		applyPaintFlags(PaintHelper.restoreAndSetColor("#010101", fillPaint, canvas, 3), 2, 0, 1);
		
		/* Apply paint */
		fillPaint.setColor(Color.parseColor("#010101"));
		
		/* Restore canvas */
		canvas.restore();
		
		/* Apply default paint flags */
		applyPaintFlags();
		
		/* Restore canvas */
		canvas.restore();
	}
}
