// Stand-in for Google Mobile Ads' AdListener (both the current and the older callback forms).
package com.google.android.gms.ads;

/** Banner/native/old-interstitial events; every callback is optional, so the defaults do nothing. */
public abstract class AdListener {
    public void onAdClicked() {}

    public void onAdClosed() {}

    public void onAdFailedToLoad(LoadAdError error) {}

    /** Older form with only the error code. */
    public void onAdFailedToLoad(int errorCode) {}

    public void onAdImpression() {}

    public void onAdLeftApplication() {}

    public void onAdLoaded() {}

    public void onAdOpened() {}
}
