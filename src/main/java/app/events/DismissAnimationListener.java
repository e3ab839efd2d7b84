/*
 * Click handler for a bottom sheet. It plays the text_anim animation on its TextView and dismisses
 * the BottomSheetDialog in the same click.
 */
package app.events;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.TextView;

import belnonor.galdatia.FreeStyle.Activity.MainActivity;
import belnonor.galdatia.R;
import com.google.android.material.bottomsheet.BottomSheetDialog;

public final class DismissAnimationListener implements View.OnClickListener {
    public final MainActivity activity;
    public final BottomSheetDialog dialog;
    public final TextView textView;

    public DismissAnimationListener(MainActivity mainActivity, TextView textView2, BottomSheetDialog appDialog) {
        this.activity = mainActivity;
        this.textView = textView2;
        this.dialog = appDialog;
    }

    public void onClick(View view) {
        Animation loadAnimation = AnimationUtils.loadAnimation(this.activity.getApplicationContext(), R.anim.text_anim);
        this.textView.startAnimation(loadAnimation);
        // Dismissal does not wait for the animation to end. startAnimation returns at once, so the
        // sheet may close while the text is still animating.
        this.dialog.dismiss();
    }
}
