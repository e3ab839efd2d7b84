/*
 * Holds the name label, count label and thumbnail of one bucket row; the constructor leaves all
 * three unset.
 */
package app.sticker.adapter;

import app.common.ItemHolder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

public final class BucketViewHolder extends ItemHolder {
    public TextView nameText;
    public TextView countText;
    public ImageView thumbnail;

    public BucketViewHolder(View view) {
        super(view);
    }
}
