/*
 * Holds a sticker row's banner and selection mark, filled in by StickerAdapter.onCreateViewHolder.
 */
package app.sticker.adapter;

import android.view.View;
import android.widget.ImageView;

import common.ViewHolder;

public final class StickerHolder extends ViewHolder {
    public ImageView banner;
    public ImageView selectedMark;

    public StickerHolder(View itemView) {
        super(itemView);
    }
}
