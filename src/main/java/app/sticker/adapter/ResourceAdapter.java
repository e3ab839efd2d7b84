/*
 * Shows a list of drawable resource IDs, marking the row at selectedPosition and handing taps to
 * ResourceClickListener. isCentered changes two things: thumbnails are scaled with CENTER_CROP,
 * and taps report the resource ID instead of the position. reset and onAttachedToRecyclerView do
 * nothing here.
 */
package app.sticker.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import collage.ResourceSelector;

import recycler.ItemViewHolder;

import belnonor.galdatia.R;

public final class ResourceAdapter extends BaseListAdapter<ItemViewHolder> {
    public int[] resourceIds;
    public ResourceSelector imageSelector;
    public boolean isCentered;
    /**
     * Starts at 0, so the first row carries the mark before any tap.
     */
    public int selectedPosition;

    @Override
    public final int getItemCount() {
        // resourceIds must be set before the list is laid out.
        return resourceIds.length;
    }

    @Override
    public final void onAttachedToRecyclerView(RecyclerView recyclerView) {
    }

    @Override
    public final void reset() {
    }

    @Override
    public final void onBindViewHolder(ItemViewHolder holder, int i) {
        ImageViewHolder imageViewHolder = (ImageViewHolder) holder;
        int resourceId = resourceIds[i];
        imageViewHolder.image.setImageResource(resourceId);
        if (selectedPosition == i) {
            imageViewHolder.selectedIcon.setVisibility(View.VISIBLE);
        } else {
            imageViewHolder.selectedIcon.setVisibility(View.GONE);
        }
        imageViewHolder.image.setOnClickListener(new ResourceClickListener(this, i));
    }

    @Override
    public final ItemViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.image_resource_item, null);
        ImageViewHolder viewHolder = new ImageViewHolder(view);
        viewHolder.image = view.findViewById(R.id.circular_shape_id);
        viewHolder.selectedIcon = view.findViewById(R.id.selected_mark);
        // The scale type is fixed when the holder is created, so a later change to isCentered
        // affects only holders created afterwards.
        if (isCentered) {
            viewHolder.image.setScaleType(ImageView.ScaleType.CENTER_CROP);
        }
        return viewHolder;
    }
}
