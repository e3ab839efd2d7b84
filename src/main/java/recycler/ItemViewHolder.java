package recycler;

import android.view.View;

/**
 * Row holder of the sticker, border and media lists; a RecyclerView.ViewHolder through ItemHolder.
 */
public class ItemViewHolder extends ItemHolder {
    public ItemViewHolder(View itemView) {
        super(itemView);
    }
}
