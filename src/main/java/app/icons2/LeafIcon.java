/*
 * Draws one closed shape with the default black fill, scaled to fit a 415 by 512 artwork box and
 * centred with the caller's shifts. The shape has straight top and bottom edges and irregular left
 * and right edges. The static scale, matrix, paints and path are shared by every instance, and
 * each draw call overwrites them. The xfermode is set once, before the path is built, and lasts
 * until the shape is drawn because no paint reset happens in between.
 */
package app.icons2;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import q4.PaintHelper;

public final class LeafIcon extends Icon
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
	 * Flag codes: 0 sets a miter join, 1 a miter limit of 4 artwork units (so it needs scale
	 * computed first), 2 a butt cap and 3 a transparent stroke; any other code is skipped. Each
	 * call starts from reset paints, so earlier settings, including an xfermode on fillPaint, do
	 * not carry over.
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
		scale = maxWidth / 415.0F < maxHeight / 512.0F ? maxWidth / 415.0F : maxHeight / 512.0F;
		
		/* Apply default paint flags */
		applyPaintFlags();
		
		/* Save canvas */
		canvas.save();
		
		/* Translate canvas */
		canvas.translate
		(
			PaintHelper.scaledCenterOffset(scale, 415.0F, maxWidth, 2.0F, shiftX),
			PaintHelper.scaledCenterOffset(scale, 512.0F, maxHeight, 2.0F, shiftY)
		);
		
		/* Prepare scale matrix */
		scaleMatrix.reset();
		// Uses the scale computed above, the smaller of width/415 and height/512. For example, a
		// 415 by 256 area gives min(1, 0.5) = 0.5, so the shape becomes about 207 by 256 pixels.
		scaleMatrix.setScale(scale, scale);
		
		/* Save canvas */
		canvas.save();
		
		/* Apply Xfermode */
		if(fill)
		{
			// The xfermode survives to drawPaths only because no applyPaintFlags call comes
			// between here and the draw. Adding one would clear it from fillPaint.
			fillPaint.setXfermode(xfermode);
			strokePaint.setXfermode(xfermode);
		}
		
		/* Apply paint */
		strokePaint.setColor(Color.argb(0, 0, 0, 0));
		strokePaint.setStrokeCap(Paint.Cap.BUTT);
		strokePaint.setStrokeJoin(Paint.Join.MITER);
		strokePaint.setStrokeMiter(4.0F * scale);
		
		/* Translate canvas */
		canvas.translate(0.2F * scale, 0.0F);
		
		/* Scale canvas */
		canvas.scale(1.0F, 1.0F);
		
		/* Save canvas */
		canvas.save();
		
		/* Save canvas */
		canvas.save();
		
		/* Define path */
		path.reset();
		// Closed outline with a bottom edge at y 512.72, a top edge at y 0.4 reaching x 415.59,
		// and irregular left and right sides.
		path.moveTo(7.73F, 512.72F);
		path.cubicTo(7.73F, 512.72F, 52.28F, 505.55F, 59.96F, 453.06F);
		path.cubicTo(60.47F, 431.56F, 55.35F, 407.75F, 69.44F, 385.98F);
		path.cubicTo(111.17F, 383.42F, 107.07F, 355.0F, 99.65F, 344.51F);
		path.cubicTo(88.89F, 328.38F, 84.54F, 325.05F, 84.54F, 325.05F);
		path.cubicTo(84.54F, 325.05F, 136.26F, 339.9F, 129.35F, 277.17F);
		path.cubicTo(118.85F, 248.49F, 159.81F, 246.7F, 177.23F, 247.21F);
		path.cubicTo(227.15F, 243.12F, 213.33F, 191.4F, 212.56F, 188.07F);
		path.cubicTo(217.17F, 177.06F, 172.36F, 75.93F, 164.94F, 57.24F);
		path.cubicTo(157.0F, 43.41F, 159.3F, 5.52F, 167.24F, 0.4F);
		path.cubicTo(175.18F, 0.4F, 415.59F, 0.4F, 415.59F, 0.4F);
		path.cubicTo(415.59F, 0.4F, 394.86F, 7.4F, 378.98F, 111.52F);
		path.cubicTo(384.61F, 136.44F, 386.41F, 130.72F, 383.08F, 150.43F);
		path.cubicTo(382.82F, 171.94F, 357.9F, 192.87F, 349.79F, 201.13F);
		path.cubicTo(340.58F, 210.51F, 281.94F, 250.54F, 273.5F, 263.86F);
		path.cubicTo(261.46F, 285.87F, 268.12F, 303.8F, 292.19F, 324.02F);
		path.cubicTo(299.35F, 330.42F, 305.5F, 335.03F, 305.5F, 335.03F);
		path.cubicTo(305.5F, 335.03F, 311.64F, 346.04F, 304.22F, 357.56F);
		path.cubicTo(296.79F, 369.09F, 289.37F, 378.05F, 287.83F, 385.73F);
		path.cubicTo(289.88F, 392.64F, 306.52F, 403.91F, 303.96F, 410.05F);
		path.cubicTo(279.13F, 426.18F, 278.87F, 440.52F, 288.86F, 456.39F);
		path.cubicTo(302.68F, 477.13F, 294.75F, 504.53F, 284.25F, 512.72F);
		path.cubicTo(268.25F, 512.72F, 7.73F, 512.72F, 7.73F, 512.72F);
		// After this, the path is in pixels; the miter limit set above already uses the same
		// scale.
		path.transform(scaleMatrix);
		
		/* Draw path */
		PaintHelper.drawPaths(canvas, path, fillPaint, path, strokePaint);
		
		/* Apply paint flags */
		applyPaintFlags(3, 2, 0, 1);
		
		/* Restore canvas */
		canvas.restore();
		
		/* Apply paint flags */
		applyPaintFlags(3, 2, 0, 1);
		// restoreAndReturn receives the canvas and code 3, and its return value is used as the
		// first flag code before both paints are reset again.
		applyPaintFlags(PaintHelper.restoreAndReturn(canvas, 3), 2, 0, 1);
		
		/* Restore canvas */
		canvas.restore();
		
		/* Apply default paint flags */
		applyPaintFlags();
		
		/* Restore canvas */
		canvas.restore();
	}
}
