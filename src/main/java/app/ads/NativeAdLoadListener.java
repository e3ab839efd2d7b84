/*
 * Passes each loaded native ad to the caller's callback. It then attaches a NativeAdPaidListener
 * with the stored context and ad unit id, so revenue from that ad is logged.
 */
package app.ads;

import android.content.Context;

import com.google.android.gms.ads.nativead.NativeAd;

import callbacks.AdCallback;
import listeners.AdCallbackImpl;

public final class NativeAdLoadListener implements NativeAd.OnNativeAdLoadedListener {
    public final AdManager manager;
    public final AdCallback callback;
    public final Context context;
    public final String adUnitId;

    public NativeAdLoadListener(AdManager manager, AdCallbackImpl callback, Context context, String adUnitId) {
        this.manager = manager;
        this.callback = callback;
        this.context = context;
        this.adUnitId = adUnitId;
    }

    @Override
    public final void onNativeAdLoaded(NativeAd nativeAd) {
        // Unlike the other listeners, this does not null-check the callback, so a callback must be
        // supplied.
        this.callback.onNativeAdLoaded(nativeAd);
        nativeAd.setOnPaidEventListener(new NativeAdPaidListener(this, this.context, this.adUnitId, nativeAd));
    }
}
