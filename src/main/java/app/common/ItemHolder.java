package app.common;

import android.view.View;

/**
 * Row holder of the bucket, pattern and sticker grids; a RecyclerView.ViewHolder through
 * recycler.ItemHolder.
 */
public class ItemHolder extends recycler.ItemHolder {
    public ItemHolder(View itemView) {
        super(itemView);
    }
}
