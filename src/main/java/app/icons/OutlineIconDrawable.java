/*
 * Draws one fixed vector icon, laid out in a 512 by 512 design space, onto an Android Canvas
 * scaled evenly to fit the given width and height. draw computes the shared scale, resets the
 * static paints through applyPaintStyles, offsets the canvas with LayoutUtils.align, then builds
 * one Path and maps it through the scaled matrix before painting. The scale, matrix, paints and
 * path are static, so every instance shares them and each draw rewrites them. drawOutline turns on
 * outlineMode around a draw call so only the stroke is painted.
 */
package app.icons;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import app.icons2.Icon;
import layout.LayoutUtils;
import paint.PaintHelper;

public final class OutlineIconDrawable extends Icon {

    /**
     * Written by draw before applyPaintStyles runs, because style code 2 reads it for the miter
     * limit.
     */
    public static float scale;
    public static final Matrix matrix = new Matrix();
    public static final Paint fillPaint = new Paint();
    public static final Paint strokePaint = new Paint();
    public static final Path iconPath = new Path();

    // Style codes: 0 fill color, 1 stroke join, 2 stroke miter, 3 stroke cap, 4 transparent stroke color
    public static void applyPaintStyles(Integer... labels) {
        // Resets the fill paint, reconfigures both paints through PaintHelper, then applies each
        // code in order; codes other than 0 to 4 are ignored, and a call with no codes applies
        // none.
        Paint fp = fillPaint;
        fp.reset();
        Paint sp = strokePaint;
        PaintHelper.configurePaints(sp, fp, true, true);
        fp.setStyle(Paint.Style.FILL);
        sp.setStyle(Paint.Style.STROKE);
        for (int label : labels) {
            switch (label) {
                case 0 -> fp.setColor(Color.parseColor("#000000"));
                case 1 -> sp.setStrokeJoin(Paint.Join.MITER);
                case 2 -> sp.setStrokeMiter(scale * 4f);
                case 3 -> sp.setStrokeCap(Paint.Cap.BUTT);
                case 4 -> sp.setColor(Color.argb(0, 0, 0, 0));
            }
        }
    }

