/*
 * Draws one closed shape with the default black fill, scaled to fit a 225 by 512 artwork box and
 * centred with the caller's shifts. The shape has a straight left edge near x -0.6, a straight top
 * edge near y 0.4 and an irregular right edge. The static scale, matrix, paints and path are
 * shared by every instance and rewritten by each draw call, and applyPaintFlags resets the paints
 * between steps.
 */
package app.icons2;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import q4.PaintHelper;

public final class DoorFrameIcon extends Icon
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
	 * Flag codes here differ from the other icons: 0 sets a miter join, 1 a miter limit of 4
	 * artwork units (reading scale), 2 a butt cap and 3 a transparent stroke; other codes are
	 * ignored. fillPaint.reset also clears any xfermode.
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
		scale = maxWidth / 225.0F < maxHeight / 512.0F ? maxWidth / 225.0F : maxHeight / 512.0F;
		
		/* Apply default paint flags */
		applyPaintFlags();
		
		/* Save canvas */
		canvas.save();
		
		/* Translate canvas */
		canvas.translate
		(
			PaintHelper.scaledCenterOffset(scale, 225.0F, maxWidth, 2.0F, shiftX),
			PaintHelper.scaledCenterOffset(scale, 512.0F, maxHeight, 2.0F, shiftY)
		);
		
		/* Prepare scale matrix */
		scaleMatrix.reset();
		// scale is the smaller of width/225 and height/512, so the artwork fits on both axes. For
		// example, a 100 by 512 area gives min(0.444, 1) = 0.444, which leaves about 284 pixels of
		// vertical slack for centring.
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
		
		/* Define path */
		path.reset();
		// Outline in artwork units: down the left edge, along the top and back through the wavy
		// right edge. It is only converted to pixels by the transform below.
		path.moveTo(177.0F, 0.4F);
		path.cubicTo(177.0F, 0.4F, 159.88F, 29.33F, 180.21F, 67.84F);
		path.cubicTo(197.32F, 112.06F, 266.15F, 237.6F, 190.9F, 246.51F);
		path.cubicTo(125.64F, 248.65F, 139.01F, 264.97F, 140.26F, 286.1F);
		path.cubicTo(141.16F, 333.44F, 104.24F, 326.75F, 94.62F, 324.61F);
		path.cubicTo(139.55F, 371.69F, 97.83F, 385.59F, 79.64F, 386.67F);
		path.cubicTo(64.3F, 416.62F, 72.15F, 430.17F, 70.01F, 457.19F);
		path.cubicTo(66.8F, 483.4F, 36.49F, 524.32F, -0.6F, 509.7F);
		path.cubicTo(-0.6F, 510.77F, -0.6F, 0.44F, -0.6F, 0.44F);
		path.lineTo(177.0F, 0.4F);
		path.transform(scaleMatrix);
		
		/* Apply Xfermode */
		if(fill)
		{
			// Must follow the applyPaintFlags(3, 2, 0, 1) call above, because that call resets
			// fillPaint and would drop the xfermode.
			fillPaint.setXfermode(xfermode);
			strokePaint.setXfermode(xfermode);
		}
		
		/* Draw path */
		PaintHelper.drawPaths(canvas, path, fillPaint, path, strokePaint);
		
		/* Apply paint flags */
		applyPaintFlags(3, 2, 0, 1);
		
		/* Restore canvas */
		canvas.restore();
		
		/* Apply paint flags */
		applyPaintFlags(3, 2, 0, 1);
		
		/* Restore canvas */
		canvas.restore();
		
		/* Apply default paint flags */
		applyPaintFlags();
		
		/* Restore canvas */
		canvas.restore();
	}
}
