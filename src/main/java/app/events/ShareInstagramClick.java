/*
 * Share button for one target app: it blinks the activity's instagramButton, then has the activity
 * share the image with shareText to a fixed package id, or shows a not-installed toast.
 */
package app.events;

import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.Toast;

import belnonor.galdatia.R;
import belnonor.galdatia.FreeStyle.Activity.SaveImageActivity;

public final class ShareInstagramClick implements View.OnClickListener {
    public final SaveImageActivity activity;
    /**
     * Set once at construction; each click only reads it and never rechecks.
     */
    public final boolean shouldShare;
    public final String shareText;

    public ShareInstagramClick(SaveImageActivity saveImageActivity, boolean canShare, String text) {
        activity=saveImageActivity;
        shouldShare=canShare;
        shareText=text;

    }

    @Override
    public void onClick(View view) {
        activity.instagramButton.startAnimation(AnimationUtils.loadAnimation(activity.getApplicationContext(), R.anim.blink_animation));
        if (shouldShare) {
            activity.shareImage("com.instagram.android", shareText);
        } else {
            Toast.makeText(activity, activity.getResources().getString(R.string.instagram_not_installed), Toast.LENGTH_SHORT).show();
        }
    }
}
