/*
 * Logs the paid events of one native ad to AdAnalytics. It uses the context and ad unit id
 * captured by NativeAdLoadListener and the mediation adapter class name from the ad's response
 * info.
 */
package app.ads;

import android.content.Context;

import com.google.android.gms.ads.AdValue;
import com.google.android.gms.ads.OnPaidEventListener;
import com.google.android.gms.ads.ResponseInfo;
import com.google.android.gms.ads.nativead.NativeAd;

import analytics.AdAnalytics;

public final class NativeAdPaidListener implements OnPaidEventListener {
    public final String adUnitId;
    public final Context context;
    public final NativeAdLoadListener owner;
    public final NativeAd nativeAd;

    public NativeAdPaidListener(NativeAdLoadListener owner, Context context, String adUnitId, NativeAd nativeAd) {
        this.owner = owner;
        this.context = context;
        this.adUnitId = adUnitId;
        this.nativeAd = nativeAd;
    }

    @Override
    public final void onPaidEvent(AdValue val) {
        NativeAdLoadListener loadListener = this.owner;
        loadListener.getClass();
        val.getValueMicros();
        loadListener.manager.getClass();
        // Response info is read from the ad when the event fires, not cached when the listener was
        // created.
        ResponseInfo responseInfo = this.nativeAd.getResponseInfo();
        String mediationAdapter = responseInfo.getMediationAdapterClassName();
        AdAnalytics.logPaidEvent(this.context, val, this.adUnitId, mediationAdapter);
    }
}
