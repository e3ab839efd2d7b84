/*
 * Shows gallery media in a RecyclerView, loading each Model_MediaBean's original file with Glide.
 * A row's selection mark follows whether its path is in the gallery activity's pendingImages list.
 * Taps go to MediaSelectClickListener, which uses mode as the selection limit and owner to update
 * the selected-photo strip. Activity_GalleryPhoto.instance must exist before rows are bound.
 */
package app.sticker.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bumptech.glide.Glide;

import recycler.DataSetRefresher;
import recycler.ItemViewHolder;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import collage.CollageView;

import belnonor.galdatia.Collage.Activity.Activity_GalleryPhoto;
import belnonor.galdatia.Collage.ModelClass.Model_MediaBean;
import belnonor.galdatia.R;

public final class MediaAdapter extends DataSetRefresher<ItemViewHolder> {
    public final Context context;
    public final List items;
    /**
     * Selection limit shown in the status text: 1 replaces the selection on each tap, 15 caps it
     * at fifteen, and any other value caps it at nine.
     */
    public final int mode;
    public final CollageView owner;
    public final LayoutInflater inflater;
    public View header;

    public MediaAdapter(Context context, ArrayList items, CollageView owner, int i) {
        this.context = context;
        this.items = items;
        this.owner = owner;
        this.mode = i;
        this.inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public final int getItemCount() {
        return this.items.size();
    }

    @Override
    public final ItemViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // header keeps only the last inflated row.
        header = this.inflater.inflate(R.layout.media_item, viewGroup, false);
        MediaViewHolder holder = new MediaViewHolder(header);
        holder.image = header.findViewById(R.id.iv_ic_gallery);
        TextView duration = header.findViewById(R.id.timeline_id);
        holder.selectedIcon = header.findViewById(R.id.icon_selected);
        return holder;
    }

    @Override
    public final void onBindViewHolder(ItemViewHolder holder, final int pos) {
        MediaViewHolder holder2 = (MediaViewHolder) holder;
        Glide.with(this.context).load(new File(((Model_MediaBean) this.items.get(pos)).getOriginalPath()).getAbsolutePath()).into(holder2.image);
        // Membership is checked by path string, so the mark shows if any entry matches, including
        // repeated entries.
        if (Activity_GalleryPhoto.instance.pendingImages.contains(((Model_MediaBean) this.items.get(pos)).getOriginalPath())) {
            holder2.selectedIcon.setVisibility(View.VISIBLE);
        } else {
            holder2.selectedIcon.setVisibility(View.GONE);
        }
        MediaSelectClickListener onClickListener = new MediaSelectClickListener(this, pos);
        holder2.itemView.setOnClickListener(onClickListener);
    }
}
