package insets;

import androidx.core.view.WindowInsetsCompat;

/**
 * The insets behind a WindowInsetsWrapper, asked whether a view has consumed them.
 */
public final class InsetsImpl {
    public final WindowInsetsCompat insets;

    public InsetsImpl(WindowInsetsCompat insets) {
        this.insets = insets;
    }

    public boolean isConsumed() {
        return insets.isConsumed();
    }
}
