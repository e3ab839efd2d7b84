package app.host;

import com.google.android.gms.ads.interstitial.InterstitialAd;

/** A screen that keeps the interstitial loaded for it. */
public interface InterstitialHost {
    void onInterstitialLoaded(InterstitialAd ad);
}
