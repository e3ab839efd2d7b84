/*
 * Binds a list of Album objects to rows that show a scrolling name and a Glide-loaded cover, and
 * gives each bound row its own AlbumClickListener. The activity and albums fields are public and
 * must be set before use, because h inflates a row, g fills it, and a sizes the list from albums.
 */
package app.adapter;

import D0.ListRowAdapter;
import D0.ListRowHolder;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import java.util.ArrayList;

import belnonor.galdatia.FreeStyle.Activity.AlbumSelectActivity;
import belnonor.galdatia.FreeStyle.ModelClass.Album;
import belnonor.galdatia.R;

public final class AlbumAdapter extends ListRowAdapter {
	public AlbumSelectActivity activity;
	/**
	 * Raw list; each element is cast to Album when read, so any other element type fails at bind
	 * time.
	 */
	public ArrayList albums;

	@Override
	public final int a() {
		return albums.size();
	}

	@Override
	public final void g(ListRowHolder viewHolder, int position) {
		AlbumViewHolder holder = (AlbumViewHolder) viewHolder;
		holder.title.setEllipsize(TextUtils.TruncateAt.MARQUEE);
		TextView textView = holder.title;
		textView.setSingleLine(true);
		// A repeat limit of -1 makes the marquee repeat without end, and setSelected(true) is what
		// lets a single-line marquee actually scroll.
		textView.setMarqueeRepeatLimit(-1);
		textView.setSelected(true);
		// Joining with the empty string turns a null name into the text "null" instead of
		// throwing.
		textView.setText("" + ((Album) albums.get(position)).name);
		Glide.with(activity).load(((Album) albums.get(position)).cover).diskCacheStrategy(DiskCacheStrategy.ALL).centerCrop().into(holder.thumbnail);
		holder.h.setOnClickListener(new AlbumClickListener(this, position));
	}

	@Override
	public final ListRowHolder h(ViewGroup viewGroup, int i) {
		View inflate = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.view_folder, viewGroup, false);
		AlbumViewHolder albumViewHolder = new AlbumViewHolder(inflate);
		albumViewHolder.title = (TextView) inflate.findViewById(R.id.folder_title);
		albumViewHolder.thumbnail = (ImageView) inflate.findViewById(R.id.folder_banner);
		return albumViewHolder;
	}
}
