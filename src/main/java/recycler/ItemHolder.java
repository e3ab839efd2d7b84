package recycler;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * RecyclerView.ViewHolder under the name the lists use. The other holder names (ItemViewHolder,
 * common.ViewHolder, app.common.ItemHolder, D0.e0_2) extend it, so any row can go through any of
 * the list adapters.
 */
public class ItemHolder extends RecyclerView.ViewHolder {
    public ItemHolder(View itemView) {
        super(itemView);
    }
}
