/*
 * Row holder for the mode 0 strip of MediaPickerAdapter, where selectedIcon holds the remove
 * button.
 */
package app.sticker.adapter;

import android.view.View;
import android.widget.ImageView;

import recycler.ItemViewHolder;

public final class PhotoViewHolder extends ItemViewHolder {
    public ImageView image;
    public ImageView selectedIcon;

    public PhotoViewHolder(View headerView) {
        super(headerView);
    }
}
