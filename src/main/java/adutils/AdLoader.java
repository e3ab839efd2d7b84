package adutils;

import android.app.Activity;
import android.util.Log;
import android.widget.FrameLayout;

import com.facebook.shimmer.ShimmerFrameLayout;

import ads.loader.AdManager;
import ads.loader.LoadedInterstitial;
import nativead.NativeAdHelper;
import v1.ResponseListener;

/**
 * Home's ad loader: native ads into a container, the next interstitial into the shared slot. Made
 * with a kind it is instead the error listener of home's list request, which logs the failure and
 * leaves the list as it was.
 */
public final class AdLoader implements ResponseListener {
    public static AdLoader instance;
    public final int kind;

    public AdLoader(int kind) {
        this.kind = kind;
    }

    public static AdLoader getInstance() {
        if (instance == null) {
            instance = new AdLoader(0);
        }
        return instance;
    }

    public void showNativeAd(Activity activity, String adUnitId, int layoutId, FrameLayout container, ShimmerFrameLayout shimmer, C6.BaseTask onFailure) {
        NativeAdHelper.getInstance().loadNativeAd(activity, adUnitId, layoutId, container, shimmer, onFailure);
    }

    public LoadedInterstitial loadInterstitial(Activity activity, String adUnitId) {
        return AdManager.load(activity.getApplicationContext(), adUnitId, AdManager.adCache);
    }

    @Override
    public void onErrorResponse(Exception error) {
        Log.w("ContentServer", "request " + kind + " failed", error);
    }
}
