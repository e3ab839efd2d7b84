/*
 * Click handler that asks AdManager to show an interstitial ad from the background-changer screen,
 * passing the extra ad unit id and a MultiTask in mode 24, which wraps this listener, as the
 * callback for the ad flow.
 */
package app.editor.actions;

import android.view.View;

import belnonor.galdatia.PhotoEditor.Activity.Activity_BackgroundChanger;

import ads.loader.AdManager;
import app.library.MultiTask;

public final class BackgroundChangerPermissionListener implements View.OnClickListener {
    public final Activity_BackgroundChanger activity;

    public BackgroundChangerPermissionListener(Activity_BackgroundChanger activity_BackgroundChanger) {
        this.activity = activity_BackgroundChanger;
    }

    @Override
    public final void onClick(View view) {
        final String adUnitIdExtra = AdManager.adUnitIdExtra;
        final MultiTask multiTask = new MultiTask(this, 24);
        final Activity_BackgroundChanger activity = this.activity;
        AdManager.showInterstitial(activity, adUnitIdExtra, multiTask);
    }
}
