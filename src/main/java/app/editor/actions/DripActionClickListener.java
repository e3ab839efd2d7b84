/*
 * On each click, has AdManager show an interstitial over the drip editor, using a MultiTask made
 * from this listener and the value 25 as its listener.
 */
package app.editor.actions;

import android.view.View;

import ads.loader.AdManager;
import app.library.MultiTask;
import belnonor.galdatia.PhotoEditor.Activity.Activity_DripEditor;

/**
 * Shows an ad before continuing with the action.
 */
public final class DripActionClickListener implements View.OnClickListener {

    public final Activity_DripEditor activity;

    public DripActionClickListener(Activity_DripEditor activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Read from the static field at click time, so a later change to it applies on the next
        // click.
        String adUnitId = AdManager.adUnitIdExtra;
        MultiTask listener = new MultiTask(this, 25);
        AdManager.showInterstitial(activity, adUnitId, listener);
    }
}
