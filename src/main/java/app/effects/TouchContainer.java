/*
 * dispatchDraw paints the children first and then each layer in list order, so later stickers
 * cover earlier ones and every sticker covers the children. onTouchEvent hands the event to the
 * layout when locked or when no layer is being handled. Otherwise it takes every event and shifts
 * the handled layer's matrix by the finger's movement since the last event. lastX and lastY are
 * updated at the end of every event it takes, so an ACTION_DOWN sets the start point for the first
 * move.
 */
package app.effects;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.RelativeLayout;

import java.util.ArrayList;
import java.util.List;

import listeners.TouchListener;

/**
 * Layout that draws its layers (stickers) over its children. A finger moves the layer being
 * handled, which is also told of the touch when it listens; nothing moves while locked, and
 * constrained keeps a layer's origin inside the view.
 */
public class TouchContainer extends RelativeLayout {
    /**
     * These are drawn in order. getStickers returns this same list, so a caller that adds to it
     * changes what is drawn.
     */
    public final List<Layer> stickers = new ArrayList<>();
    /**
     * When this is null, touches go to the layout's own handling.
     */
    public Layer handlingSticker;
    public boolean locked;
    public boolean constrained;
    public final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * The pointer position at the last event taken, from which the next move's offset is measured.
     */
    public float lastX;
    public float lastY;

    public TouchContainer(Context context, AttributeSet attrs) {
        super(context, attrs);
        setWillNotDraw(false);
    }

    public List<Layer> getStickers() {
        return stickers;
    }

    public void setHandlingSticker(Layer sticker) {
        handlingSticker = sticker;
        // Redraws so the change of handled layer shows at once.
        invalidate();
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        // The children come first so the layers are drawn above them.
        super.dispatchDraw(canvas);
        for (Layer layer : stickers) {
            layer.draw(canvas, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        Layer layer = handlingSticker;
        if (locked || layer == null) return super.onTouchEvent(event);
        TouchListener listener = layer instanceof TouchListener ? (TouchListener) layer : null;
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                if (listener != null) listener.onTouchDown(this, event);
                break;
            case MotionEvent.ACTION_MOVE:
                // The offset comes from the last event: a move from (100, 50) to (112, 47) shifts
                // the layer by (12, -3).
                layer.matrix.postTranslate(event.getX() - lastX, event.getY() - lastY);
                if (constrained) {
                    float[] origin = new float[2];
                    // Maps the layer's local point (0, 0) through its matrix to find where its
                    // origin now lies.
                    layer.matrix.mapPoints(origin);
                    // Clamps the origin into [0, width] x [0, height]. An origin at x -20 gets dx
                    // 20, one at width + 5 gets -5, and one inside gets 0.
                    float dx = Math.max(0, Math.min(getWidth(), origin[0])) - origin[0];
                    float dy = Math.max(0, Math.min(getHeight(), origin[1])) - origin[1];
                    layer.matrix.postTranslate(dx, dy);
                }
                // The listener is called after the shift, so it sees the updated matrix.
                if (listener != null) listener.onTouchMove(this, event);
                invalidate();
                break;
            case MotionEvent.ACTION_UP:
                if (listener != null) listener.onTouchUp(this, event);
                break;
            default:
                break;
        }
        // When the first finger lifts, the finger that stays becomes the first one.
        int keep = event.getActionMasked() == MotionEvent.ACTION_POINTER_UP && event.getActionIndex() == 0 ? 1 : 0;
        lastX = event.getX(keep);
        lastY = event.getY(keep);
        // Returning true keeps the rest of the gesture coming to this view.
        return true;
    }
}
