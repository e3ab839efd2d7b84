/*
 * Holds one frame row's banner, selection mark and progress bar; StickerClickListener shows the
 * progress bar while a frame is being downloaded.
 */
package app.adapter;

import recycler.ItemHolder;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

public final class StickerViewHolder extends ItemHolder {
    public ImageView banner;
    public ProgressBar progressBar;
    public ImageView selectedMark;

    public StickerViewHolder(View view) {
        super(view);
    }
}
