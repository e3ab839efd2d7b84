/*
 * Lists border stickers in a RecyclerView, loading each item's banner thumbnail with Glide and
 * showing a selection mark and download progress per row. An item counts as downloaded when its
 * folder filesDir/Border/<id>/ exists. Each bind attaches a BorderClickListener that reads and
 * writes this adapter's public fields. That makes selectedIndex (the highlighted row),
 * selectedPosition (the applied item) and isDownloading state shared between the two. appContext,
 * stickers, selectionListener and downloadManager must be set before rows are bound or tapped.
 */
package app.sticker.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.effect.ui.StickerListCallback;
import app.effect.ui.TextureListCallback;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;

import app.notification.NotificationPayload;

import recycler.DataSetRefresher;
import recycler.ItemViewHolder;

import java.io.File;
import java.util.ArrayList;

import belnonor.galdatia.Collage.ModelClass.Model_Sticker;
import belnonor.galdatia.R;

public final class BorderStickerAdapter extends DataSetRefresher<ItemViewHolder> {
    /**
     * Static, so it must be assigned before the first bind; both thumbnail loading and the folder
     * paths depend on it.
     */
    public static Context appContext;
    /**
     * Holds only the most recently bound holder, since each bind replaces it.
     */
    public StickerViewHolder viewHolder;
    public String borderFolderPath;
    public String borderFilePath;
    public String borderFileUrl;
    public String dir;
    public boolean isDownloading;
    public File border;
    public ArrayList stickers;
    public StickerListCallback downloadManager;
    public NotificationPayload imageLoader;
    public int selectedIndex;
    public TextureListCallback selectionListener;
    public int selectedPosition;
    public View selectedView;
    public RecyclerView mRecyclerView;

    @Override
    public final int getItemCount() {
        return stickers.size();
    }

    @Override
    public final void onAttachedToRecyclerView(RecyclerView recyclerView) {
        mRecyclerView = recyclerView;
    }

    @Override
    public final void onBindViewHolder(ItemViewHolder holder, final int position) {
        // onCreateViewHolder returns a StickerViewHolder, which is what this cast relies on.
        viewHolder = (StickerViewHolder) holder;
        if (stickers.size() > 0) {
            viewHolder.itemView.setClickable(true);
            String str = ((Model_Sticker) stickers.get(position)).banner;
            ((RequestBuilder) Glide.with(appContext).load(str).centerCrop()).into(viewHolder.image);
        }
        // The mark follows selectedIndex, not selectedPosition, so it moves even when a tap is
        // refused during a download.
        if (selectedIndex == position) {
            viewHolder.selectedIcon.setVisibility(View.VISIBLE);
        } else {
            viewHolder.selectedIcon.setVisibility(View.GONE);
        }
        // Creates the Border folder on the first bind if needed, and leaves the path fields
        // pointing at this row's item afterwards.
        borderFolderPath = appContext.getFilesDir().toString() + "/Border/";
        File stickerFolder = new File(borderFolderPath);
        if (!stickerFolder.exists()) {
            stickerFolder.mkdirs();
        }
        borderFilePath = stickerFolder.getAbsolutePath() + "/" + ((Model_Sticker) stickers.get(position)).id + "/";
        border = new File(borderFilePath);
        // Net effect of these branches: the progress indicator is visible only when the item
        // folder exists, a download is running and this row is the applied item; every other case
        // hides it.
        if (border.exists() && !isDownloading) {
            viewHolder.progressBar.setVisibility(View.GONE);
        } else if (border.exists() && isDownloading) {
            if (selectedPosition == position && border.exists() && isDownloading) {
                viewHolder.progressBar.setVisibility(View.VISIBLE);
            } else if (selectedPosition != position && border.exists() && isDownloading) {
                viewHolder.progressBar.setVisibility(View.GONE);
            } else if (selectedPosition != position && !border.exists() && isDownloading) {
                viewHolder.progressBar.setVisibility(View.GONE);
            } else if (!border.exists() && !isDownloading) {
                viewHolder.progressBar.setVisibility(View.GONE);
            }
        } else {
            viewHolder.progressBar.setVisibility(View.GONE);
        }
        viewHolder.itemView.setOnClickListener(new BorderClickListener(this, position));
    }

    @Override
    public final ItemViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.sticker_list_item, null);
        StickerViewHolder viewHolder = new StickerViewHolder(view);
        viewHolder.image = view.findViewById(R.id.sticker_thumb);
        viewHolder.selectedIcon = view.findViewById(R.id.selected_mark);
        viewHolder.progressBar = view.findViewById(R.id.progress_bar);
        return viewHolder;
    }

    public final void selectPosition(int i) {
        if (selectedView != null) {
            selectedView.setBackgroundResource(0);
        }
        // getChildAt takes an index among the RecyclerView's current child views, and the same i
        // is stored as selectedPosition. It needs mRecyclerView, which onAttachedToRecyclerView
        // sets.
        selectedView = mRecyclerView.getChildAt(i);
        if (selectedView != null) {
            selectedView.setBackgroundResource(0);
        }
        selectedPosition = i;
        selectionListener.setSelectedIndex(selectedPosition);
    }

    public void onClick(View view) {
        // Takes the tapped view's layout position in its parent RecyclerView, reports it as the
        // applied selection, refreshes the download manager's fragment and rebinds all rows.
        int i = ((RecyclerView) view.getParent()).getChildLayoutPosition(view);
        mRecyclerView.findViewHolderForLayoutPosition(selectedPosition);
        selectedPosition = i;
        selectionListener.setSelectedIndex(i);
        selectedView = view;
        downloadManager.fragment.refresh();
        notifyDataSetChanged();
    }
}
