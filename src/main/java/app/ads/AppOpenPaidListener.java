/*
 * Logs each paid event of an app-open ad to AdAnalytics. It uses the application context reached
 * through the load callback's AppOpenManager, the ad's unit id, and the mediation adapter class
 * name from the ad's response info. Both values of mode reach the same logging call with the same
 * arguments.
 */
package app.ads;

import android.content.Context;

import com.google.android.gms.ads.AdValue;
import com.google.android.gms.ads.OnPaidEventListener;
import com.google.android.gms.ads.ResponseInfo;
import com.google.android.gms.ads.appopen.AppOpenAd;

import analytics.AdAnalytics;

public final class AppOpenPaidListener implements OnPaidEventListener {
    public final int mode;
    /**
     * The AppOpenLoadCallback that created this listener. Its manager field supplies the
     * Application.
     */
    public final AppOpenLoadCallback manager;
    public final AppOpenAd ad;

    public AppOpenPaidListener(AppOpenLoadCallback manager, AppOpenAd ad, int mode) {
		this.mode = mode;
        this.manager = manager;
        this.ad = ad;
    }

    @Override
	public final void onPaidEvent(AdValue val) {
        if (mode == 1) {
            Context appContext = this.manager.manager.application.getApplicationContext();
            AppOpenAd openAd = this.ad;
            String adUnitId = openAd.getAdUnitId();
            ResponseInfo responseInfo = this.ad.getResponseInfo();
            String mediationAdapter = responseInfo.getMediationAdapterClassName();
            AdAnalytics.logPaidEvent(appContext, val, adUnitId, mediationAdapter);
        } else {
            Context appContext = this.manager.manager.application.getApplicationContext();
            AppOpenAd openAd = this.ad;
            String adUnitId = openAd.getAdUnitId();
            ResponseInfo responseInfo = this.ad.getResponseInfo();
            String mediationAdapter = responseInfo.getMediationAdapterClassName();
            AdAnalytics.logPaidEvent(appContext, val, adUnitId, mediationAdapter);
        }
    }
}
