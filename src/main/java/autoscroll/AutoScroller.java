package autoscroll;

import android.view.View;
import android.widget.ListView;

/**
 * Scrolls a list by itself while a drag rests near its edge. TaskRunner kind 23 is the frame
 * step; direction is -1 (up) or 1 (down).
 */
public final class AutoScroller {
    public final ListView listView;
    public final View targetView;
    public final ScrollRamp scroller = new ScrollRamp();
    public boolean animating, needsReset, needsCancel;
    public int direction;

    public AutoScroller(ListView listView) {
        this.listView = listView;
        this.targetView = listView;
    }

    public boolean canScroll() {
        return direction != 0 && listView.canScrollList(direction);
    }
}
