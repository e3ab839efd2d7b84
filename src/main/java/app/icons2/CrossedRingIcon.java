/*
 * Draws one composite figure scaled to fit a 512 by 512 artwork box, centred in the given area
 * with the caller's shifts, then shrunk by a further 0.93 on the canvas. The figure is built from
 * five black shapes: a ring with a hole and four segments that lie between the ring and an outer
 * rim of radius near 275. All shapes are built in the one static path, scaled by the static matrix
 * and drawn with the two static paints. applyPaintFlags resets both paints before each shape, so
 * any per-shape setting, such as the xfermode, is applied again after it. The static state is
 * shared by every instance, and each draw call overwrites it.
 */
package app.icons2;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import q4.PaintHelper;
import w0.LayoutUtils;

public final class CrossedRingIcon extends Icon
{
	/* Scale */
	public static float scale;
	
	/* Scale matrix */
	public static final Matrix scaleMatrix = new Matrix();
	
	/* Fill */
	public static final Paint fillPaint = new Paint();
	
	/* Stroke */
	public static final Paint strokePaint = new Paint();
	
	/**
	 * Single path reused for every shape: each shape is built, transformed into pixel units by
	 * scaleMatrix and drawn before the next one starts.
	 */
	public static final Path path = new Path();
	
	/**
	 * Puts both paints into a base state and then applies the flag codes in order: 0 sets a black
	 * fill, 1 a miter join, 2 a miter limit of 4 artwork units, 3 a butt cap and 4 a fully
	 * transparent stroke. Any other code is ignored, and with no arguments only the base state and
	 * styles are set.
	 */
	public static void applyPaintFlags(Integer... flags)
	{
		// Paint.reset clears color, stroke settings and any xfermode, so a blend mode set before
		// this call is lost.
		fillPaint.reset();
		PaintHelper.resetPaints(strokePaint, fillPaint, true, true);
		fillPaint.setStyle(Paint.Style.FILL);
		strokePaint.setStyle(Paint.Style.STROKE);
		for(int f: flags)
		{
			switch(f)
			{
				case 0:
					fillPaint.setColor(Color.parseColor("#000000"));
					break;
				case 1:
					strokePaint.setStrokeJoin(Paint.Join.MITER);
					break;
				case 2:
					// Reads the static scale, so this code gives the intended limit only after
					// draw has computed scale.
					strokePaint.setStrokeMiter(4.0F * scale);
					break;
				case 3:
					strokePaint.setStrokeCap(Paint.Cap.BUTT);
					break;
				case 4:
					strokePaint.setColor(Color.argb(0, 0, 0, 0));
					break;
			}
		}
	}
	
