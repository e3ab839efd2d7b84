// Stand-in for the measurement API interface (zzlb) that the app's analytics bridge implements.
package com.google.android.gms.measurement.internal;

/** The measurement API as seen by the analytics SDK. */
public interface zzlb {
}
