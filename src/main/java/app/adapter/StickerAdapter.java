/*
 * Lists frame banners for a FreePhotoActivity and marks one selected row, tracked in
 * selectedPosition. StickerClickListener moves that index, refreshes the old and new rows, and
 * draws the chosen frame into the preview ImageView. The caller must set activity, stickers and
 * preview first.
 */
package app.adapter;

import recycler.DataSetRefresher;
import recycler.ItemHolder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;

import com.bumptech.glide.Glide;

import java.util.ArrayList;

import belnonor.galdatia.Collage.ModelClass.Model_Sticker;
import belnonor.galdatia.FreeStyle.Activity.FreePhotoActivity;

public final class StickerAdapter extends DataSetRefresher<ItemHolder> {
    public FreePhotoActivity activity;
    public int selectedPosition;
    public ArrayList stickers;
    public ImageView preview;

    @Override
    public int getItemCount() {
        return this.stickers.size();
    }

    @Override
    public void onBindViewHolder(ItemHolder holder, int position) {
        StickerViewHolder rvid = (StickerViewHolder) holder;
        Glide.with(this.activity).load(((Model_Sticker) this.stickers.get(position)).banner).diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.ALL).into(rvid.banner);
        // Until a tap, selectedPosition is the int default 0, so the first row shows as selected;
        // both branches are set because holders are reused.
        if (this.selectedPosition == position) {
            rvid.selectedMark.setVisibility(View.VISIBLE);
        } else {
            rvid.selectedMark.setVisibility(View.GONE);
        }
        rvid.itemView.setOnClickListener(new StickerClickListener(this, position, rvid));
    }

    @Override
    public ItemHolder onCreateViewHolder(ViewGroup parent, int position) {
        View convView = LayoutInflater.from(this.activity).inflate(2131492914, parent, false);
        StickerViewHolder rvid = new StickerViewHolder(convView);
        rvid.banner = (ImageView) convView.findViewById(2131296762);
        rvid.selectedMark = (ImageView) convView.findViewById(2131297207);
        rvid.progressBar = (ProgressBar) convView.findViewById(2131297066);
        return rvid;
    }
}
