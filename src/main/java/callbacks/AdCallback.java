package callbacks;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.nativead.NativeAd;

/**
 * What a screen hears from an ad it asked for. Every event is optional, so the defaults do
 * nothing; onNextAction is where the screen goes on after an interstitial step.
 */
public abstract class AdCallback {
    public void onAdClicked() {}

    public void onAdImpression() {}

    public void onAdClosed() {}

    public void onAdFailedToLoad(LoadAdError error) {}

    public void onAdFailedToShow(AdError error) {}

    /** Called just before a loaded interstitial is put on screen. */
    public void onBeforeShow() {}

    public void onNextAction() {}

    public void onInterstitialLoaded(InterstitialAd ad) {}

    public void onNativeAdLoaded(NativeAd ad) {}
}
