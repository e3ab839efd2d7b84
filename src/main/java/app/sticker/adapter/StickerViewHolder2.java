/*
 * Holds one sticker row: thumbnail, selection mark and circular progress indicator, all assigned
 * by StickerAdapter2.onCreateViewHolder after construction.
 */
package app.sticker.adapter;

import app.common.ItemHolder;

import android.view.View;
import android.widget.ImageView;

import antonkozyriatskyi.circularprogressindicator.CircularProgressIndicator;

public final class StickerViewHolder2 extends ItemHolder {
    public ImageView thumbnail;
    public ImageView selectedMark;
    public CircularProgressIndicator progressBar;

    public StickerViewHolder2(View view) {
        super(view);
    }
}
