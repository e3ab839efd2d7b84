/*
 * Handles a click on the language screen by storing the checkkk flag as true, then either showing
 * the loaded interstitial ad or finishing at once. Finishing goes through a MultiTask created with
 * this listener and code 10. It is called directly, or through an AdCloseCallback attached to the
 * ad.
 */
package app.events;

import android.view.View;

import ads.loader.AdManager;
import app.adcallbacks.AdCloseCallback;
import app.ads.AppOpenManager;
import app.library.MultiTask;
import belnonor.galdatia.FreeStyle.Activity.LanguageActivity;

public final class ShowAdClickListener implements View.OnClickListener {
    public final LanguageActivity activity;

    public ShowAdClickListener(LanguageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        LanguageActivity languageActivity = this.activity;
        languageActivity.prefsEditor.putBoolean("checkkk", true);
        languageActivity.prefsEditor.apply();
        languageActivity.prefsEditor.commit();
        String adUnitId = AdManager.adUnitIdSecondary;

        MultiTask dispatchRunnable = new MultiTask(this, 10);
        boolean networkAvailable = AdManager.isNetworkAvailable(languageActivity);

        // No network, an empty secondary ad unit id, AdManager.adDisabled being set, or no loaded
        // interstitial each set adsEnabled back to true and call onComplete2() at once.
        if (!networkAvailable) {
            AppOpenManager.getInstance().adsEnabled = true;
            dispatchRunnable.onComplete2();
        } else if (adUnitId.isEmpty()) {
            AppOpenManager.getInstance().adsEnabled = true;
            dispatchRunnable.onComplete2();
        } else if (AdManager.adDisabled) {
            AppOpenManager.getInstance().adsEnabled = true;
            dispatchRunnable.onComplete2();
        } else if (AdManager.interstitialAd == null) {
            AppOpenManager.getInstance().adsEnabled = true;
            dispatchRunnable.onComplete2();
        } else {
            // adsEnabled stays false while the ad runs. The ad is shown only when the process is
            // at least STARTED, but the close callback is attached either way.
            AppOpenManager.getInstance().adsEnabled = false;
            if (androidx.lifecycle.ProcessLifecycleOwner.get().getLifecycle().getCurrentState().isAtLeast(androidx.lifecycle.Lifecycle.State.STARTED)) {
                AdManager.interstitialAd.show(languageActivity);
            }
            AdManager.interstitialAd.setFullScreenContentCallback(new AdCloseCallback(dispatchRunnable, 2));
        }
    }
}
