// Stand-in for Google Mobile Ads' OnPaidEventListener.
package com.google.android.gms.ads;

/** Receives the revenue of an ad. */
public interface OnPaidEventListener {
    void onPaidEvent(AdValue value);
}
