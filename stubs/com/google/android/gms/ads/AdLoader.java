// Stand-in for Google Mobile Ads' AdLoader (native ads, current and older form).
package com.google.android.gms.ads;

import android.content.Context;

import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.google.android.gms.ads.nativead.NativeAd;

/** Loads one native ad for the ad unit and hands it to the listener set on the builder. */
public class AdLoader {
    public final Builder builder;

    AdLoader(Builder builder) {
        this.builder = builder;
    }

    public void loadAd(AdRequest request) {
        Builder b = builder;
        // Unlike the SDK, which can fail on the network or with no fill, this stub fails only on
        // an empty ad unit id and otherwise always delivers a plain ad.
        LoadAdError error = StandIn.check(b.adUnitId);
        StandIn.post(() -> {
            if (error != null) {
                if (b.adListener != null) { b.adListener.onAdFailedToLoad(error); b.adListener.onAdFailedToLoad(error.code); }
                return;
            }
            // Both native listeners are called when both are set, whereas the SDK hands one load a
            // single ad.
            if (b.nativeListener != null) b.nativeListener.onUnifiedNativeAdLoaded(new UnifiedNativeAd(b.context));
            if (b.nativeAdListener != null) b.nativeAdListener.onNativeAdLoaded(new NativeAd());
            if (b.adListener != null) b.adListener.onAdLoaded();
        });
    }

    public static class Builder {
        public final Context context;
        public final String adUnitId;
        public UnifiedNativeAd.OnUnifiedNativeAdLoadedListener nativeListener;
        public NativeAd.OnNativeAdLoadedListener nativeAdListener;
        public AdListener adListener;

        public Builder(Context context, String adUnitId) {
            this.context = context;
            this.adUnitId = adUnitId;
        }

        public Builder forUnifiedNativeAd(UnifiedNativeAd.OnUnifiedNativeAdLoadedListener listener) {
            nativeListener = listener;
            return this;
        }

        public Builder forNativeAd(NativeAd.OnNativeAdLoadedListener listener) {
            nativeAdListener = listener;
            return this;
        }

        public Builder withAdListener(AdListener listener) {
            adListener = listener;
            return this;
        }

        public AdLoader build() {
            return new AdLoader(this);
        }
    }
}
