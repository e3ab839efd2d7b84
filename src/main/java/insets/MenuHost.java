package insets;

import android.view.View;

/**
 * Applies window insets to a view (OnApplyWindowInsetsListener) and returns what is left.
 */
public interface MenuHost {
    WindowInsetsWrapper onApplyWindowInsets(View view, WindowInsetsWrapper insets);
}
