package ads.nativead;

import android.content.Context;
import android.widget.FrameLayout;

import com.facebook.shimmer.ShimmerFrameLayout;

import nativead.NativeAdHelper;

/**
 * The native-ad loader under the name the save screen uses; the loading is NativeAdHelper's.
 */
public final class NativeAdManager {
    public static NativeAdManager instance;

    public static NativeAdManager getInstance() {
        if (instance == null) instance = new NativeAdManager();
        return instance;
    }

    public void loadNativeAd(Context context, String adUnitId, int layoutId, FrameLayout container, ShimmerFrameLayout shimmer, C6.BaseTask onFailure) {
        NativeAdHelper.getInstance().loadNativeAd(context, adUnitId, layoutId, container, shimmer, onFailure);
    }
}
