/*
 * Sends a click on its view to LanguageActivity.onBackPressed(), so the view acts as the screen's
 * Back key.
 */
package app.events;

import android.view.View;

import belnonor.galdatia.FreeStyle.Activity.LanguageActivity;

public final class BackClickListener implements View.OnClickListener {
    public final LanguageActivity activity;

    public BackClickListener(LanguageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.onBackPressed();
    }
}
