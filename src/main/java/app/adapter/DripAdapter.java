/*
 * Shows drip effect thumbnails, marks the one selected row, and gives each bound row a
 * DripClickListener that shares this adapter's preview, seek bar and selection. context, items,
 * preview and seekBar are public and must be set before binding or clicks.
 */
package app.adapter;

import D0.ListRowAdapter;
import D0.ListRowHolder;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.SeekBar;

import com.airbnb.lottie.LottieAnimationView;

import com.bumptech.glide.Glide;
import java.util.ArrayList;

import belnonor.galdatia.PhotoEditor.ModelClass.DripModel;
import belnonor.galdatia.R;

public final class DripAdapter extends ListRowAdapter {
	public Context context;
	public ArrayList items;
	public ImageView preview;
	/**
	 * Index of the marked row; only the row whose position equals it shows the mark, so a value
	 * outside the list marks nothing.
	 */
	public int selectedPosition;
	public SeekBar seekBar;

	@Override
	public final int a() {
		return items.size();
	}

	@Override
	public final void g(ListRowHolder dripHolder, int position) {
		DripViewHolder holder = (DripViewHolder) dripHolder;
		Glide.with(context).load(((DripModel.Datum) items.get(position)).effect_thumb).into(holder.thumbnail);
		if (selectedPosition == position) {
			holder.selected.setVisibility(View.VISIBLE);
		} else {
			// The else branch keeps a holder that was once bound as the selected row from keeping
			// its mark; with selectedPosition 2, rows 0, 1 and 3 all get GONE.
			holder.selected.setVisibility(View.GONE);
		}
		DripClickListener listener = new DripClickListener(this, position, holder);
		holder.h.setOnClickListener(listener);
	}

	@Override
	public final ListRowHolder h(ViewGroup viewGroup, int i) {
		View inflate = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.view_drip, viewGroup, false);
		DripViewHolder dripViewHolder = new DripViewHolder(inflate);
		dripViewHolder.thumbnail = (ImageView) inflate.findViewById(R.id.drip_thumbnail);
		LottieAnimationView lottieAnimationView = (LottieAnimationView) inflate.findViewById(R.id.drip_loader);
		dripViewHolder.progress = (ProgressBar) inflate.findViewById(R.id.progress);
		dripViewHolder.selected = (ImageView) inflate.findViewById(R.id.drip_select);
		return dripViewHolder;
	}
}