	/**
	 * Fits the artwork keeping its aspect ratio: scale is the smaller of the two per-axis ratios.
	 * With fill true, each shape is drawn through the inherited xfermode. In outline mode only
	 * strokes are drawn.
	 */
	@Override
	public final void draw(Canvas canvas, float maxWidth, float maxHeight, float shiftX, float shiftY, boolean fill)
	{
		/* Calculate scale */
		scale = maxWidth / 512.0F < maxHeight / 512.0F ? maxWidth / 512.0F : maxHeight / 512.0F;
		
		/* Apply default paint flags */
		applyPaintFlags();
		
		/* Save canvas */
		canvas.save();
		
		/* Translate canvas */
		canvas.translate
		(
			LayoutUtils.centerOffset(maxWidth, 512.0F * scale, 2.0F, shiftX),
			LayoutUtils.centerOffset(maxHeight, 512.0F * scale, 2.0F, shiftY)
		);
		
		/* Prepare scale matrix */
		scaleMatrix.reset();
		// The matrix scales path coordinates rather than the canvas, so stroke widths are not
		// multiplied by scale. For example, maxWidth 256 and maxHeight 1024 give scale min(0.5, 2)
		// = 0.5, so the rim point at x 550.71 maps to about 275 pixels before the 0.93 canvas
		// scale.
		scaleMatrix.setScale(scale, scale);
		
		/* Save canvas */
		canvas.save();
		
		/* Apply paint */
		strokePaint.setColor(Color.argb(0, 0, 0, 0));
		strokePaint.setStrokeCap(Paint.Cap.BUTT);
		strokePaint.setStrokeJoin(Paint.Join.MITER);
		strokePaint.setStrokeMiter(4.0F * scale);
		
		/* Scale canvas */
		canvas.scale(0.93F, 0.93F);
		
		/* Save canvas */
		canvas.save();
		
		/* Save canvas */
		canvas.save();
		
		/* Save canvas */
		canvas.save();
		
		/* Apply paint */
		fillPaint.setColor(Color.parseColor("#000000"));
		
		/* Define path */
		path.reset();
		// First shape: a segment bounded by an arc of radius about 101 around (275.31, 275.4) and
		// an arc of the rim, joined by straight edges.
		path.moveTo(376.01F, 275.4F);
		path.cubicTo(376.01F, 330.93F, 330.84F, 376.11F, 275.31F, 376.11F);
		path.cubicTo(249.36F, 376.11F, 225.76F, 366.15F, 207.88F, 349.98F);
		path.lineTo(103.19F, 490.32F);
		path.cubicTo(150.34F, 528.13F, 210.16F, 550.81F, 275.31F, 550.81F);
		path.cubicTo(427.41F, 550.81F, 550.71F, 427.5F, 550.71F, 275.41F);
		path.cubicTo(550.71F, 266.6F, 550.25F, 257.91F, 549.44F, 249.32F);
		path.lineTo(374.69F, 259.92F);
		path.cubicTo(375.48F, 264.98F, 376.01F, 270.13F, 376.01F, 275.4F);
		// Converts artwork units to pixels. The canvas scale of 0.93 set above then shrinks the
		// result again about the translated origin.
		path.transform(scaleMatrix);
		
		/* Apply Xfermode */
		if(fill)
		{
			// Set again for each shape because the applyPaintFlags call before the next shape
			// resets fillPaint and drops it.
			fillPaint.setXfermode(xfermode);
			strokePaint.setXfermode(xfermode);
		}
		
		// outlineMode is inherited and is turned on by drawOutline. Because the canvas is scaled
		// by 0.93, the drawn outline is 0.93 of outlineWidth.
		if(outlineMode)
		{
			strokePaint.setColor(outlineColor);
			strokePaint.setStrokeWidth(outlineWidth);
			canvas.drawPath(path, strokePaint);
		}
		else
		{
			// Fill first, then the stroke on top of it; the stroke color set above has alpha 0.
			canvas.drawPath(path, fillPaint);
			canvas.drawPath(path, strokePaint);
		}
		
		/* Restore canvas */
		canvas.restore();
		
		/* Apply paint flags */
		applyPaintFlags(4, 3, 1, 2);
		
		/* Start path */
		PaintHelper.startColoredPath("#000000", fillPaint, canvas, path);
		
		/* Define path */
		path.moveTo(371.87F, 247.03F);
		// Second shape: a narrow wedge between the ring and the rim on the right side. Its black
		// fill is requested through startColoredPath rather than flag code 0.
		path.lineTo(541.48F, 204.6F);
		path.cubicTo(537.99F, 191.47F, 533.57F, 178.73F, 528.27F, 166.46F);
		path.lineTo(368.73F, 237.99F);
		path.cubicTo(369.91F, 240.94F, 370.97F, 243.96F, 371.87F, 247.03F);
		path.transform(scaleMatrix);
		
		/* Apply Xfermode */
		if(fill)
		{
			fillPaint.setXfermode(xfermode);
			strokePaint.setXfermode(xfermode);
		}
		
		if(outlineMode)
		{
			strokePaint.setColor(outlineColor);
			strokePaint.setStrokeWidth(outlineWidth);
			canvas.drawPath(path, strokePaint);
		}
		else
		{
			canvas.drawPath(path, fillPaint);
			canvas.drawPath(path, strokePaint);
		}
		
		/* Restore canvas */
		canvas.restore();
		
		/* Apply paint flags */
		applyPaintFlags(4, 3, 1, 2, 0);
		
		/* Start path */
		PaintHelper.startPath(canvas, path, 275.31F, 363.87F);
		
		/* Define path */
		path.cubicTo(324.09F, 363.87F, 363.77F, 324.18F, 363.77F, 275.4F);
		path.cubicTo(363.77F, 226.62F, 324.09F, 186.94F, 275.31F, 186.94F);
		path.cubicTo(226.53F, 186.94F, 186.85F, 226.62F, 186.85F, 275.4F);
		path.cubicTo(186.85F, 324.18F, 226.53F, 363.87F, 275.31F, 363.87F);
		// Inner circle of radius about 45.8, traced in the opposite direction to the outer one of
		// radius about 88.5. Under the nonzero winding rule this leaves it unfilled, which forms
		// the ring.
		path.moveTo(275.31F, 229.56F);
		path.cubicTo(300.63F, 229.56F, 321.15F, 250.09F, 321.15F, 275.41F);
		path.cubicTo(321.15F, 300.72F, 300.63F, 321.24F, 275.31F, 321.24F);
		path.cubicTo(249.99F, 321.24F, 229.47F, 300.72F, 229.47F, 275.4F);
		path.cubicTo(229.47F, 250.08F, 249.99F, 229.56F, 275.31F, 229.56F);
		path.transform(scaleMatrix);
		
		/* Apply Xfermode */
		if(fill)
		{
			fillPaint.setXfermode(xfermode);
			strokePaint.setXfermode(xfermode);
		}
		
		if(outlineMode)
		{
			strokePaint.setColor(outlineColor);
			strokePaint.setStrokeWidth(outlineWidth);
			canvas.drawPath(path, strokePaint);
		}
		else
		{
			canvas.drawPath(path, fillPaint);
			canvas.drawPath(path, strokePaint);
		}
		
		/* Restore canvas */
		canvas.restore();
		
		/* Apply paint flags */
		applyPaintFlags(4, 3, 1, 2, 0);
		
		/* Start path */
		PaintHelper.startPath(canvas, path, 2.58F, 313.43F);
		
		/* Define path */
		path.cubicTo(10.27F, 369.01F, 34.49F, 419.29F, 70.19F, 459.12F);
		// Fourth shape: the lower-left segment, running from the rim near x 2.58 to the ring-side
		// curve near x 175.
		path.lineTo(198.67F, 340.56F);
		path.cubicTo(186.1F, 325.8F, 177.73F, 307.4F, 175.36F, 287.16F);
		path.lineTo(2.58F, 313.43F);
		path.transform(scaleMatrix);
		
		/* Apply Xfermode */
		if(fill)
		{
			fillPaint.setXfermode(xfermode);
			strokePaint.setXfermode(xfermode);
		}
		
		if(outlineMode)
		{
			strokePaint.setColor(outlineColor);
			strokePaint.setStrokeWidth(outlineWidth);
			canvas.drawPath(path, strokePaint);
		}
		else
		{
			canvas.drawPath(path, fillPaint);
			canvas.drawPath(path, strokePaint);
		}
		
		/* Restore canvas */
		canvas.restore();
		
		/* Apply paint flags */
		applyPaintFlags(4, 3, 1, 2, 0);
		
		/* Start path */
		PaintHelper.startPath(canvas, path, 275.31F, 174.7F);
		
		/* Define path */
		path.cubicTo(312.92F, 174.7F, 345.74F, 195.47F, 363.03F, 226.1F);
		// Fifth shape: the large upper segment, from the rim at y 0 down to the ring-side curve
		// that starts at (275.31, 174.7).
		path.lineTo(506.87F, 126.4F);
		path.cubicTo(457.85F, 50.39F, 372.49F, 0.0F, 275.31F, 0.0F);
		path.cubicTo(125.65F, 0.0F, 3.95F, 119.41F, 0.1F, 268.15F);
		path.lineTo(174.68F, 274.04F);
		path.cubicTo(175.42F, 219.15F, 220.24F, 174.7F, 275.31F, 174.7F);
		path.transform(scaleMatrix);
		
		/* Apply Xfermode */
		if(fill)
		{
			fillPaint.setXfermode(xfermode);
			strokePaint.setXfermode(xfermode);
		}
		
		if(outlineMode)
		{
			strokePaint.setColor(outlineColor);
			strokePaint.setStrokeWidth(outlineWidth);
			canvas.drawPath(path, strokePaint);
		}
		else
		{
			canvas.drawPath(path, fillPaint);
			canvas.drawPath(path, strokePaint);
		}
		
		/* Restore canvas */
		canvas.restore();
		
		/* Apply paint flags */
		applyPaintFlags(4, 3, 1, 2, 0);
		
		/* Restore canvas */
		canvas.restore();
		
		/* Apply paint flags */
		applyPaintFlags(4, 3, 1, 2);
		// Each PaintHelper call here receives the canvas and code 4, and its return value becomes
		// the first flag code. Each applyPaintFlags call then resets both paints again.
		applyPaintFlags(PaintHelper.restoreAndSetColor("#000000", fillPaint, canvas, 4), 3, 1, 2);
		applyPaintFlags(PaintHelper.setColorAndRestore("#000000", fillPaint, canvas, 4), 3, 1, 2, 0);
		applyPaintFlags(PaintHelper.restoreAndReturn(canvas, 4), 3, 1, 2, 0);
		applyPaintFlags(PaintHelper.restoreAndReturn(canvas, 4), 3, 1, 2, 0);
		applyPaintFlags(PaintHelper.restoreAndReturn(canvas, 4), 3, 1, 2, 0);
		applyPaintFlags(PaintHelper.restoreAndReturn(canvas, 4), 3, 1, 2, 0);
		applyPaintFlags(PaintHelper.restoreAndReturn(canvas, 4), 3, 1, 2, 0);
		applyPaintFlags(PaintHelper.restoreAndReturn(canvas, 4), 3, 1, 2, 0);
		applyPaintFlags(PaintHelper.restoreAndReturn(canvas, 4), 3, 1, 2, 0);
		applyPaintFlags(PaintHelper.restoreAndReturn(canvas, 4), 3, 1, 2, 0);
		applyPaintFlags(PaintHelper.restoreAndReturn(canvas, 4), 3, 1, 2, 0);
		applyPaintFlags(PaintHelper.restoreAndReturn(canvas, 4), 3, 1, 2, 0);
		applyPaintFlags(PaintHelper.restoreAndReturn(canvas, 4), 3, 1, 2, 0);
		applyPaintFlags(PaintHelper.restoreAndReturn(canvas, 4), 3, 1, 2, 0);
		applyPaintFlags(PaintHelper.restoreAndReturn(canvas, 4), 3, 1, 2, 0);
		applyPaintFlags(PaintHelper.restoreAndReturn(canvas, 4), 3, 1, 2, 0);
		
		/* Restore canvas */
		canvas.restore();
		
		/* Apply default paint flags */
		applyPaintFlags();
		
		/* Restore canvas */
		canvas.restore();
	}
	
	/**
	 * Draws the same shapes as strokes only. fill is passed as false, so no xfermode is set, and
	 * outlineMode is turned back off once draw returns.
	 */
	@Override
	public final void drawOutline(Canvas canvas, float maxWidth, float maxHeight, float shiftX, float shiftY)
	{
		outlineMode = true;
		draw(canvas, maxWidth, maxHeight, shiftX, shiftY, false);
		outlineMode = false;
	}
}
