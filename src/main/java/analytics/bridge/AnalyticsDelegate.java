/*
 * Adapts a zzdy object to the zzlb interface: each method passes its arguments straight to the
 * wrapped instance and returns that call's result unchanged. The class holds no state beyond that
 * one reference.
 */
package analytics.bridge;

import android.os.Bundle;

import com.google.android.gms.internal.measurement.zzdy;
import com.google.android.gms.measurement.internal.zzjl;
import com.google.android.gms.measurement.internal.zzjm;
import com.google.android.gms.measurement.internal.zzlb;

import java.util.List;
import java.util.Map;

/** Forwards every call to the wrapped measurement client. */
public final class AnalyticsDelegate implements zzlb {

    /**
     * Public and final, so callers can reach the wrapped instance but cannot replace it.
     */
    public final zzdy delegate;

    /**
     * Stored without a null check, so a null delegate fails with NullPointerException only on the
     * first forwarded call.
     */
    public AnalyticsDelegate(zzdy delegate) {
        this.delegate = delegate;
    }

    public int zza(String name)                    { return delegate.zza(name); }
    public List zza(String a, String b)            { return delegate.zza(a, b); }
    public Map  zza(String a, String b, boolean c) { return delegate.zza(a, b, c); }
    public void zza(String a, String b, Bundle bundle)         { delegate.zza(a, b, bundle); }
    public void zza(String a, String b, Bundle bundle, long l) { delegate.zza(a, b, bundle, l); }
    public void zzb(String name)                   { delegate.zzb(name); }
    public void zzb(String a, String b, Bundle bundle)         { delegate.zzb(a, b, bundle); }

    public void zzc(String name)                   { delegate.zzc(name); }

    public Object zza(int index) { return delegate.zza(index); }
    /**
     * The names do not line up one-for-one: zzf forwards to the delegate's no-argument zza, and
     * zzg through zzj each call the delegate method one letter earlier, zzf through zzi.
     */
    public long   zzf()          { return delegate.zza(); }
    public void zza(Bundle b)    { delegate.zza(b); }
    public void zza(zzjl listener)    { delegate.zza(listener); }
    public void zzb(zzjl listener)    { delegate.zzb(listener); }
    public void zza(zzjm interceptor) { delegate.zza(interceptor); }

    public String zzg()  { return delegate.zzf(); }
    public String zzh()  { return delegate.zzg(); }
    public String zzi()  { return delegate.zzh(); }
    public String zzj()  { return delegate.zzi(); }

}
