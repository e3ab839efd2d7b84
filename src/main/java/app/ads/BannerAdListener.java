/*
 * Manages the banner placeholder set up by AdManager.loadBanner. On load it stops and hides the
 * shimmer and shows the container; on failure it hides both. Clicks and impressions go to the
 * optional AdCallback, and clicks are also logged through AdAnalytics with the manager's
 * appContext. A paid-event listener is attached only after a successful load.
 */
package app.ads;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.LoadAdError;

import analytics.AdAnalytics;
import callbacks.AdCallback;
import revenue.AdPaidEventListener;

public final class BannerAdListener extends AdListener {
    public final AdCallback callback;
    public final ShimmerFrameLayout shimmerLayout;
    /**
     * The FrameLayout holding the AdView. Its visibility is set by both load outcomes.
     */
    public final FrameLayout container;
    public final AdView adView;
    public final AdManager manager;
    public final String adUnitId;

    public BannerAdListener(AdManager manager, AdCallback callback, ShimmerFrameLayout shimmerLayout, FrameLayout container, AdView adView, String adUnitId) {
        this.manager = manager;
        this.callback = callback;
        this.shimmerLayout = shimmerLayout;
        this.container = container;
        this.adView = adView;
        this.adUnitId = adUnitId;
    }

    @Override
    public final void onAdClicked() {
        super.onAdClicked();
        AdCallback adCallback = this.callback;
        if (adCallback != null) {
            adCallback.onAdClicked();
        }

        Context appContext = this.manager.appContext;
        AdAnalytics.logAdClick(appContext, this.adUnitId);
    }

    @Override
    public final void onAdFailedToLoad(LoadAdError error) {
        AdCallback adCallback = this.callback;
        if (adCallback != null) {
            // The callback hears about the failure before the views are hidden.
            adCallback.onAdFailedToLoad(error);
        }
        ShimmerFrameLayout shimmer = this.shimmerLayout;
        shimmer.stopShimmer();
        // The container and the shimmer both become GONE, so the banner area collapses.
        this.container.setVisibility(View.GONE);
        shimmer.setVisibility(View.GONE);
    }

    @Override
    public final void onAdImpression() {
        super.onAdImpression();
        AdCallback adCallback = this.callback;
        if (adCallback != null) {
            adCallback.onAdImpression();
        }

    }

    @Override
    public final void onAdLoaded() {
        AdView loadedView = this.adView;
        loadedView.getResponseInfo().getMediationAdapterClassName();
        ShimmerFrameLayout shimmer = this.shimmerLayout;
        shimmer.stopShimmer();
        shimmer.setVisibility(View.GONE);
        // The container becomes visible only after the shimmer has been stopped and hidden.
        this.container.setVisibility(View.VISIBLE);
        if (loadedView != null) {
            // Paid events are handled only for a banner that reached onAdLoaded, through the
            // shared AdPaidEventListener.
            loadedView.setOnPaidEventListener(new AdPaidEventListener(10, this, loadedView));
        }

    }
}
