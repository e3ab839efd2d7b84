/*
 * Row holder for MediaAdapter; the adapter assigns image and selectedIcon after construction.
 */
package app.sticker.adapter;

import android.view.View;
import android.widget.ImageView;

import recycler.ItemViewHolder;

public final class MediaViewHolder extends ItemViewHolder {
    public ImageView image;
    public View selectedIcon;

    public MediaViewHolder(View header) {
        super(header);
    }
}
