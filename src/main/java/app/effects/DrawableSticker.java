/*
 * A layer that draws its drawable at intrinsic size through the inherited matrix. It first draws a
 * fixed 30 px circle at the stored touch point, and it forwards each touch callback to an optional
 * listener.
 */
package app.effects;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.MotionEvent;

import listeners.TouchListener;

public final class DrawableSticker extends Layer implements TouchListener {
    public final Drawable drawable;
    public final Rect bounds;
    public final float radius;
    public final int index;
    public final String label;
    public float touchX;
    public float touchY;
    public TouchListener listener;

    public DrawableSticker(Drawable drawable, int index, String label) {
        super();
        this.drawable = drawable;
        // The bounds are fixed at the drawable's intrinsic size, so all scaling and placement
        // comes from matrix.
        this.bounds = new Rect(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
        this.radius = 30f;
        this.index = index;
        this.label = label;
    }

    public final void draw(Canvas canvas, Paint paint) {
        // The circle is drawn before the matrix is applied, so it sits in plain canvas coordinates
        // and is not scaled with the sticker.
        canvas.drawCircle(this.touchX, this.touchY, this.radius, paint);
        // save/restore keeps the sticker's matrix from affecting whatever the canvas draws next.
        canvas.save();
        canvas.concat(this.matrix);
        this.drawable.setBounds(this.bounds);
        this.drawable.draw(canvas);
        canvas.restore();
    }

    @Override
    public final void onTouchDown(TouchContainer view, MotionEvent event) {
        // With no listener set, touch events are simply dropped.
        if (this.listener != null) {
            this.listener.onTouchDown(view, event);
        }
    }

    @Override
    public final void onTouchMove(TouchContainer view, MotionEvent event) {
        if (this.listener != null) {
            this.listener.onTouchMove(view, event);
        }
    }

    @Override
    public final void onTouchUp(TouchContainer view, MotionEvent event) {
        if (this.listener != null) {
            this.listener.onTouchUp(view, event);
        }
    }
}
