// Stand-in for the Google Analytics for Firebase measurement client (zzdy), with the calls the
// app's analytics bridge forwards to it.
package com.google.android.gms.internal.measurement;

import android.os.Bundle;

import java.util.List;
import java.util.Map;

import com.google.android.gms.measurement.internal.zzjl;
import com.google.android.gms.measurement.internal.zzjm;

/** The measurement client: events, user properties, consent and the ids it knows. */
public interface zzdy {
    int zza(String name);

    List zza(String a, String b);

    Map zza(String a, String b, boolean c);

    void zza(String a, String b, Bundle bundle);

    void zza(String a, String b, Bundle bundle, long l);

    void zzb(String name);

    void zzb(String a, String b, Bundle bundle);

    void zzc(String name);

    Object zza(int index);

    long zza();

    void zza(Bundle b);

    void zza(zzjl listener);

    void zzb(zzjl listener);

    void zza(zzjm interceptor);

    String zzf();

    String zzg();

    String zzh();

    String zzi();
}
