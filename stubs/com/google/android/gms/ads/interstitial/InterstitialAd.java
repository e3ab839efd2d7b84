// Stand-in for Google Mobile Ads' InterstitialAd (current API).
package com.google.android.gms.ads.interstitial;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.OnPaidEventListener;
import com.google.android.gms.ads.ResponseInfo;
import com.google.android.gms.ads.StandIn;

/** Loaded interstitial: showing it reports shown, then dismissed. */
public class InterstitialAd {
    public final String adUnitId;
    public final ResponseInfo responseInfo = StandIn.response();
    public FullScreenContentCallback fullScreenContentCallback;
    public OnPaidEventListener paidListener;

    public InterstitialAd(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    /** A load with an ad unit id succeeds with a plain ad; the result arrives on the main thread. */
    public static void load(Context context, String adUnitId, AdRequest request, InterstitialAdLoadCallback callback) {
        LoadAdError error = StandIn.check(adUnitId);
        StandIn.post(() -> {
            if (error != null) callback.onAdFailedToLoad(error);
            else callback.onAdLoaded(new InterstitialAd(adUnitId));
        });
    }

    public String getAdUnitId() { return adUnitId; }

    public ResponseInfo getResponseInfo() { return responseInfo; }

    public void setFullScreenContentCallback(FullScreenContentCallback callback) { this.fullScreenContentCallback = callback; }

    public void setOnPaidEventListener(OnPaidEventListener listener) { this.paidListener = listener; }

    public void show(Activity activity) {
        StandIn.show(activity, () -> fullScreenContentCallback);
    }
}
