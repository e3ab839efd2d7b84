// Stand-in for Google Mobile Ads' older formats.NativeAd.
package com.google.android.gms.ads.formats;

import android.graphics.drawable.Drawable;

/** Base of the older native ads; Image is one picture asset. */
public abstract class NativeAd {
    public abstract static class Image {
        public abstract Drawable getDrawable();
    }
}
