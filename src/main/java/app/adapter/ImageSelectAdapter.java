/*
 * Shows the images of an ImageSelectActivity as thumbnails, with a check mark on each Image whose
 * isSelected flag is set. Taps are not handled here: each row's listener passes its position to
 * the ItemSelectListener in listener, which decides what a tap does. The check mark only changes
 * when the row is bound again. The caller must set activity, images and listener.
 */
package app.adapter;

import recycler.DataSetRefresher;
import recycler.ItemHolder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;

import java.util.ArrayList;

import listener.ItemSelectListener;
import belnonor.galdatia.FreeStyle.Activity.ImageSelectActivity;
import belnonor.galdatia.FreeStyle.ModelClass.Image;

public final class ImageSelectAdapter extends DataSetRefresher<ItemHolder> {
    public ImageSelectActivity activity;
    public ArrayList images;
    public ItemSelectListener listener;

    @Override
    public int getItemCount() {
        return this.images.size();
    }

    @Override
    public void onBindViewHolder(ItemHolder holder, int position) {
        ImageSelectViewHolder rvid = (ImageSelectViewHolder) holder;
        // Both visibility branches are needed because holders are reused, so a row that once
        // showed a check must hide it again.
        if (((Image) this.images.get(position)).isSelected) {
            rvid.checkMark.setVisibility(View.VISIBLE);
        } else {
            rvid.checkMark.setVisibility(View.GONE);
        }
        ((RequestBuilder) Glide.with(this.activity).load(((Image) this.images.get(position)).path).diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.ALL).centerCrop()).into(rvid.thumbnail);
        rvid.itemView.setOnClickListener(new ImageSelectClickListener(this, position));
    }

    @Override
    public ItemHolder onCreateViewHolder(ViewGroup parent, int position) {
        // The row is inflated with attachToRoot false so that the list attaches it itself.
        View convView = LayoutInflater.from(parent.getContext()).inflate(2131492980, parent, false);
        ImageSelectViewHolder rvid = new ImageSelectViewHolder(convView);
        rvid.thumbnail = (ImageView) convView.findViewById(2131296726);
        rvid.checkMark = (ImageView) convView.findViewById(2131297206);
        return rvid;
    }
}
