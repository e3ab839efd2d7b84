package collage;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.RelativeLayout;

import java.util.ArrayList;

/**
 * The free-style collage canvas: draws its pictures (items, last on top) and hands touches to its
 * TouchController. touchMode 1 lets pictures be moved, 0 locks them. maxSize x minSize is the
 * screen size the pictures are placed in; container is the layout that holds the canvas.
 */
public class TransformState extends View {
    public int touchMode;
    public Paint paint;
    public ArrayList<StickerItem> items;
    public TouchController touchController;
    public TouchPoint touchPoint;
    public int maxSize;
    public int minSize;
    public OverlayPainter overlay;
    public RelativeLayout container;

    public TransformState(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        for (StickerItem item : items) {
            item.draw(canvas);
        }
        StickerItem selected = touchController.selectedObject;
        if (selected != null && touchController.dragging) {
            overlay.draw(canvas, selected);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (touchMode == 0) {
            return false;
        }
        touchPoint.set(event);
        return touchController.onTouchEvent(touchPoint);
    }

    /** The topmost picture under (x, y), or null. */
    public StickerItem getItemAt(float x, float y) {
        for (int i = items.size() - 1; i >= 0; i--) {
            if (items.get(i).contains(x, y)) {
                return items.get(i);
            }
        }
        return null;
    }

    /** Removes the picture last touched (the delete dialog's answer). */
    public void deleteSelected() {
        StickerItem selected = touchController.selectedObject;
        if (selected == null && !items.isEmpty()) {
            // With nothing touched yet, the topmost picture is the one in view.
            selected = items.get(items.size() - 1);
        }
        items.remove(selected);
        touchController.selectedObject = null;
        invalidate();
    }
}
