package recycler;

import androidx.recyclerview.widget.RecyclerView;

/**
 * RecyclerView's per-item LayoutParams (margins) under the name the bounds check uses.
 */
public class ItemLayoutParams extends RecyclerView.LayoutParams {
    public ItemLayoutParams(int width, int height) {
        super(width, height);
    }
}
