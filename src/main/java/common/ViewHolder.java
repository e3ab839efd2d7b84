package common;

import android.view.View;

import recycler.ItemViewHolder;

/**
 * Row holder of the pattern, filter and thumbnail lists; a RecyclerView.ViewHolder through
 * ItemViewHolder.
 */
public class ViewHolder extends ItemViewHolder {
    public ViewHolder(View itemView) {
        super(itemView);
    }
}
