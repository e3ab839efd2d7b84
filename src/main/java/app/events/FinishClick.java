/*
 * Close control for the free photo screen: it starts the blink animation on the activity's
 * closeButton, then finishes the activity, ending that screen.
 */
package app.events;

import android.view.View;
import android.view.animation.AnimationUtils;

import belnonor.galdatia.R;
import belnonor.galdatia.FreeStyle.Activity.FreePhotoActivity;

public final class FinishClick implements View.OnClickListener {
    public final FreePhotoActivity activity;
    public FinishClick(FreePhotoActivity freePhotoActivity) {
        activity=freePhotoActivity;
    }

    @Override
    public void onClick(View view) {
        activity.closeButton.startAnimation(AnimationUtils.loadAnimation(activity.getApplicationContext(), R.anim.blink_animation));
        activity.finish();
    }
}
