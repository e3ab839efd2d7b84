// Stand-in for Google Mobile Ads' older formats.UnifiedNativeAd.
package com.google.android.gms.ads.formats;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;

import com.google.android.gms.ads.VideoController;

import java.util.Collections;
import java.util.List;

/** The plain native ad: headline "Ad", one solid image, no icon, price or store. */
public class UnifiedNativeAd extends NativeAd {
    public final VideoController videoController = new VideoController();
    public final List<NativeAd.Image> images;

    public interface OnUnifiedNativeAdLoadedListener {
        void onUnifiedNativeAdLoaded(UnifiedNativeAd ad);
    }

    public UnifiedNativeAd(Context context) {
        Drawable d = new ColorDrawable(Color.rgb(66, 133, 244));
        images = Collections.singletonList(new NativeAd.Image() {
            @Override
            public Drawable getDrawable() { return d; }
        });
    }

    public VideoController getVideoController() { return videoController; }

    public List<NativeAd.Image> getImages() { return images; }

    /**
     * Each of these getters returns a fixed value here, while the SDK's ad returns the assets of
     * the ad it served.
     */
    public String getHeadline() { return "Ad"; }

    public String getBody() { return ""; }

    public String getCallToAction() { return "Open"; }

    public NativeAd.Image getIcon() { return null; }

    public String getPrice() { return null; }

    public String getStore() { return null; }
}
