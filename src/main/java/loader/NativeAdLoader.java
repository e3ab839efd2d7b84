package loader;

import android.content.Context;
import android.widget.FrameLayout;

import com.facebook.shimmer.ShimmerFrameLayout;

import nativead.NativeAdHelper;

/**
 * The native-ad loader under the name My Creations uses; the loading is NativeAdHelper's.
 */
public final class NativeAdLoader {
    public static NativeAdLoader instance;

    public static NativeAdLoader getInstance() {
        if (instance == null) instance = new NativeAdLoader();
        return instance;
    }

    public void loadNativeAd(Context context, String adUnitId, int layoutId, FrameLayout container, ShimmerFrameLayout shimmer, C6.BaseTask onFailure) {
        NativeAdHelper.getInstance().loadNativeAd(context, adUnitId, layoutId, container, shimmer, onFailure);
    }
}
