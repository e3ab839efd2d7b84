/*
 * On click, plays item_anim on the row's check icon and asks the media scanner to index the file
 * at the row's index in BucketAdapter's txtHeader list.
 */
package app.adapter;

import app.events.ScanCompletedListener;

import android.media.MediaScannerConnection;
import android.view.View;
import android.view.animation.AnimationUtils;

import java.io.File;
import java.util.ArrayList;

import belnonor.galdatia.FreeStyle.Activity.Creation_Activity;
import belnonor.galdatia.R;

public final class ScanClickListener implements View.OnClickListener {
	public final BucketAdapter holder;
	public final CreationViewHolder itemHolder;
	public final int index;

	public ScanClickListener(BucketAdapter bucketAdapter, CreationViewHolder creationViewHolder, int i) {
		holder = bucketAdapter;
		itemHolder = creationViewHolder;
		index = i;
	}

	@Override
	public void onClick(View view) {
		itemHolder.check.startAnimation(AnimationUtils.loadAnimation((Creation_Activity) holder.adapter, R.anim.item_anim));
		// txtHeader must be an ArrayList of File that contains index, or a cast or index exception
		// is thrown; null MIME types let the scanner infer the type from the extension.
		MediaScannerConnection.scanFile((Creation_Activity) holder.adapter, new String[]{((File) ((ArrayList) holder.txtHeader).get(index)).getAbsolutePath()}, (String[]) null, new ScanCompletedListener(this, 1));
	}
}
