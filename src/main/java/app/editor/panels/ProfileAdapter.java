/*
 * Lists the profile frames as thumbnails, with a mark on the selected one. On a tap it moves the
 * mark and loads the frame over the photo in dripView. Every field must be set before the list
 * binds, because binding reads items, activity and selectedPosition directly.
 */
package app.editor.panels;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import java.util.ArrayList;

import D0.ListRowAdapter;
import D0.ListRowHolder;
import belnonor.galdatia.PhotoEditor.Activity.Activity_ProfileFrame;
import belnonor.galdatia.PhotoEditor.Class.Class_PolishDripView;
import belnonor.galdatia.PhotoEditor.ModelClass.DripModel;

/**
 * The profile frame editor's frames (DripModel.Datum, effect_data the frame image). A tap marks
 * the frame and loads it over the photo in dripView. selectedPosition, activity, items and
 * dripView are set by ProfileDataCallback.
 */
public final class ProfileAdapter extends ListRowAdapter {
    public int selectedPosition;
    public Activity_ProfileFrame activity;
    public ArrayList items;
    public Class_PolishDripView dripView;

    @Override
    public int a() {
        return items.size();
    }

    @Override
    public void g(ListRowHolder holder, int position) {
        // The cast relies on h creating DripEffectHolder rows.
        DripEffectHolder frameHolder = (DripEffectHolder) holder;
        String frame = ((DripModel.Datum) items.get(position)).effect_data;
        // DiskCacheStrategy.ALL keeps both the downloaded frame and its resized thumbnail on disk.
        Glide.with(activity).load(frame).diskCacheStrategy(DiskCacheStrategy.ALL).into(frameHolder.thumbnail);
        frameHolder.selectedMark.setVisibility(selectedPosition == position ? View.VISIBLE : View.GONE);
        frameHolder.h.setOnClickListener(view -> {
            // The old index is passed before selectedPosition is overwritten, so both the
            // previously marked row and the new one are handed on.
            e(selectedPosition);
            selectedPosition = position;
            e(position);
            Glide.with(activity).load(frame).into(dripView);
        });
    }

    @Override
    public ListRowHolder h(ViewGroup viewGroup, int viewType) {
        // Same row as the drip effect list.
        DripEffectHolder holder = new DripEffectHolder(LayoutInflater.from(activity).inflate(2131492993, viewGroup, false));
        holder.thumbnail = (ImageView) holder.h.findViewById(2131296762);
        holder.progress = (ProgressBar) holder.h.findViewById(2131297066);
        holder.selectedMark = (ImageView) holder.h.findViewById(2131297207);
        return holder;
    }
}
