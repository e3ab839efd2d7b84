/*
 * Layout view that inflates the banner container, plus a static helper that asks AdManager to load
 * a banner into an activity's views.
 */
package belnonor.galdatia.Ads.ads.bannerAds;

import C6.BaseTask;

import app.crop.AdCallbackAdapter;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import com.facebook.shimmer.ShimmerFrameLayout;

import belnonor.galdatia.R;

import app.ads.AdManager;

public class BannerAdView extends RelativeLayout {
    public BannerAdView(Context context, AttributeSet attrs) {
        super(context, attrs);
        View inflate = inflate(getContext(), R.layout.banner_ad_layout, this);
    }


    /**
     * The banner and shimmer views are looked up on the whole activity, not inside this view, so
     * the activity's current layout must supply banner_view and shimmer_view.
     */
    public static void loadBannerAd(Activity activity, String str, BaseTask adCallback) {
        q5.AdManager.getInstance().getClass();
        AdManager.getInstance().loadBanner(activity, str, (FrameLayout) activity.findViewById(R.id.banner_view), (ShimmerFrameLayout) activity.findViewById(R.id.shimmer_view), new AdCallbackAdapter(adCallback, 1));
    }
}
