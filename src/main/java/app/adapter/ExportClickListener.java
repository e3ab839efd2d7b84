/*
 * Plays item_anim on itemHolder.h and then asks AdManager to show an interstitial, handing this
 * listener to a MultiTypeHandler with tag 20.
 */
package app.adapter;

import android.view.View;
import android.view.animation.AnimationUtils;

import belnonor.galdatia.FreeStyle.Activity.Creation_Activity;
import belnonor.galdatia.R;
import ads.loader.AdManager;
import app.galdatia.util.MultiTypeHandler;

public final class ExportClickListener implements View.OnClickListener {
	public final BucketAdapter holder;
	public final CreationViewHolder itemHolder;
	public final int index;

	public ExportClickListener(BucketAdapter bucketAdapter, CreationViewHolder creationViewHolder, int i) {
		holder = bucketAdapter;
		itemHolder = creationViewHolder;
		index = i;
	}

	@Override
	public void onClick(View view) {
		itemHolder.h.startAnimation(AnimationUtils.loadAnimation((Creation_Activity) holder.adapter, R.anim.item_anim));
		// holder.adapter must be a Creation_Activity; the cast throws ClassCastException
		// otherwise.
		AdManager.showInterstitial((Creation_Activity) holder.adapter, AdManager.adUnitIdExtra, new MultiTypeHandler(this, 20));
	}
}
