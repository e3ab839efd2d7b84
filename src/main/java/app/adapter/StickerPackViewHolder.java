/*
 * Holds one sticker pack row's views: the banner, title and count, the progress bar, and the two
 * cards that StickerPackAdapter and StickerDownloadClickListener switch between to show whether
 * the pack's zip is present.
 */
package app.adapter;

import recycler.ItemHolder;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

public final class StickerPackViewHolder extends ItemHolder {
    public ImageView banner;
    public TextView count;
    public CardView downloadedCard;
    public CardView notDownloadedCard;
    public ProgressBar progressBar;
    public TextView title;

    public StickerPackViewHolder(View itemView) {
        super(itemView);
    }
}
