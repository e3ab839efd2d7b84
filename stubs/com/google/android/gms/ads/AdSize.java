// Stand-in for Google Mobile Ads' AdSize.
package com.google.android.gms.ads;

import android.content.Context;

/** Banner size in dp; -1 width means full width, -2 height means automatic. */
public final class AdSize {
    public static final AdSize BANNER = new AdSize(320, 50);
    public static final AdSize SMART_BANNER = new AdSize(-1, -2);
    public final int width;
    public final int height;

    public AdSize(int width, int height) {
        this.width = width;
        this.height = height;
    }

    /** Anchored adaptive banner: full given width, height by width class (phones 50, wide 60/90). */
    public static AdSize getCurrentOrientationAnchoredAdaptiveBannerAdSize(Context context, int width) {
        return new AdSize(width, width < 468 ? 50 : width < 728 ? 60 : 90);
    }

    public int getHeight() { return height; }

    /** Height in pixels for the context's density; automatic height counts as 50 dp. */
    public int getHeightInPixels(Context context) {
        return Math.round((height < 0 ? 50 : height) * context.getResources().getDisplayMetrics().density);
    }
}