    @Override
    public final void draw(Canvas canvas, float width, float height, float thickness, float rotation, boolean drawLayer) {
        float scaleX = width / 512f;
        float scaleY = height / 512f;
        // Taking the smaller ratio keeps the icon square: width 256 and height 512 give scaleX 0.5
        // and scaleY 1, so scale is 0.5 and the icon spans 256 units on each side.
        scale = (scaleX < scaleY) ? scaleX : scaleY;
        applyPaintStyles();
        canvas.save();
        // thickness and rotation serve here only as the last argument to align, one per axis, next
        // to the available size and the scaled icon size.
        float dx = LayoutUtils.align(width, 512f * scale, 2f, thickness);
        float dy = LayoutUtils.align(height, 512f * scale, 2f, rotation);
        canvas.translate(dx, dy);
        matrix.reset();
        matrix.setScale(scale, scale);
        // Together with the saves just before and just after, this opens three nested levels; the
        // restores after painting and the two at the end close them, undoing the translate and the
        // 1.04 scale before return.
        canvas.save();
        // A fully transparent stroke makes the second pass in fill mode invisible, matching style
        // codes 4, 3, 1 and 2.
        strokePaint.setColor(Color.argb(0, 0, 0, 0));
        strokePaint.setStrokeCap(Paint.Cap.BUTT);
        strokePaint.setStrokeJoin(Paint.Join.MITER);
        strokePaint.setStrokeMiter(scale * 4f);
        // Enlarges the drawing by four percent from the translated origin, so the 512-unit box
        // covers about 532 units times scale.
        canvas.scale(1.04f, 1.04f);
        canvas.save();
        fillPaint.setColor(Color.parseColor("#000000"));
        // The path is static and still holds the previous draw's geometry, so it must be cleared
        // first.
        iconPath.reset();
        iconPath.moveTo(489.740F, 236.590F);
        iconPath.cubicTo(489.140F, 233.990F, 487.520F, 231.800F, 485.350F, 230.430F);
        iconPath.cubicTo(486.800F, 228.220F, 487.340F, 225.460F, 486.720F, 222.760F);
        iconPath.cubicTo(485.670F, 218.210F, 481.660F, 215.140F, 476.740F, 215.140F);
        iconPath.cubicTo(476.160F, 215.140F, 475.570F, 215.180F, 475.000F, 215.270F);
        iconPath.cubicTo(465.850F, 216.690F, 457.420F, 217.400F, 449.930F, 217.400F);
        iconPath.cubicTo(449.930F, 217.400F, 449.930F, 217.400F, 449.920F, 217.400F);
        iconPath.cubicTo(403.810F, 217.400F, 391.820F, 191.480F, 373.680F, 152.250F);
        iconPath.cubicTo(369.990F, 144.260F, 366.160F, 136.010F, 361.750F, 127.330F);
        iconPath.cubicTo(354.910F, 113.890F, 343.410F, 101.290F, 327.570F, 89.860F);
        iconPath.cubicTo(313.070F, 79.420F, 295.250F, 70.160F, 274.600F, 62.340F);
        iconPath.cubicTo(235.930F, 47.730F, 190.070F, 39.350F, 148.750F, 39.350F);
        iconPath.cubicTo(126.650F, 39.350F, 107.310F, 41.700F, 91.240F, 46.340F);
        iconPath.cubicTo(73.840F, 51.370F, 61.100F, 58.800F, 53.670F, 68.630F);
        iconPath.cubicTo(24.760F, 106.910F, 71.400F, 132.450F, 73.810F, 179.520F);
        iconPath.cubicTo(48.730F, 158.170F, 20.130F, 145.620F, 2.190F, 150.080F);
        iconPath.cubicTo(1.350F, 150.290F, 0.630F, 150.820F, 0.290F, 151.610F);
        iconPath.cubicTo(-0.040F, 152.410F, 0.040F, 153.320F, 0.510F, 154.050F);
        iconPath.cubicTo(29.900F, 199.020F, 29.890F, 257.350F, 0.490F, 302.630F);
        iconPath.cubicTo(0.020F, 303.360F, -0.230F, 304.380F, 0.290F, 305.080F);
        iconPath.cubicTo(1.690F, 306.960F, 5.970F, 307.070F, 7.930F, 307.070F);
        iconPath.cubicTo(26.730F, 307.070F, 61.500F, 293.250F, 73.920F, 275.520F);
        iconPath.cubicTo(78.690F, 349.540F, -54.850F, 431.110F, 205.350F, 390.810F);
        iconPath.cubicTo(189.040F, 415.810F, 155.710F, 433.740F, 161.040F, 445.380F);
        iconPath.cubicTo(167.710F, 459.980F, 279.330F, 446.860F, 306.400F, 372.850F);
        iconPath.cubicTo(391.740F, 346.490F, 396.720F, 250.740F, 479.240F, 250.740F);
        iconPath.cubicTo(490.880F, 250.510F, 490.350F, 239.230F, 489.740F, 236.590F);
        // Second subpath, a closed loop of four curves centred at (357.16, 213.38) with a radius
        // of 12.45 design units.
        iconPath.moveTo(357.160F, 225.830F);
        iconPath.cubicTo(350.280F, 225.830F, 344.710F, 220.260F, 344.710F, 213.380F);
        iconPath.cubicTo(344.710F, 206.510F, 350.280F, 200.930F, 357.160F, 200.930F);
        iconPath.cubicTo(364.030F, 200.930F, 369.610F, 206.510F, 369.610F, 213.380F);
        iconPath.cubicTo(369.610F, 220.260F, 364.030F, 225.830F, 357.160F, 225.830F);
        // Maps design units to output units; the canvas translate and 1.04 scale apply later, when
        // the path is drawn.
        iconPath.transform(matrix);
        // The xfermode from the base class is set only when drawLayer is true.
        if (drawLayer) {
            fillPaint.setXfermode(xfermode);
            strokePaint.setXfermode(xfermode);
        }
        // Outline mode replaces the transparent stroke with outlineColor and outlineWidth and
        // skips the fill.
        if (outlineMode) {
            strokePaint.setColor(outlineColor);
            strokePaint.setStrokeWidth(outlineWidth);
            canvas.drawPath(iconPath, strokePaint);
        } else {
            canvas.drawPath(iconPath, fillPaint);
            canvas.drawPath(iconPath, strokePaint);
        }
        canvas.restore();
        // Each later call uses the value returned by the PaintHelper call as its first style code,
        // then reapplies cap, join, miter and fill color, passing the canvas to the helper each
        // time.
        applyPaintStyles(4, 3, 1, 2);
        applyPaintStyles(PaintHelper.restoreAndSaveWithColor("#000000", fillPaint, canvas, 4), 3, 1, 2, 0);
        applyPaintStyles(PaintHelper.restoreAndSave(canvas, 4), 3, 1, 2, 0);
        applyPaintStyles(PaintHelper.restoreAndSave(canvas, 4), 3, 1, 2, 0);
        applyPaintStyles(PaintHelper.restoreAndSave(canvas, 4), 3, 1, 2, 0);
        applyPaintStyles(PaintHelper.restoreAndSave(canvas, 4), 3, 1, 2, 0);
        applyPaintStyles(PaintHelper.restoreAndSave(canvas, 4), 3, 1, 2, 0);
        applyPaintStyles(PaintHelper.restoreAndSave(canvas, 4), 3, 1, 2, 0);
        applyPaintStyles(PaintHelper.restoreAndSave(canvas, 4), 3, 1, 2, 0);
        applyPaintStyles(PaintHelper.restoreAndSave(canvas, 4), 3, 1, 2, 0);
        applyPaintStyles(PaintHelper.restoreAndSave(canvas, 4), 3, 1, 2, 0);
        applyPaintStyles(PaintHelper.restoreAndSave(canvas, 4), 3, 1, 2, 0);
        applyPaintStyles(PaintHelper.restoreAndSave(canvas, 4), 3, 1, 2, 0);
        applyPaintStyles(PaintHelper.restoreAndSave(canvas, 4), 3, 1, 2, 0);
        applyPaintStyles(PaintHelper.restoreAndSave(canvas, 4), 3, 1, 2, 0);
        applyPaintStyles(PaintHelper.restoreAndSave(canvas, 4), 3, 1, 2, 0);
        canvas.restore();
        // Leaves the fill paint reset and the stroke paint reconfigured once drawing is done.
        applyPaintStyles();
        canvas.restore();
    }

    @Override
    public final void drawOutline(Canvas canvas, float width, float height, float thickness, float rotation) {
        // The flag is cleared only after draw returns normally; drawLayer is false, so no xfermode
        // is set.
        outlineMode = true;
        draw(canvas, width, height, thickness, rotation, false);
        outlineMode = false;
    }
}
