/*
 * Cancel handler for the feedback dialog: it resets pendingAction to 0, then dismisses that
 * dialog.
 */
package app.events;

import android.app.Dialog;
import android.view.View;

import belnonor.galdatia.FreeStyle.Activity.MainActivity;

public final class RatingCancelListener implements View.OnClickListener {
    public final MainActivity activity;
    public final Dialog dialog;

    public RatingCancelListener(MainActivity mainActivity, Dialog dialog2) {
        this.activity = mainActivity;
        this.dialog = dialog2;
    }

    public void onClick(View view) {
        MainActivity mainActivity = this.activity;
        // With 0 stored, a later RateClickListener click matches neither of its branches.
        mainActivity.pendingAction = 0;
        this.dialog.dismiss();
    }
}
