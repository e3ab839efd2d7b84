package listeners;

import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PointF;
import android.graphics.Shader;
import android.view.MotionEvent;
import android.view.View;

import app.effects.PaintPath;
import belnonor.galdatia.PhotoEditor.Activity.Activity_SplashEffect;
import belnonor.galdatia.PhotoEditor.Class.Class_BlurView;
import belnonor.galdatia.PhotoEditor.Class.Class_SplashView;

/**
 * Touches of the brush canvases: kind 2 the blur view, kind 1 the splash view. In state 0 one
 * finger paints the source bitmap (through the view's brush paint) into the shown bitmap; in
 * state 1 it moves the zoomed photo. Two fingers go to the view's scale detector (states 2 and 3),
 * and lifting the last finger returns to state 0 or 1.
 */
public final class CanvasTouchListener implements View.OnTouchListener {
    public final View view;
    public final int kind;
    public final Path bitmapPath = new Path();

    public CanvasTouchListener(View view, int kind) {
        this.view = view;
        this.kind = kind;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        if (kind == 2) {
            Class_BlurView b = (Class_BlurView) view;
            b.scaleDetector.onTouchEvent(event);
            // A stroke is kept only when no pinch interrupted it.
            boolean painting = b.state == 0;
            b.state = touch(event, b.state, b.imageMatrix, b.touchPoint, b.blurPath, b.strokePath, b.blurPaint);
            b.drawing = b.state == 0 && event.getPointerCount() == 1 && event.getActionMasked() != MotionEvent.ACTION_UP;
            if (event.getActionMasked() == MotionEvent.ACTION_UP && painting) {
                commit(b.bitmapCanvas, b.blurPaint, b.sourceBitmap, b.imageMatrix);
                b.blurPath.reset();
                b.strokePath.reset();
            }
            clamp(b.imageMatrix, b.viewWidth, b.viewHeight, b.contentWidth * b.zoom, b.contentHeight * b.zoom);
            b.imageMatrix.getValues(b.matrixValues);
            b.setImageMatrix(b.imageMatrix);
        } else {
            Class_SplashView s = (Class_SplashView) view;
            // The tabs set colorMode after their applyShader, so each stroke takes up the current one.
            if (event.getActionMasked() == MotionEvent.ACTION_DOWN) s.applyShader();
            s.scaleDetector.onTouchEvent(event);
            boolean painting = s.state == 0;
            s.state = touch(event, s.state, s.imageMatrix, s.touchPoint, s.brushPath, s.outlinePath, s.brushPaint);
            s.drawing = s.state == 0 && event.getPointerCount() == 1 && event.getActionMasked() != MotionEvent.ACTION_UP;
            if (event.getActionMasked() == MotionEvent.ACTION_UP && painting) {
                Paint used = commit(s.bitmapCanvas, s.brushPaint, s.sourceBitmap, s.imageMatrix);
                if (Activity_SplashEffect.history != null) {
                    Activity_SplashEffect.history.add(new PaintPath(bitmapPath, used));
                }
                s.brushPath.reset();
                s.outlinePath.reset();
            }
            clamp(s.imageMatrix, s.viewWidth, s.viewHeight, s.contentWidth * s.zoom, s.contentHeight * s.zoom);
            s.imageMatrix.getValues(s.matrixValues);
            s.setImageMatrix(s.imageMatrix);
        }
        view.invalidate();
        return true;
    }

    /**
     * Follows one gesture step and returns the new state. screenPath and outline are in view
     * coordinates for the live preview, bitmapPath the same stroke in bitmap coordinates.
     */
    int touch(MotionEvent event, int state, Matrix matrix, PointF last, Path screenPath, Path outline, Paint brush) {
        float x = event.getX(), y = event.getY();
        float[] p = {x, y};
        Matrix inverse = new Matrix();
        matrix.invert(inverse);
        inverse.mapPoints(p);
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                last.set(x, y);
                if (state == 0) {
                    screenPath.reset();
                    screenPath.moveTo(x, y);
                    bitmapPath.reset();
                    bitmapPath.moveTo(p[0], p[1]);
                    if (brush.getShader() != null) brush.getShader().setLocalMatrix(matrix);
                }
                break;
            case MotionEvent.ACTION_MOVE:
                if (event.getPointerCount() > 1) break;
                if (state == 0) {
                    screenPath.lineTo(x, y);
                    bitmapPath.lineTo(p[0], p[1]);
                    outline.reset();
                    outline.addCircle(x, y, brush.getStrokeWidth() / 2f, Path.Direction.CW);
                } else if (state == 1) {
                    matrix.postTranslate(x - last.x, y - last.y);
                }
                last.set(x, y);
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                outline.reset();
                // A pinch from painting goes back to painting, one from moving back to moving.
                if (state == 2) return 0;
                if (state == 3) return 1;
                break;
            default:
                break;
        }
        return state;
    }

    /** Paints bitmapPath into the shown bitmap with the brush, sized for bitmap pixels. */
    Paint commit(Canvas canvas, Paint brush, Bitmap source, Matrix matrix) {
        float[] values = new float[9];
        matrix.getValues(values);
        float scale = values[Matrix.MSCALE_X] == 0 ? 1 : values[Matrix.MSCALE_X];
        Paint paint = new Paint(brush);
        paint.setStrokeWidth(brush.getStrokeWidth() / scale);
        paint.setShader(new BitmapShader(source, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
        canvas.drawPath(bitmapPath, paint);
        return paint;
    }

    /** Keeps the photo from being moved off its place (see Class_BlurView.clampTranslation). */
    static void clamp(Matrix matrix, int viewWidth, int viewHeight, float width, float height) {
        float[] values = new float[9];
        matrix.getValues(values);
        float dx = Class_BlurView.clampTranslation(values[Matrix.MTRANS_X], viewWidth, width);
        float dy = Class_BlurView.clampTranslation(values[Matrix.MTRANS_Y], viewHeight, height);
        if (dx != 0 || dy != 0) matrix.postTranslate(dx, dy);
    }
}
