package animator;

import androidx.recyclerview.widget.DefaultItemAnimator;

/**
 * The pattern list's item animator: RecyclerView's default one, without the flash when a row
 * only changes its selection.
 */
public final class PatternItemAnimator extends DefaultItemAnimator {
    public PatternItemAnimator() {
        setSupportsChangeAnimations(false);
    }
}
