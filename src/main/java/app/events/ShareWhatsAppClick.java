/*
 * Share button for one target app: it blinks the activity's whatsappButton, then has the activity
 * share the image with shareText to a fixed package id, or shows a not-installed toast.
 */
package app.events;

import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.Toast;

import belnonor.galdatia.R;
import belnonor.galdatia.FreeStyle.Activity.SaveImageActivity;

public final class ShareWhatsAppClick implements View.OnClickListener {
    public final SaveImageActivity activity;
    /**
     * Set once by the creator of this listener; a click reads it and never rechecks it.
     */
    public final boolean shouldShare;
    public final String shareText;
    public ShareWhatsAppClick(SaveImageActivity saveImageActivity, boolean shouldShareImageToWhatsApp, String str) {
        activity=saveImageActivity;
        shouldShare=shouldShareImageToWhatsApp;
        shareText=str;

    }

    @Override
    public void onClick(View v) {
        activity.whatsappButton.startAnimation(AnimationUtils.loadAnimation(activity.getApplicationContext(), R.anim.blink_animation));
        if (shouldShare) {
            activity.shareImage("com.whatsapp", shareText);
        } else {
            Toast.makeText(activity, activity.getResources().getString(R.string.whatsapp_not_installed), Toast.LENGTH_SHORT).show();
        }
    }
}
