/*
 * Holds the thumbnail and selection-mark views of a filter row, assigned by whoever creates the
 * holder.
 */
package app.sticker.adapter;

import android.view.View;
import android.widget.ImageView;

import common.ViewHolder;

public final class FilterHolder extends ViewHolder
{
    public ImageView thumbnail;
    public ImageView selectedMark;
    
    public FilterHolder(final View itemView) {
        super(itemView);
    }
}
