/*
 * A frame of sticker children that routes each touch gesture to one of them. On the first down it
 * scores every child against the touch point, deselects the others and sends the gesture's events
 * to the winner. Later pointer events go to that sticker until the final up clears the choice.
 */
package belnonor.galdatia.Collage.Class;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

import app.collage.editor.DecorateView;

public class Class_StickerFrameLayout extends FrameLayout {
    public DecorateView selectedSticker = null;
    public  int selectedIndex = -1;

    public Class_StickerFrameLayout(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);

    }

    @Override
    public final boolean onTouchEvent(MotionEvent motionEvent) {
        int actionPointerIndex;
        switch(motionEvent.getActionMasked()) {
        case MotionEvent.ACTION_DOWN:
            float x = motionEvent.getX();
            float y = motionEvent.getY();
            actionPointerIndex = -1;
            // Starting at -1 means a child wins only with a score above -1, and a tie keeps the
            // lower index.
            float bestDistance = -1.0f;
            // Pick the child sticker with the highest score for the touch point.
            for(int i = 0; i < getChildCount(); i++) {
                // Every child is cast to DecorateView, so this layout must hold only such views.
                float distanceTo = ((DecorateView)getChildAt(i)).distanceTo(x, y);
                if(distanceTo > bestDistance) {
                    actionPointerIndex = i;
                    bestDistance = distanceTo;
                }
            }
            // This stays -1 when there are no children or none scored above -1.
            this.selectedIndex = actionPointerIndex;
            if(this.selectedIndex >= 0) {
                if(getChildCount() > 0) {
                    for(int i2 = 0; i2 < getChildCount(); i2++) {
                        // Only the others are deselected here; the chosen sticker's own selected
                        // state is left for it to manage.
                        if(i2 != this.selectedIndex) {
                            ((DecorateView)getChildAt(i2)).setDecorateViewSelected(false);
                        }
                    }
                }
                this.selectedSticker = (DecorateView)getChildAt(this.selectedIndex);
                this.selectedSticker.containsPoint(x, y);
                this.selectedSticker.dispatchTouchEvent(motionEvent);
            }
            motionEvent.getPointerCount();
            break;
        case MotionEvent.ACTION_UP:
            if(this.selectedSticker != null) {
                this.selectedSticker.dispatchTouchEvent(motionEvent);
            }
            // Clearing the choice makes the next gesture pick a sticker afresh.
            this.selectedSticker = null;
            this.selectedIndex = -1;
            break;
        case MotionEvent.ACTION_MOVE:
            if(this.selectedSticker != null) {
                this.selectedSticker.dispatchTouchEvent(motionEvent);
            }
            break;
        case MotionEvent.ACTION_POINTER_DOWN:
            if(this.selectedSticker != null) {
                this.selectedSticker.dispatchTouchEvent(motionEvent);
            }
            break;
        case MotionEvent.ACTION_POINTER_UP:
            if(this.selectedSticker != null) {
                this.selectedSticker.dispatchTouchEvent(motionEvent);
            }
            break;
        }
        // Returning false on a down with no chosen sticker means the rest of that gesture is not
        // sent here.
        if(this.selectedIndex < 0) {
            return false;
        }
        return true;
    }
}
