/*
 * Relays ad SDK events to an optional AdCallback. Clicks are also logged with AdAnalytics, using
 * the stored context and ad unit id. Failures and impressions only go to the callback, and nothing
 * is recorded for them here.
 */
package app.ads;

import android.content.Context;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.LoadAdError;

import analytics.AdAnalytics;
import callbacks.AdCallback;
import listeners.AdCallbackImpl;

public final class AdEventListener extends AdListener {
    /**
     * May be null. Every handler checks it before forwarding, so a listener without a callback
     * still logs clicks.
     */
    public final AdCallback callback;
    public final Context context;
    public final AdManager manager;
    public final String adUnitId;

    public AdEventListener(AdManager manager, AdCallbackImpl callback, Context context, String adUnitId) {
        this.manager = manager;
        this.callback = callback;
        this.context = context;
        this.adUnitId = adUnitId;
    }

    @Override
    public final void onAdClicked() {
        super.onAdClicked();
        AdCallback adCallback = this.callback;
        if (adCallback != null) {
            adCallback.onAdClicked();
        }

        // Logged after the callback runs, and logged even when no callback was supplied.
        AdAnalytics.logAdClick(this.context, this.adUnitId);
    }

    @Override
    public final void onAdFailedToLoad(LoadAdError error) {
        error.getMessage();
        AdCallback adCallback = this.callback;
        if (adCallback != null) {
            adCallback.onAdFailedToLoad(error);
        }
    }

    @Override
    public final void onAdImpression() {
        super.onAdImpression();
        this.manager.getClass();
        AdCallback adCallback = this.callback;
        if (adCallback != null) {
            adCallback.onAdImpression();
        }

    }
}
