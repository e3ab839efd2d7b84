/*
 * Lists sticker packs from packs, each with a banner, a recased name, a sticker count and one of
 * two cards showing whether the pack's zip is already in its temp1 folder. The adapter also holds
 * working state shared with StickerDownloadClickListener: the chosen pack's link, name and id, its
 * folders, cached file list, zip path, downloader and refresher. Binding and taps both overwrite
 * these fields, so they describe the most recently bound or tapped pack rather than any fixed row.
 * The caller must set activity, packs and refresher.
 */
package app.adapter;

import recycler.DataSetRefresher;
import recycler.ItemHolder;

import app.editor.actions.DelegateAdapter;
import app.galdatia.util.MultiTypeHandler;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import com.bumptech.glide.Glide;

import java.io.File;
import java.util.ArrayList;

import belnonor.galdatia.Collage.ModelClass.Model_Sticker;
import belnonor.galdatia.FreeStyle.Activity.MainActivity;

public final class StickerPackAdapter extends DataSetRefresher<ItemHolder> {
    public MainActivity activity;
    public File cacheDir;
    public File[] cachedFiles;
    public DelegateAdapter downloader;
    public ArrayList packs;
    public File packDir;
    public String packId;
    public String packLink;
    public String packName;
    public MultiTypeHandler refresher;
    public String zipPath;

    @Override
    public int getItemCount() {
        return this.packs.size();
    }

    @Override
    public void onBindViewHolder(ItemHolder holder, int position) {
        StickerPackViewHolder rvid = (StickerPackViewHolder) holder;
        Glide.with(this.activity).load(((Model_Sticker) this.packs.get(position)).banner).into(rvid.banner);
        // The first letter is upper-cased and the rest lower-cased, e.g. "hEARTS" becomes
        // "Hearts"; names must be non-empty, since substring(0, 1) throws on an empty string.
        String str = ((Model_Sticker) this.packs.get(position)).name.substring(0, 1).toUpperCase() + ((Model_Sticker) this.packs.get(position)).name.substring(1).toLowerCase();
        rvid.title.setText(str);
        // For a total of 24 this shows "24 Stickers".
        rvid.count.setText(((Model_Sticker) this.packs.get(position)).total + " Stickers");
        // Binding overwrites packDir with this row's folder; the click listener later sets the
        // same field for the tapped pack.
        this.packDir = new File(this.activity.getFilesDir().getAbsolutePath() + "/temp1/" + ((Model_Sticker) this.packs.get(position)).name + "/");
        // The zip's presence alone marks the pack as downloaded, and both cards are set on every
        // bind because holders are reused.
        if (new File(this.packDir.getAbsolutePath() + "/" + ((Model_Sticker) this.packs.get(position)).id + ".zip").exists()) {
            rvid.downloadedCard.setVisibility(View.VISIBLE);
            rvid.notDownloadedCard.setVisibility(View.GONE);
        } else {
            rvid.downloadedCard.setVisibility(View.GONE);
            rvid.notDownloadedCard.setVisibility(View.VISIBLE);
        }
        // Each bind gives the row a new listener that keeps the adapter, the position and this
        // holder, whose cards and progress bar the listener updates.
        rvid.itemView.setOnClickListener(new StickerDownloadClickListener(this, position, rvid));
    }

    @Override
    public ItemHolder onCreateViewHolder(ViewGroup parent, int position) {
        View convView = LayoutInflater.from(this.activity).inflate(2131493089, parent, false);
        StickerPackViewHolder rvid = new StickerPackViewHolder(convView);
        rvid.banner = (ImageView) convView.findViewById(2131296857);
        rvid.title = (TextView) convView.findViewById(2131297371);
        rvid.count = (TextView) convView.findViewById(2131297391);
        rvid.notDownloadedCard = (CardView) convView.findViewById(2131296403);
        rvid.progressBar = (ProgressBar) convView.findViewById(2131297066);
        rvid.downloadedCard = (CardView) convView.findViewById(2131296422);
        // textViewApply and textViewDelete are selected so that a marquee ellipsis, if their
        // layout sets one, can scroll; neither is kept in the holder.
        TextView textViewApply = (TextView) convView.findViewById(2131297393);
        TextView textViewDelete = (TextView) convView.findViewById(2131297378);
        textViewApply.setSelected(true);
        textViewDelete.setSelected(true);
        return rvid;
    }
}
