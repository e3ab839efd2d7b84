package common;

import android.view.View;

import recycler.ItemHolder;

/**
 * Row holder of the pattern, filter and thumbnail lists; a RecyclerView.ViewHolder through
 * ItemHolder.
 */
public class ViewHolder extends ItemHolder {
    public ViewHolder(View itemView) {
        super(itemView);
    }
}
