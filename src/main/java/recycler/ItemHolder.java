package recycler;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * RecyclerView.ViewHolder under the name the lists use. The other holder names extend it in one
 * line (ItemViewHolder, common.ViewHolder, app.common.ItemHolder; D0.ListRowHolder), so a row made for one
 * list adapter can be bound by another.
 */
public class ItemHolder extends RecyclerView.ViewHolder {
    public ItemHolder(View itemView) {
        super(itemView);
    }
}
