/*
 * Exit handler with no animation: it clears pendingAction to 0, then finishes the activity and its
 * affinity stack through finishAffinity.
 */
package app.events;

import android.view.View;

import belnonor.galdatia.FreeStyle.Activity.MainActivity;

public final class ExitClickListener implements View.OnClickListener {
    public final MainActivity activity;

    public ExitClickListener(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    public void onClick(View view) {
        MainActivity mainActivity = this.activity;
        mainActivity.pendingAction = 0;
        mainActivity.finishAffinity();
    }
}
