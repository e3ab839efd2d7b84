// Stand-in for the measurement event listener (zzjl).
package com.google.android.gms.measurement.internal;

/** Hears each logged event. */
public interface zzjl {
}
