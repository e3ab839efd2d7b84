package collage;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;

/**
 * Marks the selected picture of a TransformState with a rounded frame: padding px outside the
 * picture, a margin px wide line, corners of radius, and never smaller than width x height.
 */
public final class OverlayPainter {
    public final Context context;
    public int padding;
    public int margin;
    public int width;
    public int height;
    public float radius;
    public Paint paint;
    private final RectF frame = new RectF();

    public OverlayPainter(Context context) {
        this.context = context;
    }

    public void draw(Canvas canvas, StickerItem item) {
        float halfW = Math.max(item.width * item.scaleX / 2f + padding, width / 2f);
        float halfH = Math.max(item.height * item.scaleY / 2f + padding, height / 2f);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(margin);
        paint.setAntiAlias(true);
        frame.set(-halfW, -halfH, halfW, halfH);
        canvas.save();
        canvas.translate(item.centerX, item.centerY);
        canvas.rotate((float) Math.toDegrees(item.angle));
        canvas.drawRoundRect(frame, radius, radius, paint);
        canvas.restore();
    }
}
