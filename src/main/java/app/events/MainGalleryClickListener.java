package app.events;

import android.view.View;

import ads.loader.AdManager;
import app.galdatia.util.MultiTypeHandler;
import belnonor.galdatia.FreeStyle.Activity.MainActivity;

/**
 * Home's photo editor option: after an interstitial, MultiTypeHandler kind 13 opens the system
 * photo picker for one image.
 */
public final class MainGalleryClickListener implements View.OnClickListener {
    public final MainActivity activity;

    public MainGalleryClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        AdManager.showInterstitial(activity, AdManager.adUnitIdExtra, new MultiTypeHandler(this, 13));
    }
}
