package app.ads;

import android.content.Context;
import android.widget.FrameLayout;

/**
 * Container of an ad that keeps its content clear of the system bars: the left, top and right
 * window insets become its padding.
 */
public class AdHolder extends FrameLayout {
    public int insetLeft;
    public int insetTop;
    public int insetRight;

    public AdHolder(Context context) {
        super(context);
    }

    public void applyInsets() {
        setPadding(insetLeft, insetTop, insetRight, getPaddingBottom());
    }

    /** State the holder last reported (0: its ad view was dismissed); the layout follows it. */
    public int state;

    public void notifyState(int state) {
        this.state = state;
        requestLayout();
    }
}
