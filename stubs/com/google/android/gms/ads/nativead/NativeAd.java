// Stand-in for Google Mobile Ads' nativead.NativeAd (current API).
package com.google.android.gms.ads.nativead;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;

import com.google.android.gms.ads.OnPaidEventListener;
import com.google.android.gms.ads.ResponseInfo;
import com.google.android.gms.ads.StandIn;

/** The plain native ad: headline "Ad", a solid image and no icon. */
public class NativeAd {
    public final ResponseInfo responseInfo = StandIn.response();
    public final Drawable image = new ColorDrawable(Color.rgb(66, 133, 244));
    public OnPaidEventListener paidListener;

    public interface OnNativeAdLoadedListener {
        void onNativeAdLoaded(NativeAd ad);
    }

    /** One picture asset. */
    public abstract static class Image {
        public abstract Drawable getDrawable();
    }

    public String getHeadline() { return "Ad"; }

    public String getBody() { return ""; }

    public String getCallToAction() { return "Open"; }

    public Image getIcon() { return null; }

    public ResponseInfo getResponseInfo() { return responseInfo; }

    public void setOnPaidEventListener(OnPaidEventListener listener) { this.paidListener = listener; }
}
