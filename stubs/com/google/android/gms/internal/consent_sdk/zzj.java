// Stand-in for the User Messaging Platform's ConsentInformation implementation (zzj). There is no
// consent server here: an update finds that consent is not required.
package com.google.android.gms.internal.consent_sdk;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.google.android.ump.ConsentInformation;

import app.params.ConsentParams;

/** Consent state of the app; an update settles on "not required", reported on the main thread. */
public final class zzj implements ConsentInformation {
    public static zzj instance;
    public int status = CONSENT_STATUS_UNKNOWN;

    public static synchronized zzj getInstance() {
        if (instance == null) instance = new zzj();
        return instance;
    }

    @Override
    public void requestConsentInfoUpdate(Activity activity, ConsentParams params, OnConsentInfoUpdateSuccessListener onSuccess,
                                         OnConsentInfoUpdateFailureListener onFailure) {
        new Handler(Looper.getMainLooper()).post(() -> {
            synchronized (this) {
                status = CONSENT_STATUS_NOT_REQUIRED;
            }
            onSuccess.onConsentInfoUpdateSuccess();
        });
    }
}
