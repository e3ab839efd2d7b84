/*
 * Holds a creation row's check, caption, image and overlay views; each stays null until assigned
 * after construction.
 */
package app.adapter;

import D0.ListRowHolder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

public final class CreationViewHolder extends ListRowHolder {
	public ImageView check;
	public TextView caption;
	public ImageView image;
	public ImageView overlay;

	public CreationViewHolder(View view) {
		super(view);
	}
}
