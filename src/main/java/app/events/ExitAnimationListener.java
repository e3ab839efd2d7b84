/*
 * Exit handler that plays the text_anim animation on a TextView, then calls finishAffinity. That
 * finishes the activity and the activities below it in the same task that share its affinity.
 */
package app.events;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.TextView;

import belnonor.galdatia.FreeStyle.Activity.MainActivity;
import belnonor.galdatia.R;

public final class ExitAnimationListener implements View.OnClickListener {
    public final MainActivity activity;
    public final TextView textView;

    public ExitAnimationListener(MainActivity mainActivity, TextView textView2) {
        this.activity = mainActivity;
        this.textView = textView2;
    }

    public void onClick(View view) {
        MainActivity mainActivity = this.activity;
        Animation loadAnimation = AnimationUtils.loadAnimation(mainActivity.getApplicationContext(), R.anim.text_anim);
        this.textView.startAnimation(loadAnimation);
        // Unlike ExitClickListener, this path leaves pendingAction untouched.
        mainActivity.finishAffinity();
    }
}
