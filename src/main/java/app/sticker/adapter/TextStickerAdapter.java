/*
 * Lists text stickers in a RecyclerView using the same scheme as the border list. Glide loads each
 * item's banner, selectedIndex places the selection mark, and an item counts as downloaded when
 * filesDir/Texter/<id>/ exists. Each bind attaches a StickerSelectListener to the row, and public
 * fields such as selectedPosition and isDownloading hold the state shared with it. appContext,
 * stickers, selectionListener and downloadManager must be set before binding or tapping.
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

public final class TextStickerAdapter extends DataSetRefresher<ItemViewHolder> {
    /**
     * Static, and every bind needs it for Glide and for the folder path.
     */
    public static Context appContext;
    public String dir;
    public boolean isDownloading;
    public StickerListCallback downloadManager;
    public NotificationPayload imageLoader;
    public int selectedIndex;
    public int selectedPosition;
    public View selectedView;
    public TextureListCallback selectionListener;
    public String stickerFilePath;
    public String stickerFileurl;
    public String stickerFolderPath;
    public File stickerdir;
    public ArrayList stickers;
    /**
     * Holds only the last bound holder; every bind replaces it before use.
     */
    public ProgressHolder viewHolder;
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
        // onCreateViewHolder creates only ProgressHolder rows, which this cast relies on.
        ProgressHolder holder2 = (ProgressHolder) holder;
        this.viewHolder = holder2;
        View view = this.viewHolder.itemView;
        // An empty or null stickers list leaves the row unclickable and loads no thumbnail.
        if (this.stickers != null) {
            if (this.stickers.size() > 0) {
                view.setClickable(true);
                ((RequestBuilder) Glide.with(appContext).load(((Model_Sticker) this.stickers.get(position)).banner).centerCrop()).into(this.viewHolder.thumbnail);
            } else {
                view.setClickable(false);
            }
        } else {
            view.setClickable(false);
        }
        if (this.selectedIndex == position) {
            this.viewHolder.selectedMark.setVisibility(View.VISIBLE);
        } else {
            this.viewHolder.selectedMark.setVisibility(View.GONE);
        }
        // For id 12 the folder is filesDir/Texter/12/; the Texter folder itself is created on the
        // first bind.
        stickerFolderPath = appContext.getFilesDir().toString() + "/Texter/";
        File stickerFolder = new File(stickerFolderPath);
        if (!stickerFolder.exists()) {
            stickerFolder.mkdirs();
        }
        stickerFilePath = stickerFolder.getAbsolutePath() + "/" + ((Model_Sticker) this.stickers.get(position)).id + "/";
        stickerdir = new File(stickerFilePath);
        // Taken together, these branches show the progress indicator only for the applied row,
        // while a download is running and its folder exists; all other rows hide it.
        if (stickerdir.exists() && !isDownloading) {
            this.viewHolder.progress.setVisibility(View.GONE);
        } else if (stickerdir.exists() && isDownloading) {
            if (this.selectedPosition == position && stickerdir.exists() && isDownloading) {
                this.viewHolder.progress.setVisibility(View.VISIBLE);
            } else if (this.selectedPosition != position && stickerdir.exists() && isDownloading) {
                this.viewHolder.progress.setVisibility(View.GONE);
            } else if (this.selectedPosition != position && !stickerdir.exists() && isDownloading) {
                this.viewHolder.progress.setVisibility(View.GONE);
            } else if (!stickerdir.exists() && !isDownloading) {
                this.viewHolder.progress.setVisibility(View.GONE);
            }
        } else {
            this.viewHolder.progress.setVisibility(View.GONE);
        }
        // A new listener on each bind keeps the captured position matching this row.
        view.setOnClickListener(new StickerSelectListener(this, position));
    }

    @Override
    public final ItemViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.sticker_list_item, null);
        ProgressHolder viewHolder = new ProgressHolder(view);
        viewHolder.thumbnail = view.findViewById(R.id.sticker_thumb);
        viewHolder.selectedMark = view.findViewById(R.id.selected_mark);
        viewHolder.progress = view.findViewById(R.id.progress_bar);
        return viewHolder;
    }

    public final void selectPosition(int i) {
        if (selectedView != null) {
            selectedView.setBackgroundResource(0);
        }
        // i is used both as an index among the current child views and as the applied position
        // reported to selectionListener. mRecyclerView comes from onAttachedToRecyclerView.
        selectedView = mRecyclerView.getChildAt(i);
        if (selectedView != null) {
            selectedView.setBackgroundResource(0);
        }
        selectedPosition = i;
        selectionListener.setSelectedIndex(selectedPosition);
    }

    public void onClick(View view) {
        // Reads the tapped view's layout position in its parent, records it as applied, refreshes
        // the download manager's fragment and rebinds every row.
        int i = ((RecyclerView) view.getParent()).getChildLayoutPosition(view);
        mRecyclerView.findViewHolderForLayoutPosition(selectedPosition);
        selectedPosition = i;
        selectionListener.setSelectedIndex(i);
        selectedView = view;
        downloadManager.fragment.refresh();
        notifyDataSetChanged();
    }
}
