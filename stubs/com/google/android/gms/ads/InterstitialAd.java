// Stand-in for Google Mobile Ads' older InterstitialAd API (used by the older start screens).
package com.google.android.gms.ads;

import android.content.Context;

/** Older interstitial: load, then show once loaded; showing reports opened, then closed. */
public final class InterstitialAd {
    public final Context context;
    public String adUnitId;
    public AdListener adListener;
    public boolean loaded;

    public InterstitialAd(Context context) {
        this.context = context;
    }

    public void setAdUnitId(String adUnitId) { this.adUnitId = adUnitId; }

    public void setAdListener(AdListener adListener) { this.adListener = adListener; }

    public boolean isLoaded() { return loaded; }

    public void loadAd(AdRequest request) {
        LoadAdError error = StandIn.check(adUnitId);
        StandIn.post(() -> {
            loaded = error == null;
            if (adListener == null) return;
            if (error != null) { adListener.onAdFailedToLoad(error); adListener.onAdFailedToLoad(error.code); }
            else adListener.onAdLoaded();
        });
    }

    /** A shown ad is used up, as in the SDK. */
    public void show() {
        if (!loaded) return;
        loaded = false;
        if (adListener == null) return;
        adListener.onAdOpened();
        adListener.onAdImpression();
        StandIn.post(adListener::onAdClosed);
    }
}
