package listeners;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.nativead.MediaView;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdView;

import belnonor.galdatia.R;
import callbacks.AdCallback;

/**
 * Puts a loaded native ad into its container: inflates the ad layout, binds the ad's assets to
 * the views it finds there and swaps the shimmer placeholder for the ad. A failed load removes
 * both and hands over to the screen's failure task.
 */
public final class AdCallbackImpl extends AdCallback {
    public final int layoutId;
    public final FrameLayout container;
    public final ShimmerFrameLayout shimmer;
    public final C6.BaseTask onFailure;

    public AdCallbackImpl(int layoutId, FrameLayout container, ShimmerFrameLayout shimmer, C6.BaseTask onFailure) {
        this.layoutId = layoutId;
        this.container = container;
        this.shimmer = shimmer;
        this.onFailure = onFailure;
    }

    @Override
    public void onNativeAdLoaded(NativeAd ad) {
        View root = LayoutInflater.from(container.getContext()).inflate(layoutId, container, false);
        NativeAdView adView = root instanceof NativeAdView ? (NativeAdView) root : null;
        TextView headline = root.findViewById(R.id.ad_headline);
        TextView body = root.findViewById(R.id.ad_body);
        TextView action = root.findViewById(R.id.ad_call_to_action);
        ImageView icon = root.findViewById(R.id.ad_app_icon);
        // Older layouts hold the older media view; only the current one takes the ad's image.
        View mediaSlot = root.findViewById(R.id.ad_media);
        MediaView media = mediaSlot instanceof MediaView ? (MediaView) mediaSlot : null;
        if (headline != null) headline.setText(ad.getHeadline());
        if (body != null) body.setText(ad.getBody());
        if (action != null) action.setText(ad.getCallToAction());
        // Optional assets the ad lacks leave no empty space.
        if (icon != null) {
            if (ad.getIcon() == null) icon.setVisibility(View.GONE);
            else icon.setImageDrawable(ad.getIcon().getDrawable());
        }
        if (adView != null) {
            adView.setHeadlineView(headline);
            adView.setBodyView(body);
            adView.setCallToActionView(action);
            adView.setIconView(icon);
            adView.setMediaView(media);
            adView.setNativeAd(ad);
        }
        container.removeAllViews();
        container.addView(root);
        container.setVisibility(View.VISIBLE);
        hideShimmer();
    }

    @Override
    public void onAdFailedToLoad(LoadAdError error) {
        hideShimmer();
        container.setVisibility(View.GONE);
        if (onFailure != null) onFailure.handleAdFailure();
    }

    private void hideShimmer() {
        if (shimmer != null) {
            shimmer.stopShimmer();
            shimmer.setVisibility(View.GONE);
        }
    }
}
