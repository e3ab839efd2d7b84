/*
 * Shows stickers whose overlays are downloaded into per-sticker folders under the app's Overlay
 * directory. Binding loads the sticker's banner with Glide and shows the selection mark on the row
 * at currentIndex. It also derives the row's overlay folder and decides whether its progress bar
 * is visible. Each bound row gets a StickerClickListener for its position, which does the
 * downloading. The static appContext must be set before any binding, since banners and paths use
 * it.
 */
package app.sticker.adapter;

import recycler.DataSetRefresher;
import app.common.ItemHolder;
import app.effect.ui.StickerListCallback;
import app.effect.ui.TextureListCallback;
import app.keyframes.CallbackWrapper;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import antonkozyriatskyi.circularprogressindicator.CircularProgressIndicator;

import java.io.File;
import java.util.ArrayList;

import belnonor.galdatia.Collage.ModelClass.Model_Sticker;

public final class StickerAdapter2 extends DataSetRefresher<ItemHolder> {
    /**
     * Static, so it is shared by every instance of this adapter and by StickerClickListener.
     */
    public static Context appContext;
    public ArrayList stickers;
    public RecyclerView recyclerView;
    public StickerListCallback downloader;
    public TextureListCallback listener;
    /**
     * selectedIndex is the row whose overlay was chosen or is downloading, while currentIndex is
     * the last tapped row that carries the mark.
     */
    public int selectedIndex;
    public View selectedView;
    /**
     * Overwritten on every bind, so it refers to the most recently bound row, not necessarily the
     * selected one.
     */
    public StickerViewHolder2 currentHolder;
    public int currentIndex;
    public CallbackWrapper host;
    /**
     * Set true by StickerClickListener when a download is queued; while true, taps on other rows
     * show a toast instead.
     */
    public boolean downloading;
    public String overlayDir;
    public String targetPath;
    public String downloadPath;
    public File overlayFile;
    public String overlayPath;

    @Override
    public final int getItemCount() {
        return this.stickers.size();
    }

    @Override
    public final void onAttachedToRecyclerView(RecyclerView recyclerView) {
        this.recyclerView = recyclerView;
    }

    @Override
    public final void onBindViewHolder(ItemHolder holder, int position) {
        StickerViewHolder2 stickerHolder = (StickerViewHolder2) holder;
        this.currentHolder = stickerHolder;
        ArrayList stickers = this.stickers;
        View itemView = stickerHolder.itemView;
        if (stickers == null) {
            itemView.setClickable(false);
        } else if (stickers.size() > 0) {
            itemView.setClickable(true);
            String banner = ((Model_Sticker) this.stickers.get(position)).banner;
            ((com.bumptech.glide.RequestBuilder) com.bumptech.glide.Glide.with(appContext).load(banner).centerCrop()).into(stickerHolder.thumbnail);
        } else {
            itemView.setClickable(false);
        }
        if (this.currentIndex == position) {
            stickerHolder.selectedMark.setVisibility(View.VISIBLE);
        } else {
            stickerHolder.selectedMark.setVisibility(View.GONE);
        }
        // overlayDir, overlayPath and overlayFile are shared fields rewritten on every bind. They
        // describe the last bound row until a tap rewrites them again.
        this.overlayDir = appContext.getFilesDir().toString() + "/Overlay/";
        File dir = new File(this.overlayDir);
        if (!dir.exists()) {
            dir.mkdirs();
        }
        this.overlayPath = androidx.fragment.app.StringAppender.j(new StringBuilder().append(dir.getAbsolutePath()).append("/"),
                ((Model_Sticker) this.stickers.get(position)).id, "/");
        File file = new File(this.overlayPath);
        this.overlayFile = file;
        // Across all branches the bar is visible only when the folder exists, a download runs and
        // the row is selectedIndex. For example, with row 3 selected and downloading and its
        // folder present, only row 3 shows the bar.
        if (file.exists() && !this.downloading) {
            stickerHolder.progressBar.setVisibility(View.GONE);
        } else if (this.overlayFile.exists() && this.downloading) {
            if (this.selectedIndex == position && this.overlayFile.exists() && this.downloading) {
                stickerHolder.progressBar.setVisibility(View.VISIBLE);
            } else if (this.selectedIndex != position && this.overlayFile.exists() && this.downloading) {
                stickerHolder.progressBar.setVisibility(View.GONE);
            } else if (this.selectedIndex != position && !this.overlayFile.exists() && this.downloading) {
                stickerHolder.progressBar.setVisibility(View.GONE);
            } else if (!this.overlayFile.exists() && !this.downloading) {
                stickerHolder.progressBar.setVisibility(View.GONE);
            }
        } else {
            stickerHolder.progressBar.setVisibility(View.GONE);
        }
        // A new listener is made on each bind so it captures this row's position.
        itemView.setOnClickListener(new StickerClickListener(this, position));
    }

    @Override
    public final ItemHolder onCreateViewHolder(ViewGroup group, int viewType) {
        View view = LayoutInflater.from(group.getContext()).inflate(2131492916, null);
        StickerViewHolder2 holder = new StickerViewHolder2(view);
        holder.thumbnail = (ImageView) view.findViewById(2131296656);
        holder.selectedMark = (ImageView) view.findViewById(2131296834);
        holder.progressBar = (CircularProgressIndicator) view.findViewById(2131296520);
        return holder;
    }

    /**
     * Moves the selection to index and reports it to the listener. Both the old view and the new
     * one get background resource 0. getChildAt counts rows currently laid out and gives null for
     * an index outside them.
     */
    public final void select(int index) {
        View previous = this.selectedView;
        if (previous != null) {
            previous.setBackgroundResource(0);
        }
        View childAt = this.recyclerView.getChildAt(index);
        this.selectedView = childAt;
        if (childAt != null) {
            childAt.setBackgroundResource(0);
        }
        this.selectedIndex = index;
        this.listener.setSelectedIndex(index);
    }

    /**
     * Takes the tapped row's layout position from its parent RecyclerView and reports it to the
     * listener. It then saves settings through the downloader's fragment and calls refresh.
     */
    public void onClick(View view) {
        this.recyclerView.getClass();
        int position = ((RecyclerView) view.getParent()).getChildLayoutPosition(view);
        this.recyclerView.findViewHolderForLayoutPosition(this.selectedIndex);
        this.selectedIndex = position;
        this.listener.setSelectedIndex(position);
        this.selectedView = view;
        this.downloader.fragment.saveSettings();
        refresh();
    }
}
