/*
 * Click listener for the save screen's back control: it starts the blink animation on the
 * activity's backButton, then passes control to the activity's onBackPressed.
 */
package app.events;

import android.view.View;
import android.view.animation.AnimationUtils;

import belnonor.galdatia.R;
import belnonor.galdatia.FreeStyle.Activity.SaveImageActivity;

public final class BackClick implements View.OnClickListener {
    public final SaveImageActivity activity;
    public BackClick(SaveImageActivity saveImageActivity) {
        activity=saveImageActivity;

    }

    @Override
    public void onClick(View view) {
        activity.backButton.startAnimation(AnimationUtils.loadAnimation(activity.getApplicationContext(), R.anim.blink_animation));
        activity.onBackPressed();
    }
}
