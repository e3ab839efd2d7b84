// Stand-in for Google Mobile Ads' MobileAds entry point.
package com.google.android.gms.ads;

import android.content.Context;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

import java.util.Collections;

/** SDK set-up: initialising completes at once with this stand-in as the only, ready adapter. */
public class MobileAds {
    public static RequestConfiguration requestConfiguration = new RequestConfiguration.Builder().build();
    public static boolean initialized;

    public static void initialize(Context context, OnInitializationCompleteListener listener) {
        initialized = true;
        InitializationStatus status = () -> Collections.singletonMap(StandIn.class.getName(), "READY");
        if (listener != null) StandIn.post(() -> listener.onInitializationComplete(status));
    }

    public static void setRequestConfiguration(RequestConfiguration configuration) {
        requestConfiguration = configuration;
    }
}
