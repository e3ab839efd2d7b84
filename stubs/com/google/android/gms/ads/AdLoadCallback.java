// Stand-in for Google Mobile Ads' AdLoadCallback.
package com.google.android.gms.ads;

/** Result of loading a full-screen ad of type T; both callbacks are optional. */
public abstract class AdLoadCallback<T> {
    public void onAdLoaded(T ad) {}

    public void onAdFailedToLoad(LoadAdError error) {}
}
