package Q1;

import androidx.core.graphics.Insets;

/**
 * The bounds of a window-insets animation: the insets it starts from and those it ends at.
 */
public final class InsetsAnimationBounds {
    public final Insets lowerBound;
    public final Insets upperBound;

    public InsetsAnimationBounds(Insets lowerBound, Insets upperBound) {
        this.lowerBound = lowerBound;
        this.upperBound = upperBound;
    }
}
