/*
 * Share button for one target app: it blinks the activity's facebookButton, then asks the activity
 * to share the image with shareText to a fixed package id, or shows a not-installed toast.
 */
package app.events;

import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.Toast;

import belnonor.galdatia.R;
import belnonor.galdatia.FreeStyle.Activity.SaveImageActivity;

public final class ShareFacebookClick implements View.OnClickListener {
    public final SaveImageActivity activity;
    /**
     * Decided once by whoever builds the listener; clicks never recheck it.
     */
    public final boolean shouldShare;
    public final String shareText;

    public ShareFacebookClick(SaveImageActivity saveImageActivity, boolean canShare, String text) {
        activity=saveImageActivity;
        shouldShare=canShare;
        shareText=text;

    }

    @Override
    public void onClick(View view) {
        activity.facebookButton.startAnimation(AnimationUtils.loadAnimation(activity.getApplicationContext(), R.anim.blink_animation));
        if (shouldShare) {
            activity.shareImage("com.facebook.katana", shareText);
        } else {
            Toast.makeText(activity, activity.getResources().getString(R.string.facebook_not_installed), Toast.LENGTH_SHORT).show();
        }
    }
}
