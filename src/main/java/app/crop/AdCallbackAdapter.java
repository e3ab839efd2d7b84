/*
 * Routes ad SDK callbacks to one of several screen objects chosen by kind. A failed load either
 * hides a crop dialog's ad container or hands off to a task. A loaded interstitial goes to an
 * interstitial host. The shown, closed and failed-to-show callbacks do nothing.
 */
package app.crop;

import C6.BaseTask;

import android.view.View;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;

import app.host.InterstitialHost;

import app.ads.AdCallback;

/**
 * Ad callback shared by several screens; {@code kind} selects how
 * {@code target} reacts (0: crop dialog, 1: task, 2: interstitial host).
 */
public final class AdCallbackAdapter extends AdCallback {
    public final int kind;
    public final Object target;

    public AdCallbackAdapter(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    private final void ignoreLoadError(LoadAdError e) {}

    private final void ignoreAdError(AdError e) {}

    @Override
    public void onAdShown() { }

    @Override
    public final void onAdFailedToLoad(LoadAdError e) {
        // target is cast according to kind with no type check, so a target that does not match its
        // kind throws ClassCastException here; kind 2 falls to default and ignores load failures.
        switch (kind) {
            case 0:
                ((CropDialogFragment) target).adContainer.setVisibility(View.GONE);
                return;
            case 1:
                ((BaseTask) target).handleAdFailure();
                return;
            default:
                return;
        }
    }

    @Override
    public void onAdFailedToShow(AdError adError) { }

    @Override
    public void onAdClosed() { }

    @Override
    public void onAdLoaded(InterstitialAd interstitialAd) {
        // Kinds 0 and 1 ignore a loaded interstitial; only kind 2 casts target to InterstitialHost
        // and passes the ad on.
        switch (kind) {
            case 2:
                ((InterstitialHost) target).onInterstitialLoaded(interstitialAd);
                return;
            default:
                return;
        }
    }
}
