/*
 * Row holder for BorderStickerAdapter: the thumbnail, a circular progress indicator shown while
 * the applied item downloads, and the selection mark, all assigned by the adapter after
 * construction.
 */
package app.sticker.adapter;

import android.view.View;
import android.widget.ImageView;

import antonkozyriatskyi.circularprogressindicator.CircularProgressIndicator;

import recycler.ItemViewHolder;

public final class StickerViewHolder extends ItemViewHolder {
    public ImageView image;
    public CircularProgressIndicator progressBar;
    public ImageView selectedIcon;

    public StickerViewHolder(View itemView) {
        super(itemView);
    }
}
