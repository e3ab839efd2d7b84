/*
 * Click handler that resets the activity's pendingAction to 0 and dismisses the dialog it was
 * built with.
 */
package app.events;

import android.app.Dialog;
import android.view.View;

import belnonor.galdatia.FreeStyle.Activity.MainActivity;

public final class DialogDismissListener implements View.OnClickListener {
    public final MainActivity activity;
    public final Dialog dialog;

    public DialogDismissListener(MainActivity mainActivity, Dialog dialog2) {
        this.activity = mainActivity;
        this.dialog = dialog2;
    }

    public void onClick(View view) {
        MainActivity mainActivity = this.activity;
        // With 0 stored, a later RateClickListener click, which acts only on 1 or 2, takes neither
        // branch.
        mainActivity.pendingAction = 0;
        this.dialog.dismiss();
    }
}
