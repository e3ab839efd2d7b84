package app.ads;

import com.google.android.gms.ads.interstitial.InterstitialAd;

/**
 * The ad callback under the names the crop and banner screens override: onAdLoaded for a loaded
 * interstitial and onAdShown just before an ad is shown.
 */
public abstract class AdCallback extends callbacks.AdCallback {
    public void onAdLoaded(InterstitialAd ad) {}

    public void onAdShown() {}

    @Override
    public void onInterstitialLoaded(InterstitialAd ad) {
        onAdLoaded(ad);
    }

    @Override
    public void onBeforeShow() {
        onAdShown();
    }
}
