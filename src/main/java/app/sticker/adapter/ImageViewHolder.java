/*
 * Row holder for ResourceAdapter; the adapter fills its image and selection-mark fields after
 * construction.
 */
package app.sticker.adapter;

import android.view.View;
import android.widget.ImageView;

import recycler.ItemViewHolder;

public final class ImageViewHolder extends ItemViewHolder {
    public ImageView image;
    public ImageView selectedIcon;

    public ImageViewHolder(View itemView) {
        super(itemView);
    }
}
