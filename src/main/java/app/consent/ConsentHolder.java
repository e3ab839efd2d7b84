package app.consent;

import android.app.Activity;

import com.google.android.gms.internal.consent_sdk.zzj;

/** A screen's consent step: consentInfo is the consent information it brings up to date. */
public final class ConsentHolder {
    public final Activity activity;
    public Object consentInfo;

    public ConsentHolder(Activity activity) {
        this.activity = activity;
        this.consentInfo = zzj.getInstance();
    }
}
