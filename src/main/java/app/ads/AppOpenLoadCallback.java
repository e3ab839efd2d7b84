/*
 * Receives the result of an app-open load started by AppOpenManager.loadAd and stores the ad in
 * the slot it was created for. It also stores the load time that AppOpenManager.isAdAvailable
 * compares against. A failed load leaves both slots unchanged.
 */
package app.ads;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.appopen.AppOpenAd;

import java.util.Date;

public final class AppOpenLoadCallback extends AppOpenAd.AppOpenAdLoadCallback {
    public final boolean useSecondarySlot;
    public final AppOpenManager manager;

    public AppOpenLoadCallback(AppOpenManager manager, boolean useSecondarySlot) {
        this.manager = manager;
        this.useSecondarySlot = useSecondarySlot;
    }

    @Override
    public final void onAdFailedToLoad(LoadAdError error) {
        error.getMessage();
    }

    @Override
    public final void onAdLoaded(AppOpenAd ad) {
        if (!this.useSecondarySlot) {
            this.manager.primaryAd = ad;
            // The mode given to the paid listener matches the slot: 0 for primary, 1 for
            // secondary.
            ad.setOnPaidEventListener(new AppOpenPaidListener(this, ad, 0));
            Date now = new Date();
            this.manager.primaryLoadTime = now.getTime();
        } else {
            this.manager.secondaryAd = ad;
            ad.setOnPaidEventListener(new AppOpenPaidListener(this, ad, 1));
            Date now = new Date();
            this.manager.secondaryLoadTime = now.getTime();
        }

    }
}
