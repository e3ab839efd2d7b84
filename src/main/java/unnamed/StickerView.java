/*
 * Builds the TransformState canvas in code. The constructor fills the fields the base class draws
 * and handles touches with: touch mode 1, paint, the item list, a TouchController pointing back at
 * this view, a red OverlayPainter and the container. addSticker appends a type-2 StickerItem and
 * redraws. removeLastSticker drops the newest item.
 */
package unnamed;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

import java.util.ArrayList;

import collage.OverlayPainter;
import collage.PositionScale;
import collage.StickerItem;
import collage.TouchController;
import collage.TouchPoint;
import collage.TransformState;

/**
 * The older free-style screen's canvas: the free-style canvas (TransformState) set up with its
 * touch controller and selection frame, where photos and stickers are added centred and the last
 * one can be taken away.
 */
public final class StickerView extends TransformState {
    public StickerView(Context context, AttributeSet attrs, RelativeLayout container) {
        super(context, attrs, 0);
        touchMode = 1;
        paint = new Paint();
        items = new ArrayList<>();
        touchPoint = new TouchPoint();
        TouchController controller = new TouchController();
        controller.positionScale = new PositionScale();
        controller.currentPoint = new TouchPoint();
        controller.previousPoint = new TouchPoint();
        controller.handleSingleTouch = true;
        controller.view = this;
        touchController = controller;
        overlay = new OverlayPainter(context);
        overlay.padding = 20;
        overlay.margin = 10;
        overlay.radius = 50f;
        overlay.paint = new Paint();
        overlay.paint.setColor(Color.RED);
        this.container = container;
        // maxSize takes the screen width and minSize the height, whichever is larger. addSticker
        // places items at half of each, the screen's centre.
        maxSize = getResources().getDisplayMetrics().widthPixels;
        minSize = getResources().getDisplayMetrics().heightPixels;
    }

    /** Adds a picture centred on the screen, its longer side 30% of the longer screen side. */
    public void addSticker(Context context, Drawable drawable) {
        StickerItem item = new StickerItem();
        item.updateDisplaySize(context.getResources());
        item.type = 2;
        item.sourceDrawable = drawable;
        item.drawable = drawable;
        item.width = drawable.getIntrinsicWidth();
        item.height = drawable.getIntrinsicHeight();
        // Example: with displayWidth 1080, displayHeight 1920 and a 500x250 drawable, scale is
        // 0.3*1920/500 = 1.152. The item then draws at 576x288.
        float scale = 0.3f * Math.max(item.displayWidth, item.displayHeight) / Math.max(item.width, item.height);
        item.setPosition(maxSize / 2, minSize / 2, scale, scale, 0f);
        items.add(item);
        invalidate();
    }

    public void addStickerFromResource(Context context, int resId) {
        addSticker(context, context.getResources().getDrawable(resId));
    }

    public void removeLastSticker() {
        if (!items.isEmpty()) {
            items.remove(items.size() - 1);
            // The selection is cleared whatever was selected, so the controller never keeps the
            // removed item.
            touchController.selectedObject = null;
            invalidate();
        }
    }
}
