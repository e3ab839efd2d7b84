/*
 * Runs on every global layout pass of rootView and sizes contentLayout to the part of the root
 * that the visible window frame leaves uncovered, which is the keyboard's height while it is open.
 */
package app.editor.listeners;

import android.graphics.Rect;
import android.view.ViewTreeObserver;
import android.widget.RelativeLayout;

/**
 * Resizes the content layout to the soft keyboard's height while the keyboard is open.
 */
public final class KeyboardHeightListener implements ViewTreeObserver.OnGlobalLayoutListener {

    public final RelativeLayout rootView;
    public final RelativeLayout contentLayout;

    public KeyboardHeightListener(RelativeLayout rootView, RelativeLayout contentLayout) {
        this.rootView = rootView;
        this.contentLayout = contentLayout;
    }

    @Override
    public final void onGlobalLayout() {
        int height = rootView.getHeight();
        Rect rect = new Rect();
        rootView.getWindowVisibleDisplayFrame(rect);
        // A root 1800 tall with a visible frame 1100 tall gives heightDiff 700.
        int heightDiff = height - (rect.bottom - rect.top);
        // A difference of 150 or less counts as no keyboard and leaves the height alone. Setting
        // only a changed height avoids calling requestLayout again on every layout pass.
        if (heightDiff > 150 && contentLayout.getLayoutParams().height != heightDiff) {
            contentLayout.getLayoutParams().height = heightDiff;
            contentLayout.requestLayout();
        }
    }
}
