/*
 * Holds one album row's thumbnail and title, which AlbumAdapter assigns after construction.
 */
package app.adapter;

import D0.ListRowHolder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

public final class AlbumViewHolder extends ListRowHolder {
	public ImageView thumbnail;
	public TextView title;

	public AlbumViewHolder(View view) {
		super(view);
	}
}
