// Stand-in for the measurement event interceptor (zzjm).
package com.google.android.gms.measurement.internal;

/** Sees each event before it is logged. */
public interface zzjm {
}
