/*
 * Holds the single icon view of a row, which the creating code assigns after construction.
 */
package app.sticker.adapter;

import android.view.View;
import android.widget.ImageView;

import common.ViewHolder;

public final class IconHolder extends ViewHolder
{
    public ImageView icon;
    
    public IconHolder(final View itemView) {
        super(itemView);
    }
}
