/*
 * Forwards a click to the held ImageSelectActivity's onBackPressed, so the button acts as the
 * activity's back handling.
 */
package app.events;

import android.view.View;

import belnonor.galdatia.FreeStyle.Activity.ImageSelectActivity;

public final class BackButtonListener implements View.OnClickListener {
    public final ImageSelectActivity activity;

    public BackButtonListener(ImageSelectActivity imageSelectActivity) {
        this.activity = imageSelectActivity;
    }

    @Override
    public void onClick(View v) {
        activity.onBackPressed();
    }
}
