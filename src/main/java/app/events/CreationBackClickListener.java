package app.events;

import android.view.View;

import belnonor.galdatia.FreeStyle.Activity.Creation_Activity;

/**
 * Back arrow of My Creations: leaves the screen as the system back key does.
 */
public final class CreationBackClickListener implements View.OnClickListener {
    public final Creation_Activity activity;

    public CreationBackClickListener(Creation_Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.onBackPressed();
    }
}
