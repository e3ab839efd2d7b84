/*
 * Sends home's creations tap through an interstitial ad.
 */
package app.events;

import android.view.View;

import ads.loader.AdManager;
import app.galdatia.util.MultiTypeHandler;
import belnonor.galdatia.FreeStyle.Activity.MainActivity;

/**
 * Home's my-creations option: after an interstitial, MultiTypeHandler kind 14 opens
 * Creation_Activity.
 */
public final class MainFilterClickListener implements View.OnClickListener {
    public final MainActivity activity;

    public MainFilterClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // The ad uses the adUnitIdExtra unit. The handler gets this listener and kind 14, and runs
        // when the ad finishes.
        AdManager.showInterstitial(activity, AdManager.adUnitIdExtra, new MultiTypeHandler(this, 14));
    }
}
