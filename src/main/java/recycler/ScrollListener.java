package recycler;

import androidx.recyclerview.widget.RecyclerView;

/**
 * RecyclerView's LayoutManager under the name the bounds check uses.
 */
public abstract class ScrollListener extends RecyclerView.LayoutManager {
}
