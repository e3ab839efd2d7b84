/*
 * Home control on the save screen: it blinks the activity's homeButton and shows an interstitial
 * for adUnitIdExtra, passing a MultiTask built from this listener with code 15 as the follow-up.
 */
package app.events;

import android.view.View;
import android.view.animation.AnimationUtils;

import ads.loader.AdManager;
import app.library.MultiTask;
import belnonor.galdatia.R;
import belnonor.galdatia.FreeStyle.Activity.SaveImageActivity;

public final class ShareClick implements View.OnClickListener {
    public final SaveImageActivity activity;
    public ShareClick(SaveImageActivity saveImageActivity) {
        activity=saveImageActivity;
    }

    @Override
    public void onClick(View view) {
        activity.homeButton.startAnimation(AnimationUtils.loadAnimation(activity.getApplicationContext(), R.anim.blink_animation));
        AdManager.showInterstitial(activity, AdManager.adUnitIdExtra, new MultiTask(this, 15));
    }
}
