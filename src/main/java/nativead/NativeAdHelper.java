package nativead;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;

import app.ads.AdEventListener;
import app.ads.AdManager;
import app.ads.NativeAdLoadListener;
import listeners.AdCallbackImpl;

/**
 * Loads a native ad into a screen's container, with the shimmer placeholder running while it
 * loads; the ad's layout is inflated and bound once it arrives.
 * NativeAdManager and NativeAdLoader are this loader under the names their screens use.
 */
public class NativeAdHelper {
    public static NativeAdHelper instance;

    public static NativeAdHelper getInstance() {
        if (instance == null) instance = new NativeAdHelper();
        return instance;
    }

    public void loadNativeAd(Context context, String adUnitId, int layoutId, FrameLayout container, ShimmerFrameLayout shimmer, C6.BaseTask onFailure) {
        if (shimmer != null) {
            shimmer.setVisibility(View.VISIBLE);
            shimmer.startShimmer();
        }
        AdManager manager = AdManager.getInstance();
        AdCallbackImpl callback = new AdCallbackImpl(layoutId, container, shimmer, onFailure);
        new AdLoader.Builder(context, adUnitId)
                .forNativeAd(new NativeAdLoadListener(manager, callback, context, adUnitId))
                .withAdListener(new AdEventListener(manager, callback, context, adUnitId))
                .build().loadAd(new AdRequest.Builder().build());
    }
}
