/*
 * Finishes an interstitial load started by AdManager.loadInterstitial. Both outcomes clear
 * AdConfig.hasPendingLoad and pass the result to the optional AdCallback. A loaded ad also gets an
 * AdPaidEventListener built from the stored context.
 */
package app.ads;

import android.content.Context;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

import callbacks.AdCallback;
import config.AdConfig;
import revenue.AdPaidEventListener;

public final class InterstitialLoadCallback extends InterstitialAdLoadCallback {
    public final AdCallback callback;
    public final Context context;

    public InterstitialLoadCallback(AdCallback callback, Context context) {
        this.callback = callback;
        this.context = context;
    }

    @Override
    public final void onAdFailedToLoad(LoadAdError error) {
        // Cleared before the callback runs, on both the failure and the success path.
        AdConfig.hasPendingLoad = false;
        error.getMessage();
        AdCallback adCallback = this.callback;
        if (adCallback != null) {
            adCallback.onAdFailedToLoad(error);
        }
    }

    @Override
    public final void onAdLoaded(InterstitialAd ad) {
        AdConfig.hasPendingLoad = false;
        AdCallback adCallback = this.callback;
        if (adCallback != null) {
            adCallback.onInterstitialLoaded(ad);
        }
        // The paid listener is set only after the caller has received the ad.
        ad.setOnPaidEventListener(new AdPaidEventListener(9, this.context, ad));
    }
}
