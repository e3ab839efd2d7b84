/*
 * Stores each interstitial the ads SDK delivers in the static AdManager.interstitialAd slot, where
 * other code picks it up.
 */
package ads.loader;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

/** Keeps the language screen's interstitial in AdManager.interstitialAd once it loads. */
public final class InterstitialLoadCallback extends InterstitialAdLoadCallback {
    @Override
    public void onAdLoaded(InterstitialAd ad) {
        AdManager.interstitialAd = ad;
    }

    @Override
    public void onAdFailedToLoad(LoadAdError error) {
        // A failed load empties the slot, so it never keeps an ad from an earlier load.
        AdManager.interstitialAd = null;
    }
}
