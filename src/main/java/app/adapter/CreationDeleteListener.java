/*
 * On click, plays item_anim on the row's overlay and shows a non-cancelable yes/no delete prompt
 * built on the Creation_Activity held in BucketAdapter.adapter.
 */
package app.adapter;

import app.events.ActionDialogListener;
import app.events.DismissCancelListener;

import android.app.AlertDialog;
import android.view.View;
import android.view.animation.AnimationUtils;

import belnonor.galdatia.FreeStyle.Activity.Creation_Activity;
import belnonor.galdatia.R;

public final class CreationDeleteListener implements View.OnClickListener {
	public final BucketAdapter holder;
	public final CreationViewHolder itemHolder;
	/**
	 * Row index; onClick itself does not read it.
	 */
	public final int index;

	public CreationDeleteListener(BucketAdapter bucketAdapter, CreationViewHolder creationViewHolder, int i) {
		holder = bucketAdapter;
		itemHolder = creationViewHolder;
		index = i;
	}

	@Override
	public void onClick(View view) {
		itemHolder.overlay.startAnimation(AnimationUtils.loadAnimation((Creation_Activity) holder.adapter, R.anim.item_anim));
		BucketAdapter bucketAdapter = holder;
		// The builder is stored in the shared rvOpt field, replacing any earlier one, and the cast
		// throws ClassCastException unless adapter holds a Creation_Activity. The yes button gets
		// this listener, the no button a DismissCancelListener.
		bucketAdapter.rvOpt = new AlertDialog.Builder((Creation_Activity) bucketAdapter.adapter);
		((AlertDialog.Builder) bucketAdapter.rvOpt).setMessage(R.string.msg_delete).setCancelable(false).setPositiveButton(R.string.yes, new ActionDialogListener(this, 1)).setNegativeButton(R.string.no, new DismissCancelListener(1));
		((AlertDialog.Builder) bucketAdapter.rvOpt).show();
	}
}
