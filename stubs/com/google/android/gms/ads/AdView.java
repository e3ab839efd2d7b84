// Stand-in for Google Mobile Ads' AdView (banner).
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/** Banner view: a load puts the plain ad in the view and reports loaded, then an impression. */
public class AdView extends FrameLayout {
    public String adUnitId;
    public AdSize adSize;
    public AdListener adListener;
    public OnPaidEventListener paidListener;
    public ResponseInfo responseInfo;

    public AdView(Context context) {
        super(context);
    }

    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setAdUnitId(String adUnitId) { this.adUnitId = adUnitId; }

    public String getAdUnitId() { return adUnitId; }

    public void setAdSize(AdSize adSize) { this.adSize = adSize; }

    public void setAdListener(AdListener adListener) { this.adListener = adListener; }

    public void setOnPaidEventListener(OnPaidEventListener listener) { this.paidListener = listener; }

    public ResponseInfo getResponseInfo() { return responseInfo; }

    public void loadAd(AdRequest request) {
        // This stub builds its plain ad locally and never reaches the network, so a set ad unit id
        // always succeeds.
        LoadAdError error = StandIn.check(adUnitId);
        StandIn.post(() -> {
            AdListener l = adListener;
            if (error != null) {
                if (l != null) { l.onAdFailedToLoad(error); l.onAdFailedToLoad(error.code); }
                return;
            }
            removeAllViews();
            // With no ad size the SDK's loadAd throws, but this stub wraps the height instead.
            int h = adSize == null ? LayoutParams.WRAP_CONTENT : adSize.getHeightInPixels(getContext());
            addView(StandIn.plainView(getContext()), new LayoutParams(LayoutParams.MATCH_PARENT, h));
            responseInfo = StandIn.response();
            if (l != null) { l.onAdLoaded(); l.onAdImpression(); }
        });
    }
}
