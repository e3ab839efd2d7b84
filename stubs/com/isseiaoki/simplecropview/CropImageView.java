// Stand-in for com.isseiaoki.simplecropview.CropImageView (not served here): a small working crop
// view written from the app's calls.
package com.isseiaoki.simplecropview;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PointF;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ImageView;

import app.cropview.CropMode;

/**
 * Shows a bitmap fitted in the view with a crop frame over it. Dragging a corner resizes the frame
 * (keeping the ratio j0 in CUSTOM mode), dragging inside moves it. W is the mode, j0 the custom
 * ratio and t0 the frame animation time the callers pass back to j; frames change at once here.
 */
public class CropImageView extends ImageView {
    public CropMode W = CropMode.FREE;
    public PointF j0 = new PointF(1, 1);
    public int t0 = 100;
    public Bitmap source;
    public final RectF imageRect = new RectF();
    public final RectF frame = new RectF();
    public final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    // 0 none, 1..4 corners (top left, top right, bottom right, bottom left), 5 the whole frame
    public int dragging;
    public float lastX;
    public float lastY;

    public CropImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void setImageBitmap(Bitmap bitmap) {
        source = bitmap;
        super.setImageBitmap(bitmap);
        j(t0);
    }

    public void setCropMode(CropMode mode) {
        W = mode;
        j(t0);
    }

    /** Refits the image and puts the frame back to the largest one the mode allows, centred. */
    public void j(int duration) {
        if (source == null || getWidth() == 0) {
            return;
        }
        float scale = Math.min((float) getWidth() / source.getWidth(), (float) getHeight() / source.getHeight());
        float w = source.getWidth() * scale;
        float h = source.getHeight() * scale;
        imageRect.set((getWidth() - w) / 2, (getHeight() - h) / 2, (getWidth() + w) / 2, (getHeight() + h) / 2);
        frame.set(imageRect);
        if (W == CropMode.CUSTOM && j0.x > 0 && j0.y > 0) {
            float ratio = j0.x / j0.y;
            float fw = Math.min(w, h * ratio);
            float fh = fw / ratio;
            frame.set(imageRect.centerX() - fw / 2, imageRect.centerY() - fh / 2, imageRect.centerX() + fw / 2, imageRect.centerY() + fh / 2);
        }
        invalidate();
    }

    /** Turns the image: 1..3 by 90, 180, 270 degrees clockwise, 4..6 the same counter-clockwise. */
    public void k(int code) {
        if (source == null) {
            return;
        }
        Matrix matrix = new Matrix();
        matrix.postRotate(code <= 3 ? 90 * code : -90 * (code - 3));
        setImageBitmap(Bitmap.createBitmap(source, 0, 0, source.getWidth(), source.getHeight(), matrix, true));
    }

    /** The part of the bitmap under the frame. */
    public Bitmap getCroppedBitmap() {
        if (source == null) {
            return null;
        }
        float scale = source.getWidth() / imageRect.width();
        int left = Math.max(0, Math.round((frame.left - imageRect.left) * scale));
        int top = Math.max(0, Math.round((frame.top - imageRect.top) * scale));
        int width = Math.min(source.getWidth() - left, Math.round(frame.width() * scale));
        int height = Math.min(source.getHeight() - top, Math.round(frame.height() * scale));
        return Bitmap.createBitmap(source, left, top, Math.max(1, width), Math.max(1, height));
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        j(t0);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (source == null) {
            return;
        }
        canvas.drawBitmap(source, null, imageRect, null);
        // Dim what falls outside the frame, then outline the frame and its corners.
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(0x99000000);
        canvas.drawRect(imageRect.left, imageRect.top, imageRect.right, frame.top, paint);
        canvas.drawRect(imageRect.left, frame.bottom, imageRect.right, imageRect.bottom, paint);
        canvas.drawRect(imageRect.left, frame.top, frame.left, frame.bottom, paint);
        canvas.drawRect(frame.right, frame.top, imageRect.right, frame.bottom, paint);
        paint.setStyle(Paint.Style.STROKE);
        paint.setColor(0xFFFFFFFF);
        paint.setStrokeWidth(3);
        canvas.drawRect(frame, paint);
        paint.setStyle(Paint.Style.FILL);
        float r = handleRadius();
        canvas.drawCircle(frame.left, frame.top, r, paint);
        canvas.drawCircle(frame.right, frame.top, r, paint);
        canvas.drawCircle(frame.right, frame.bottom, r, paint);
        canvas.drawCircle(frame.left, frame.bottom, r, paint);
    }

    public float handleRadius() {
        return getResources().getDisplayMetrics().density * 10;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float x = event.getX();
        float y = event.getY();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                float reach = handleRadius() * 2;
                float[][] corners = {{frame.left, frame.top}, {frame.right, frame.top}, {frame.right, frame.bottom}, {frame.left, frame.bottom}};
                dragging = frame.contains(x, y) ? 5 : 0;
                for (int i = 0; i < 4; i++) {
                    if (Math.hypot(x - corners[i][0], y - corners[i][1]) < reach) {
                        dragging = i + 1;
                    }
                }
                lastX = x;
                lastY = y;
                return dragging != 0;
            case MotionEvent.ACTION_MOVE:
                drag(x - lastX, y - lastY);
                lastX = x;
                lastY = y;
                invalidate();
                return true;
            default:
                dragging = 0;
                return true;
        }
    }

    /** Moves the frame or the dragged corner by (dx, dy), inside the image and not below a minimum size. */
    public void drag(float dx, float dy) {
        if (dragging == 5) {
            dx = Math.max(imageRect.left - frame.left, Math.min(imageRect.right - frame.right, dx));
            dy = Math.max(imageRect.top - frame.top, Math.min(imageRect.bottom - frame.bottom, dy));
            frame.offset(dx, dy);
            return;
        }
        float min = handleRadius() * 4;
        boolean left = dragging == 1 || dragging == 4;
        boolean top = dragging == 1 || dragging == 2;
        float newWidth = frame.width() + (left ? -dx : dx);
        float newHeight = frame.height() + (top ? -dy : dy);
        if (W == CropMode.CUSTOM && j0.x > 0 && j0.y > 0) {
            newHeight = newWidth * j0.y / j0.x;
        }
        float maxWidth = left ? frame.right - imageRect.left : imageRect.right - frame.left;
        float maxHeight = top ? frame.bottom - imageRect.top : imageRect.bottom - frame.top;
        if (newWidth < min || newHeight < min || newWidth > maxWidth || newHeight > maxHeight) {
            return;
        }
        if (left) frame.left = frame.right - newWidth; else frame.right = frame.left + newWidth;
        if (top) frame.top = frame.bottom - newHeight; else frame.bottom = frame.top + newHeight;
    }
}
