package drag;

import androidx.customview.widget.ViewDragHelper;

/**
 * A view being dragged or settling, through the served ViewDragHelper: settle moves it one step
 * and says whether it is still moving; setState(0) ends any drag or settle (idle).
 */
public final class DragTracker {
    public final ViewDragHelper helper;

    public DragTracker(ViewDragHelper helper) {
        this.helper = helper;
    }

    public boolean settle() {
        return helper.continueSettling(true);
    }

    public void setState(int state) {
        if (state == ViewDragHelper.STATE_IDLE) {
            helper.abort();
        }
    }
}
