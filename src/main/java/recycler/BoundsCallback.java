package recycler;

import android.view.View;

/**
 * What a bounds check asks of a list: the children and their edges, and the range they may
 * occupy.
 */
public interface BoundsCallback {
    int computeLeft(View view);

    int computeRight(View view);

    View getChildAt(int index);

    int getChildCount();

    int getScrollRange();
}
