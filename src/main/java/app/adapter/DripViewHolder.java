/*
 * Holds one drip row's progress bar, thumbnail and selection mark, which DripAdapter assigns after
 * construction.
 */
package app.adapter;

import D0.ListRowHolder;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

public final class DripViewHolder extends ListRowHolder {
	public ProgressBar progress;
	public ImageView thumbnail;
	public ImageView selected;

	public DripViewHolder(View view) {
		super(view);
	}
}
