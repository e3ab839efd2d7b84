package app.view;

import androidx.core.view.WindowInsetsCompat;

/**
 * Window insets with the system window's left, top and right insets under short getters.
 */
public class WindowInsetsWrapper extends insets.WindowInsetsWrapper {
    public WindowInsetsWrapper(WindowInsetsCompat insets) {
        super(insets);
    }

    public int getInsetLeft() {
        return getSystemWindowInsetLeft();
    }

    public int getInsetTop() {
        return getSystemWindowInsetTop();
    }

    public int getInsetRight() {
        return getSystemWindowInsetRight();
    }
}
