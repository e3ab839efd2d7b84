package revenue;

import android.content.Context;

import com.google.android.gms.ads.AdValue;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.OnPaidEventListener;
import com.google.android.gms.ads.interstitial.InterstitialAd;

import analytics.AdAnalytics;
import app.ads.BannerAdListener;

/**
 * Revenue of one ad, logged with its unit and serving network. kind 9: an interstitial, owner is
 * the context; kind 10: a banner, owner is its BannerAdListener (the manager's app context).
 */
public final class AdPaidEventListener implements OnPaidEventListener {
    public final int kind;
    public final Object owner;
    public final Object ad;

    public AdPaidEventListener(int kind, Object owner, Object ad) {
        this.kind = kind;
        this.owner = owner;
        this.ad = ad;
    }

    @Override
    public void onPaidEvent(AdValue value) {
        if (kind == 9) {
            InterstitialAd interstitial = (InterstitialAd) ad;
            AdAnalytics.logPaidEvent((Context) owner, value, interstitial.getAdUnitId(),
                    interstitial.getResponseInfo().getMediationAdapterClassName());
        } else {
            AdView banner = (AdView) ad;
            AdAnalytics.logPaidEvent(((BannerAdListener) owner).manager.appContext, value, banner.getAdUnitId(),
                    banner.getResponseInfo().getMediationAdapterClassName());
        }
    }
}
