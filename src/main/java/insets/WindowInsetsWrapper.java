package insets;

import androidx.core.view.WindowInsetsCompat;

/**
 * WindowInsetsCompat under the name the inset listeners use: getTopInset is the system window's
 * top inset, impl answers isConsumed.
 */
public class WindowInsetsWrapper extends WindowInsetsCompat {
    public final InsetsImpl impl = new InsetsImpl(this);

    public WindowInsetsWrapper(WindowInsetsCompat insets) {
        super(insets);
    }

    public int getTopInset() {
        return getSystemWindowInsetTop();
    }
}
