/*
 * Draws one fixed vector figure, designed on a 512 by 512 grid, into a canvas at the largest
 * uniform size that fits the given width and height. draw computes a scale, resets the shared
 * paints through applyPaintStyle and offsets the canvas. It then rebuilds the static path from
 * literal curve coordinates, scales it with the shared matrix, and paints it either as a fill plus
 * stroke or, when Icon.outlineMode is set, as a stroke only. drawOutline wraps draw with that flag
 * raised and then lowered. The paints, matrix, path and scale are static, so every instance shares
 * them and each draw call overwrites what the previous one left.
 */
package app.icons;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import app.icons2.Icon;
import app.layout.LayoutUtils;
import app.paint.PaintHelper;

/**
 * Extends Icon, whose outlineMode, outlineColor, outlineWidth and xfermode fields decide how the
 * path is painted.
 */
public final class OutlineIcon extends Icon {
    /**
     * Set by draw before it is read there. applyPaintStyle code 2 multiplies it into the miter
     * limit, so calling applyPaintStyle(2) before any draw uses the Java default of 0 and yields a
     * miter of 0.
     */
    public static float scale;
    /**
     * Paint for the solid pass. It is reset at the start of every applyPaintStyle call and set to
     * opaque black just before the path is drawn.
     */
    public static final Paint fillPaint;
    /**
     * Holds only a uniform scale by scale. It is applied to the finished path so the literal grid
     * coordinates become pixel coordinates.
     */
    public static final Matrix matrix;
    /**
     * Paint for the stroke pass. In normal mode its color has zero alpha, so that pass adds
     * nothing visible; in outline mode it is the only paint drawn, using Icon's outline color and
     * width.
     */
    public static final Paint strokePaint;
    /**
     * Reset and rebuilt on every draw call, so it never carries curves over from an earlier call.
     */
    public static final Path iconPath;

    static {
        // Created once when the class loads, so all four objects exist before any static or
        // instance method runs.
        matrix = new Matrix();
        fillPaint = new Paint();
        strokePaint = new Paint();
        iconPath = new Path();
    }

    // Each code applies one attribute: 0 fill color, 1 stroke join, 2 stroke miter, 3 stroke cap, 4 stroke color.
    public static void applyPaintStyle(Integer... paints) {
        // Resets the fill paint, hands both paints to PaintHelper.initPaints, and then fixes the
        // fill and stroke styles before any code is applied. With no arguments, only this baseline
        // is set.
        fillPaint.reset();
        PaintHelper.initPaints(strokePaint, fillPaint, true, true);

        fillPaint.setStyle(Paint.Style.FILL);
        strokePaint.setStyle(Paint.Style.STROKE);

        // Each Integer is unboxed here, so a null element throws NullPointerException. Codes
        // outside 0 to 4 match no case and are skipped, and because every case touches a different
        // attribute, duplicates and order change nothing.
        for (int paint : paints) {

            switch(paint) {
                case 4 :
                    strokePaint.setColor(Color.argb(0, 0, 0, 0));
                    break;

                case 3 :
                    strokePaint.setStrokeCap(Paint.Cap.BUTT);
                    break;

                case 2 :
                    // Depends on scale from the latest draw: with scale 0.5, the miter limit
                    // becomes 2.0.
                    strokePaint.setStrokeMiter(4.0f * scale);
                    break;

                case 1 :
                    strokePaint.setStrokeJoin(Paint.Join.MITER);
                    break;

                case 0 :
                    fillPaint.setColor(Color.parseColor("#000000"));
                    break;
            }

        }

    }

    /**
     * Raises the shared outline flag so that draw strokes only, then lowers it again. bypassXfer
     * is always false on this route, so no xfermode is set.
     */
    @Override
    public final void drawOutline(Canvas canvas, float width, float height, float offsetX, float offsetY) {
        Icon.outlineMode = true;
        draw(canvas, width, height, offsetX, offsetY, false);
        Icon.outlineMode = false;
    }

