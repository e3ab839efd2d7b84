// Stand-in for Google Mobile Ads' nativead.NativeAdView.
package com.google.android.gms.ads.nativead;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

/** Container that registers the asset views of a native ad and the ad they show. */
public class NativeAdView extends FrameLayout {
    public View headlineView, bodyView, callToActionView, iconView;
    public MediaView mediaView;
    public NativeAd nativeAd;

    public NativeAdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setHeadlineView(View v) { headlineView = v; }

    public void setBodyView(View v) { bodyView = v; }

    public void setCallToActionView(View v) { callToActionView = v; }

    public void setIconView(View v) { iconView = v; }

    public void setMediaView(MediaView v) { mediaView = v; }

    /** Registering the ad puts its main image in the media view. */
    public void setNativeAd(NativeAd ad) {
        nativeAd = ad;
        if (mediaView != null && ad != null) mediaView.setImageDrawable(ad.image);
    }
}
