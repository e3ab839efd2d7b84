/*
 * Handles the full-screen lifecycle of an interstitial shown by AdManager. While the ad is up, it
 * sets AppOpenManager.isAdShowing so that onResume shows no app-open ad. When the ad closes or
 * fails to show, it dismisses AdManager's loading dialog. After dismissal it also resets
 * AdConfig.failCount. Unless AdManager.keepDialog is set, it returns control to the caller through
 * onNextAction.
 */
package app.ads;

import android.content.Context;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.interstitial.InterstitialAd;

import analytics.AdAnalytics;
import callbacks.AdCallback;
import config.AdConfig;

public final class InterstitialFullScreenCallback extends FullScreenContentCallback {
    public final AdManager manager;
    public final AdCallback callback;
    public final Context context;
    public final InterstitialAd ad;

    public InterstitialFullScreenCallback(AdManager manager, AdCallback callback, Context context, InterstitialAd ad) {
        this.manager = manager;
        this.callback = callback;
        this.context = context;
        this.ad = ad;
    }

    @Override
    public final void onAdClicked() {
        super.onAdClicked();
        // Copies AdManager's flag to AppOpenManager, so the foreground return after the
        // click-through does not show an app-open ad.
        if (this.manager.skipNextResume) {
            AppOpenManager.getInstance().skipNextResume = true;
        }

        AdCallback adCallback = this.callback;
        if (adCallback != null) {
            adCallback.onAdClicked();
        }

        String adUnitId = this.ad.getAdUnitId();
        AdAnalytics.logAdClick(this.context, adUnitId);
    }

    @Override
    public final void onAdDismissedFullScreenContent() {
        super.onAdDismissedFullScreenContent();
        // Restarts the count that AdManager.showInterstitial compares with failThreshold, so the
        // next failThreshold show requests are skipped again.
        AdConfig.failCount = 0;
        AdConfig.adDisabled = Boolean.TRUE;
        AppOpenManager.getInstance().isAdShowing = false;
        AdCallback adCallback = this.callback;
        AdManager adManager = this.manager;
        if (adCallback != null) {
            // onNextAction runs before onAdClosed, and is skipped entirely when keepDialog is set.
            if (!adManager.keepDialog) {
                adCallback.onNextAction();
            }

            adCallback.onAdClosed();
        }

        // The dialog is dismissed only after the callbacks have run.
        if (adManager.loadingDialog != null) {
            adManager.loadingDialog.dismiss();
        }

    }

    @Override
    public final void onAdFailedToShowFullScreenContent(AdError error) {
        super.onAdFailedToShowFullScreenContent(error);
        error.getMessage();
        AdCallback adCallback = this.callback;
        AdManager adManager = this.manager;
        // On a show failure, the dialog is dismissed even when no callback was given.
        if (adCallback != null) {
            adCallback.onAdFailedToShow(error);
            // Follows the same keepDialog rule as dismissal, but failCount and isAdShowing are not
            // reset on this path.
            if (!adManager.keepDialog) {
                adCallback.onNextAction();
            }
        }

        if (adManager.loadingDialog != null) {
            adManager.loadingDialog.dismiss();
        }

    }

    @Override
    public final void onAdShowedFullScreenContent() {
        super.onAdShowedFullScreenContent();
        // AppOpenManager.onResume returns early for as long as this stays true.
        AppOpenManager.getInstance().isAdShowing = true;
    }
}