    /**
     * Order matters here: scale must be known before any miter is set, the canvas must be
     * translated before the scaled path is drawn, and every save is matched by a restore before
     * returning.
     */
    @Override
    public final void draw(Canvas canvas, float width, float height, float offsetX, float offsetY, boolean bypassXfer) {
        // Example of the fit: width 256 and height 512 give scaleX 0.5 and scaleY 1.0. The smaller
        // value, 0.5, is kept, so the 512 grid becomes a 256 by 256 box with its proportions
        // unchanged.
        float scaleX = width / 512.0f;
        float scaleY = height / 512.0f;

        scale = scaleX < scaleY ? scaleX : scaleY;

        // Returns the shared paints to the baseline, whatever a previous draw left on them, before
        // this call sets its own attributes.
        applyPaintStyle();

        // First of three saves. The restores near the end pop them in reverse, returning the
        // canvas to the caller's state.
        canvas.save();

        // For each axis, passes LayoutUtils.centerOffset the available size, the scaled box size
        // 512 * scale, a divisor of 2 and the caller's offset.
        canvas.translate(LayoutUtils.centerOffset(width, 512.0f * scale, 2, offsetX), LayoutUtils.centerOffset(height, 512.0f * scale, 2.0f, offsetY));

        matrix.reset();
        matrix.setScale(scale, scale);

        canvas.save();
        // These are the same values that codes 4, 3, 1 and 2 set. The zero alpha keeps the stroke
        // pass invisible outside outline mode.
        strokePaint.setColor(Color.argb(0, 0, 0, 0));
        strokePaint.setStrokeCap(Paint.Cap.BUTT);
        strokePaint.setStrokeJoin(Paint.Join.MITER);
        strokePaint.setStrokeMiter(4.0f * scale);

        // Enlarges everything drawn afterwards by 16 percent about the translated origin,
        // including stroke widths. For example, the widest x in the path, 442.53, becomes about
        // 513.3 grid units.
        canvas.scale(1.16f, 1.16f);

        canvas.save();
        fillPaint.setColor(Color.parseColor("#000000"));

        // Starts the outer contour at (434.57, 164.07). The curves that follow end back at that
        // same point.
        iconPath.reset();
        iconPath.moveTo(434.57f, 164.07f);
        iconPath.cubicTo(431.74f, 163.4f, 428.11f, 162.8f, 423.94f, 162.11f);
        iconPath.cubicTo(415.5f, 160.72f, 405.0f, 158.99f, 396.89f, 155.98f);
        iconPath.cubicTo(390.4f, 153.57f, 387.49f, 151.05f, 387.49f, 149.62f);
        iconPath.cubicTo(387.49f, 146.26f, 385.78f, 143.13f, 382.96f, 141.3f);
        iconPath.cubicTo(380.14f, 139.48f, 376.58f, 139.2f, 373.51f, 140.57f);
        iconPath.cubicTo(369.08f, 142.56f, 364.63f, 143.6f, 360.64f, 143.61f);
        iconPath.cubicTo(351.95f, 143.61f, 348.91f, 138.7f, 347.38f, 135.01f);
        iconPath.cubicTo(345.43f, 130.32f, 340.26f, 127.85f, 335.39f, 129.3f);
        iconPath.cubicTo(327.97f, 131.49f, 320.0f, 136.02f, 312.29f, 140.4f);
        iconPath.cubicTo(304.32f, 144.93f, 294.4f, 150.57f, 289.29f, 150.57f);
        iconPath.cubicTo(288.77f, 150.57f, 288.5f, 150.5f, 288.46f, 150.48f);
        iconPath.cubicTo(288.46f, 150.47f, 288.33f, 150.39f, 288.12f, 150.09f);
        iconPath.cubicTo(285.04f, 145.68f, 286.54f, 137.83f, 289.25f, 125.39f);
        iconPath.cubicTo(290.19f, 121.08f, 291.26f, 116.18f, 292.13f, 111.01f);
        iconPath.cubicTo(292.57f, 108.37f, 291.93f, 105.67f, 290.36f, 103.51f);
        iconPath.cubicTo(288.78f, 101.35f, 286.4f, 99.92f, 283.76f, 99.54f);
        iconPath.cubicTo(275.14f, 98.29f, 269.23f, 95.24f, 266.21f, 90.47f);
        iconPath.cubicTo(261.14f, 82.46f, 264.53f, 71.11f, 264.55f, 71.06f);
        iconPath.cubicTo(265.65f, 67.62f, 264.8f, 63.84f, 262.32f, 61.21f);
        iconPath.cubicTo(259.84f, 58.58f, 256.12f, 57.51f, 252.62f, 58.41f);
        iconPath.cubicTo(252.05f, 58.56f, 251.51f, 58.63f, 251.03f, 58.63f);
        iconPath.cubicTo(242.73f, 58.63f, 233.67f, 33.9f, 231.12f, 11.78f);
        iconPath.cubicTo(230.55f, 6.77f, 226.31f, 2.99f, 221.26f, 2.98f);
        iconPath.cubicTo(221.26f, 2.98f, 221.26f, 2.98f, 221.26f, 2.98f);
        iconPath.cubicTo(216.21f, 2.98f, 211.97f, 6.77f, 211.39f, 11.78f);
        iconPath.cubicTo(208.84f, 33.89f, 199.78f, 58.63f, 191.48f, 58.63f);
        iconPath.cubicTo(191.0f, 58.63f, 190.46f, 58.56f, 189.89f, 58.41f);
        iconPath.cubicTo(186.39f, 57.51f, 182.68f, 58.58f, 180.2f, 61.21f);
        iconPath.cubicTo(177.72f, 63.84f, 176.86f, 67.62f, 177.97f, 71.06f);
        iconPath.cubicTo(178.0f, 71.17f, 181.3f, 82.48f, 176.35f, 90.39f);
        iconPath.cubicTo(173.35f, 95.21f, 167.42f, 98.29f, 158.76f, 99.54f);
        iconPath.cubicTo(156.11f, 99.92f, 153.73f, 101.35f, 152.16f, 103.51f);
        iconPath.cubicTo(150.58f, 105.67f, 149.95f, 108.37f, 150.39f, 111.01f);
        iconPath.cubicTo(151.26f, 116.18f, 152.32f, 121.08f, 153.26f, 125.39f);
        iconPath.cubicTo(155.97f, 137.83f, 157.47f, 145.68f, 154.39f, 150.09f);
        iconPath.cubicTo(154.21f, 150.34f, 154.09f, 150.46f, 154.06f, 150.47f);
        iconPath.cubicTo(154.01f, 150.5f, 153.74f, 150.57f, 153.22f, 150.57f);
        iconPath.cubicTo(148.11f, 150.57f, 138.19f, 144.93f, 130.22f, 140.4f);
        iconPath.cubicTo(122.51f, 136.02f, 114.55f, 131.49f, 107.12f, 129.29f);
        iconPath.cubicTo(102.25f, 127.85f, 97.08f, 130.32f, 95.14f, 135.01f);
        iconPath.cubicTo(93.6f, 138.7f, 90.56f, 143.6f, 81.88f, 143.6f);
        iconPath.cubicTo(77.89f, 143.6f, 73.44f, 142.55f, 69.0f, 140.57f);
        iconPath.cubicTo(65.93f, 139.2f, 62.38f, 139.47f, 59.55f, 141.3f);
        iconPath.cubicTo(56.73f, 143.13f, 55.03f, 146.26f, 55.02f, 149.62f);
        iconPath.cubicTo(55.02f, 151.05f, 52.11f, 153.57f, 45.63f, 155.98f);
        iconPath.cubicTo(37.51f, 158.99f, 27.01f, 160.72f, 18.57f, 162.11f);
        iconPath.cubicTo(14.21f, 162.83f, 10.45f, 163.45f, 7.56f, 164.15f);
        iconPath.cubicTo(2.59f, 165.37f, -0.64f, 170.17f, 0.11f, 175.24f);
        iconPath.cubicTo(0.85f, 180.3f, 5.32f, 183.97f, 10.43f, 183.71f);
        iconPath.cubicTo(10.75f, 183.7f, 11.11f, 183.69f, 11.5f, 183.69f);
        iconPath.cubicTo(25.03f, 183.69f, 42.22f, 189.26f, 43.89f, 193.08f);
        iconPath.cubicTo(43.86f, 193.27f, 43.72f, 193.78f, 43.29f, 194.55f);
        iconPath.cubicTo(41.57f, 197.61f, 41.6f, 201.35f, 43.36f, 204.39f);
        iconPath.cubicTo(45.12f, 207.42f, 48.35f, 209.3f, 51.86f, 209.33f);
        iconPath.cubicTo(62.17f, 209.43f, 65.36f, 211.75f, 65.65f, 212.36f);
        iconPath.cubicTo(66.63f, 214.44f, 63.32f, 221.98f, 59.23f, 227.01f);
        iconPath.cubicTo(56.98f, 229.74f, 56.36f, 233.47f, 57.59f, 236.78f);
        iconPath.cubicTo(58.83f, 240.1f, 61.74f, 242.51f, 65.23f, 243.11f);
        iconPath.cubicTo(77.76f, 245.25f, 91.55f, 250.65f, 93.84f, 254.24f);
        iconPath.cubicTo(93.24f, 255.49f, 89.91f, 260.59f, 73.16f, 268.71f);
        iconPath.cubicTo(70.55f, 269.97f, 68.63f, 272.31f, 67.89f, 275.1f);
        iconPath.cubicTo(67.15f, 277.9f, 67.67f, 280.88f, 69.31f, 283.27f);
        iconPath.cubicTo(74.73f, 291.15f, 56.11f, 307.55f, 47.17f, 315.43f);
        iconPath.cubicTo(43.8f, 318.39f, 40.9f, 320.95f, 38.8f, 323.19f);
        iconPath.cubicTo(35.35f, 326.87f, 35.21f, 332.54f, 38.45f, 336.38f);
        iconPath.cubicTo(41.7f, 340.23f, 47.31f, 341.04f, 51.51f, 338.27f);
        iconPath.cubicTo(55.91f, 335.36f, 69.74f, 329.94f, 80.49f, 329.94f);
        iconPath.cubicTo(90.06f, 329.94f, 90.68f, 333.78f, 91.08f, 336.31f);
        iconPath.cubicTo(91.59f, 339.52f, 93.64f, 342.27f, 96.56f, 343.69f);
        iconPath.cubicTo(99.48f, 345.1f, 102.91f, 345.0f, 105.74f, 343.41f);
        iconPath.cubicTo(113.28f, 339.18f, 118.06f, 338.3f, 120.75f, 338.3f);
        iconPath.cubicTo(129.59f, 338.3f, 130.72f, 350.89f, 130.82f, 352.27f);
        iconPath.cubicTo(130.97f, 355.04f, 132.29f, 357.62f, 134.43f, 359.38f);
        iconPath.cubicTo(136.58f, 361.14f, 139.37f, 361.93f, 142.12f, 361.54f);
        iconPath.cubicTo(167.43f, 357.96f, 182.16f, 343.76f, 194.0f, 332.36f);
        iconPath.cubicTo(203.44f, 323.27f, 209.66f, 317.63f, 217.63f, 316.33f);
        iconPath.cubicTo(217.38f, 317.99f, 217.13f, 319.65f, 216.85f, 321.3f);
        iconPath.cubicTo(214.06f, 338.24f, 209.52f, 354.77f, 203.31f, 370.77f);
        iconPath.cubicTo(197.75f, 384.08f, 191.12f, 396.93f, 182.01f, 408.18f);
        iconPath.cubicTo(175.63f, 416.08f, 167.96f, 425.92f, 177.99f, 435.08f);
        iconPath.cubicTo(199.97f, 455.16f, 216.43f, 401.71f, 220.14f, 388.87f);
        iconPath.cubicTo(226.75f, 366.02f, 229.73f, 341.49f, 229.11f, 317.49f);
        iconPath.cubicTo(235.23f, 319.82f, 240.8f, 324.93f, 248.51f, 332.36f);
        iconPath.cubicTo(260.35f, 343.76f, 275.09f, 357.96f, 300.4f, 361.54f);
        iconPath.cubicTo(300.86f, 361.6f, 301.32f, 361.64f, 301.79f, 361.64f);
        iconPath.cubicTo(304.07f, 361.64f, 306.29f, 360.85f, 308.08f, 359.39f);
        iconPath.cubicTo(310.23f, 357.62f, 311.54f, 355.04f, 311.7f, 352.27f);
        iconPath.cubicTo(311.7f, 352.13f, 312.6f, 338.3f, 321.77f, 338.3f);
        iconPath.cubicTo(324.45f, 338.3f, 329.24f, 339.19f, 336.78f, 343.41f);
        iconPath.cubicTo(339.61f, 345.0f, 343.03f, 345.1f, 345.96f, 343.69f);
        iconPath.cubicTo(348.88f, 342.27f, 350.92f, 339.52f, 351.44f, 336.32f);
        iconPath.cubicTo(351.84f, 333.78f, 352.45f, 329.94f, 362.02f, 329.94f);
        iconPath.cubicTo(372.77f, 329.94f, 386.6f, 335.36f, 391.01f, 338.27f);
        iconPath.cubicTo(395.21f, 341.05f, 400.82f, 340.24f, 404.06f, 336.39f);
        iconPath.cubicTo(407.31f, 332.54f, 407.16f, 326.87f, 403.72f, 323.2f);
        iconPath.cubicTo(401.62f, 320.96f, 398.71f, 318.4f, 395.35f, 315.44f);
        iconPath.cubicTo(386.41f, 307.56f, 367.79f, 291.15f, 373.21f, 283.27f);
        iconPath.cubicTo(374.85f, 280.88f, 375.36f, 277.9f, 374.62f, 275.11f);
        iconPath.cubicTo(373.88f, 272.31f, 371.96f, 269.97f, 369.36f, 268.71f);
        iconPath.cubicTo(352.61f, 260.59f, 349.28f, 255.49f, 348.68f, 254.24f);
        iconPath.cubicTo(350.96f, 250.66f, 364.75f, 245.26f, 377.28f, 243.12f);
        iconPath.cubicTo(380.77f, 242.52f, 383.69f, 240.12f, 384.92f, 236.8f);
        iconPath.cubicTo(386.16f, 233.48f, 385.54f, 229.75f, 383.29f, 227.01f);
        iconPath.cubicTo(379.25f, 222.12f, 375.89f, 214.45f, 376.86f, 212.37f);
        iconPath.cubicTo(377.15f, 211.75f, 380.34f, 209.43f, 390.66f, 209.34f);
        iconPath.cubicTo(394.17f, 209.31f, 397.4f, 207.42f, 399.16f, 204.39f);
        iconPath.cubicTo(400.92f, 201.36f, 400.95f, 197.62f, 399.23f, 194.56f);
        iconPath.cubicTo(398.8f, 193.78f, 398.65f, 193.28f, 398.63f, 193.08f);
        iconPath.cubicTo(400.29f, 189.26f, 417.49f, 183.69f, 431.01f, 183.69f);
        iconPath.cubicTo(431.4f, 183.69f, 431.76f, 183.7f, 432.08f, 183.72f);
        iconPath.cubicTo(432.3f, 183.73f, 432.51f, 183.73f, 432.72f, 183.73f);
        iconPath.cubicTo(438.15f, 183.67f, 442.53f, 179.25f, 442.53f, 173.8f);
        iconPath.cubicTo(442.53f, 168.99f, 439.11f, 164.98f, 434.57f, 164.07f);
        // Five further subpaths start here, each with its own moveTo. They are filled together
        // with the outer contour under the path's fill type, which this code never changes.
        iconPath.moveTo(149.64f, 282.85f);
        iconPath.cubicTo(129.59f, 289.42f, 110.06f, 298.09f, 89.83f, 304.04f);
        iconPath.cubicTo(117.85f, 271.31f, 173.49f, 251.84f, 215.91f, 260.86f);
        iconPath.cubicTo(194.18f, 269.11f, 171.73f, 275.6f, 149.64f, 282.85f);
        iconPath.moveTo(149.74f, 212.99f);
        iconPath.cubicTo(124.51f, 197.4f, 98.14f, 186.32f, 69.98f, 177.34f);
        iconPath.cubicTo(126.58f, 169.61f, 191.5f, 211.93f, 217.75f, 260.86f);
        iconPath.cubicTo(195.47f, 244.35f, 173.35f, 227.57f, 149.74f, 212.99f);
        iconPath.moveTo(212.94f, 166.62f);
        iconPath.cubicTo(212.22f, 130.79f, 212.82f, 94.08f, 218.86f, 58.67f);
        iconPath.cubicTo(225.73f, 92.91f, 227.14f, 128.31f, 227.87f, 163.13f);
        iconPath.cubicTo(228.15f, 197.97f, 227.8f, 233.39f, 221.88f, 267.81f);
        iconPath.cubicTo(215.19f, 234.66f, 213.62f, 200.34f, 212.94f, 166.62f);
        iconPath.moveTo(353.29f, 304.04f);
        iconPath.cubicTo(333.07f, 298.09f, 313.53f, 289.42f, 293.48f, 282.85f);
        iconPath.cubicTo(271.4f, 275.6f, 248.95f, 269.11f, 227.21f, 260.86f);
        iconPath.cubicTo(269.64f, 251.84f, 325.27f, 271.31f, 353.29f, 304.04f);
        iconPath.moveTo(295.03f, 211.62f);
        iconPath.cubicTo(270.39f, 226.09f, 247.69f, 243.87f, 224.77f, 260.86f);
        iconPath.cubicTo(251.02f, 211.92f, 315.93f, 169.61f, 372.54f, 177.34f);
        iconPath.cubicTo(345.14f, 186.07f, 319.79f, 196.87f, 295.03f, 211.62f);
        // Scales every point in place, so it must run after the last curve; any curve added after
        // this call would stay at grid size.
        iconPath.transform(matrix);

        // Puts the xfermode inherited from Icon on both paints for this draw. The next
        // applyPaintStyle resets the fill paint, but nothing in this class clears the stroke
        // paint's xfermode.
        if (bypassXfer) {
            fillPaint.setXfermode(xfermode);
            strokePaint.setXfermode(xfermode);
        }

        // Outline mode replaces the stroke's color and width with Icon's outline values and skips
        // the fill, so only the edges are painted.
        if (Icon.outlineMode) {
            strokePaint.setColor(Icon.outlineColor);
            strokePaint.setStrokeWidth(Icon.outlineWidth);

            canvas.drawPath(iconPath, strokePaint);

        } else {
            // The fill is drawn first and the stroke second, so the stroke lies on top of the
            // fill's edge.
            canvas.drawPath(iconPath, fillPaint);
            canvas.drawPath(iconPath, strokePaint);
        }

        // Pops the innermost save; the 1.16 scale and the translation stay in effect.
        canvas.restore();
        // Each call starts from a fresh fill paint and applies the codes again, leaving the stroke
        // transparent with butt caps, miter joins and a miter limit of 4 * scale.
        applyPaintStyle(4, 3, 1, 2);

        // The first argument is whatever PaintHelper.setPaintColor returns for these inputs, and
        // it is read as a code like the others; a result outside 0 to 4 is ignored. The trailing
        // code 0 then sets the fill to black regardless.
        applyPaintStyle(PaintHelper.setPaintColor("#000000", fillPaint, canvas, 4), 3, 1, 2, 0);
        // Each of these calls repeats the same pattern with PaintHelper.getStyleCode(canvas, 4) as
        // the leading code. Since every call resets the fill paint first, only the last call's
        // fill state lasts until the baseline reset below.
        applyPaintStyle(PaintHelper.getStyleCode(canvas, 4), 3, 1, 2, 0);
        applyPaintStyle(PaintHelper.getStyleCode(canvas, 4), 3, 1, 2, 0);
        applyPaintStyle(PaintHelper.getStyleCode(canvas, 4), 3, 1, 2, 0);
        applyPaintStyle(PaintHelper.getStyleCode(canvas, 4), 3, 1, 2, 0);
        applyPaintStyle(PaintHelper.getStyleCode(canvas, 4), 3, 1, 2, 0);

        applyPaintStyle(PaintHelper.getStyleCode(canvas, 4), 3, 1, 2, 0);
        applyPaintStyle(PaintHelper.getStyleCode(canvas, 4), 3, 1, 2, 0);
        applyPaintStyle(PaintHelper.getStyleCode(canvas, 4), 3, 1, 2, 0);
        applyPaintStyle(PaintHelper.getStyleCode(canvas, 4), 3, 1, 2, 0);
        applyPaintStyle(PaintHelper.getStyleCode(canvas, 4), 3, 1, 2, 0);
        applyPaintStyle(PaintHelper.getStyleCode(canvas, 4), 3, 1, 2, 0);
        applyPaintStyle(PaintHelper.getStyleCode(canvas, 4), 3, 1, 2, 0);

        applyPaintStyle(PaintHelper.getStyleCode(canvas, 4), 3, 1, 2, 0);
        applyPaintStyle(PaintHelper.getStyleCode(canvas, 4), 3, 1, 2, 0);
        applyPaintStyle(PaintHelper.getStyleCode(canvas, 4), 3, 1, 2, 0);
        // Drops the 1.16 scale, leaving only the centering translation.
        canvas.restore();

        // Leaves the shared paints at the baseline for whichever icon uses them next; the final
        // restore then returns the canvas to the caller's transform.
        applyPaintStyle();
        canvas.restore();
    }
}
