// Stand-in for Google Mobile Ads (com.google.android.gms.ads): the SDK cannot be had here, so these
// classes load "plain ads" locally. This helper holds what every stand-in ad shares.
package com.google.android.gms.ads;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.Gravity;
import android.widget.TextView;

/** Shared parts of the stand-in ads: main-thread delivery, the plain ad view and request checks. */
public final class StandIn {
    public static final Handler MAIN = new Handler(Looper.getMainLooper());

    /** SDK callbacks arrive later on the main thread, never inside the call that started them. */
    public static void post(Runnable r) {
        MAIN.post(r);
    }

    /** The plain ad: a solid block with "Ad" on it. */
    public static TextView plainView(Context context) {
        TextView v = new TextView(context);
        v.setText("Ad");
        v.setGravity(Gravity.CENTER);
        v.setTextColor(Color.WHITE);
        v.setBackgroundColor(Color.rgb(66, 133, 244));
        return v;
    }

    /** Like the SDK, a request without an ad unit id fails with code 1 (invalid request). */
    public static LoadAdError check(String adUnitId) {
        return TextUtils.isEmpty(adUnitId) ? new LoadAdError(1, "Invalid request: missing ad unit ID.", "com.google.android.gms.ads") : null;
    }

    /**
     * Showing a full-screen ad: a moment later the plain ad covers the activity and it reports shown
     * and an impression, then it closes and reports dismissed. The callback is read at delivery, as
     * the SDK does, so one set just after show() still hears.
     */
    public static void show(android.app.Activity activity, java.util.function.Supplier<FullScreenContentCallback> callback) {
        post(() -> {
            FullScreenContentCallback c = callback.get();
            if (c == null) return;
            android.app.Dialog ad = new android.app.Dialog(activity, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
            ad.setContentView(plainView(activity));
            ad.show();
            c.onAdShowedFullScreenContent();
            c.onAdImpression();
            post(() -> {
                ad.dismiss();
                FullScreenContentCallback d = callback.get();
                if (d != null) d.onAdDismissedFullScreenContent();
            });
        });
    }

    /** Response info naming this stand-in as the network that served the ad. */
    public static ResponseInfo response() {
        return new ResponseInfo(StandIn.class.getName());
    }
}
