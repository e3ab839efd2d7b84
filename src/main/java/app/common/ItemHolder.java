package app.common;

import android.view.View;

/**
 * Row holder of the bucket, pattern and sticker grids; a RecyclerView.ViewHolder through
 * common.ViewHolder.
 */
public class ItemHolder extends common.ViewHolder {
    public ItemHolder(View itemView) {
        super(itemView);
    }
}
