/*
 * Holds a single thumbnail view for a row, assigned after construction.
 */
package app.sticker.adapter;

import android.view.View;
import android.widget.ImageView;

import common.ViewHolder;

public final class ThumbHolder extends ViewHolder {
    public ImageView thumbnail;

    public ThumbHolder(View itemView) {
        super(itemView);
    }
}
