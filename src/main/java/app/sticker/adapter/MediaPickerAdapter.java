/*
 * Backs two kinds of list, chosen by mode. Mode 0 is the strip of selected photos: each path in
 * items is loaded into a PhotoViewHolder. An image tap there goes to ReloadClickListener and a tap
 * on the remove icon goes to SelectedPhotoRemoveListener. Any other mode shows an icon list with
 * IconHolder rows and ImagePathClickListener. inflater and items must be set before use.
 */
package app.sticker.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.bumptech.glide.Glide;

import recycler.DataSetRefresher;
import recycler.ItemViewHolder;

import java.util.ArrayList;

import belnonor.galdatia.R;

public final class MediaPickerAdapter extends DataSetRefresher<ItemViewHolder> {
    public View header;
    public LayoutInflater inflater;
    public ArrayList items;
    /**
     * Its type depends on mode. Mode 0 keeps the gallery MediaAdapter here, which
     * SelectedPhotoRemoveListener casts back; other modes need a Context for Glide.
     */
    public Object context;
    /**
     * Must be an Activity in mode 0, where its application context is given to Glide.
     */
    public Object activity;
    /**
     * In mode 0, ReloadClickListener expects either null or a CallbackWrapper whose target is a
     * CollageView.
     */
    public Object listener;
    public final int mode;

    public MediaPickerAdapter(int i) {
        mode = i;
    }

    @Override
    public final int getItemCount() {
        // Both branches count items, so the count is the same in every mode.
        switch (mode) {
            case 0:
                return items.size();
            default:
                return items.size();
        }
    }

    @Override
    public int getItemViewType(int i) {
        // Mode 0 has a single view type; other modes defer to the superclass.
        switch (mode) {
            case 0:
                return 0;
            default:
                return super.getItemViewType(i);
        }
    }

    @Override
    public final void onBindViewHolder(ItemViewHolder holder, int i) {
        switch (mode) {
            case 0: {
                PhotoViewHolder holder2 = (PhotoViewHolder) holder;
                Glide.with(((Activity) activity).getApplicationContext()).load((String) items.get(i)).into(holder2.image);
                ReloadClickListener onClickListener = new ReloadClickListener(this, i);
                holder2.image.setOnClickListener(onClickListener);
                SelectedPhotoRemoveListener onClickListener2 = new SelectedPhotoRemoveListener(this, i);
                holder2.selectedIcon.setOnClickListener(onClickListener2);
                return;
            }
            default: {
                IconHolder iconHolder = (IconHolder) holder;
                String imagePath = (String) items.get(i);
                Glide.with((Context) context).load(imagePath).into(iconHolder.icon);
                ImagePathClickListener onClickListener3 = new ImagePathClickListener(this, i);
                iconHolder.itemView.setOnClickListener(onClickListener3);
                return;
            }
        }
    }

    @Override
    public final ItemViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        switch (mode) {
            case 0: {
                header = inflater.inflate(R.layout.select_item, viewGroup, false);
                PhotoViewHolder holder = new PhotoViewHolder(header);
                holder.image = header.findViewById(R.id.icon_id);
                holder.selectedIcon = header.findViewById(R.id.iv_remove);
                return holder;
            }
            default: {
                header = inflater.inflate(R.layout.menu_icon_item, viewGroup, false);
                IconHolder holder2 = new IconHolder(header);
                holder2.icon = header.findViewById(R.id.iv_ic_icon);
                return holder2;
            }
        }
    }
}
