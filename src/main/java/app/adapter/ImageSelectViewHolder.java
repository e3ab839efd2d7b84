/*
 * Holds one image row's view, plus the thumbnail and check mark views that ImageSelectAdapter
 * fills in after inflating it.
 */
package app.adapter;

import recycler.ItemHolder;

import android.view.View;
import android.widget.ImageView;

public final class ImageSelectViewHolder extends ItemHolder {
    public ImageView checkMark;
    public ImageView thumbnail;

    public ImageSelectViewHolder(View view) {
        super(view);
    }
}
