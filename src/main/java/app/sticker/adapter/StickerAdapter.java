/*
 * Lists sticker banners in a RecyclerView and tracks which one is selected. The selected index is
 * written both here and into the host fragment's filter state. Rows use the adapter itself as
 * click handler. A click updates the selection, asks the listener's fragment to refresh its
 * stickers, and redraws all rows so only the selected one shows its mark. Banner images load
 * through Glide with the static appContext, which must be set before binding.
 */
package app.sticker.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import java.util.ArrayList;

import app.effect.ui.StickerListCallback;
import app.effect.ui.TextureListCallback;
import recycler.DataSetRefresher;
import common.ViewHolder;
import belnonor.galdatia.Collage.ModelClass.Model_Sticker;
import belnonor.galdatia.R;

/**
 * Shows sticker banners and keeps track of the selected one.
 */
public final class StickerAdapter extends DataSetRefresher<ViewHolder> implements View.OnClickListener {
    public ArrayList<Model_Sticker> stickers;
    public int selectedIndex;
    public View selectedView;
    public RecyclerView recyclerView;
    public TextureListCallback host;
    public StickerListCallback listener;
    public static Context appContext;

    @Override
    public final int getItemCount() {
        // Two fewer rows than stickers are shown, so the final two entries are never bound. With
        // 10 stickers, positions 0 to 7 appear.
        return this.stickers.size() - 2;
    }

    @Override
    public final void onAttachedToRecyclerView(RecyclerView recyclerView) {
        this.recyclerView = recyclerView;
    }

    @Override
    public final void onBindViewHolder(ViewHolder viewHolder, int i) {
        StickerHolder stickerHolder = (StickerHolder) viewHolder;

        View view = stickerHolder.itemView;

        if (stickers == null) {
            view.setClickable(false);
            return;
        }

        // An empty list leaves the row unclickable and skips image loading.
        if (stickers.size() > 0) {
            view.setClickable(true);
        } else {
            view.setClickable(false);
            return;
        }

        Glide.with(appContext).load(stickers.get(i).banner).centerCrop().into(stickerHolder.banner);

        if (selectedIndex == i) {
            stickerHolder.selectedMark.setVisibility(View.VISIBLE);
        } else {
            stickerHolder.selectedMark.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public final ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View inflate = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_sticker, null);
        StickerHolder stickerHolder = new StickerHolder(inflate);
        stickerHolder.banner = (ImageView) inflate.findViewById(R.id.banner);
        stickerHolder.selectedMark = (ImageView) inflate.findViewById(R.id.selected_mark);
        inflate.setOnClickListener(this);
        return stickerHolder;
    }
    
    /**
     * n is used as a child index of the RecyclerView, which matches an adapter position only when
     * the list is scrolled to the top. Both the old and new views get their background resource
     * cleared, and the index is stored in the filter state too.
     */
    public final void selectPosition(int n) {
        View selectedView = this.selectedView;
        if (selectedView != null) {
            selectedView.setBackgroundResource(0);
        }
        selectedView = this.recyclerView.getChildAt(n);
        this.selectedView = selectedView;
        if (selectedView != null) {
            selectedView.setBackgroundResource(0);
        }
        this.selectedIndex = n;
        this.host.fragment.filterState.selectedFilterIndex = n;
    }
    
    @Override
    public void onClick(View view) {
        int position = ((RecyclerView) view.getParent()).getChildLayoutPosition(view);
        ViewHolder previousHolder = (ViewHolder) recyclerView.findViewHolderForLayoutPosition(this.selectedIndex);
        if (previousHolder != null) {
            View previousView = previousHolder.itemView;
            if (previousView != null) {
                previousView.setBackgroundResource(0);
            }
        }
        // The index is stored before refreshStickers runs, so the fragment sees the new selection.
        // notifyDataSetChanged then moves the selection mark.
        this.selectedIndex = position;
        this.host.fragment.filterState.selectedFilterIndex = position;
        this.selectedView = view;
        this.listener.fragment.refreshStickers();
        this.notifyDataSetChanged();
    }
}
