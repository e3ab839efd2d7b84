/*
 * Sends ad click and paid-impression events to Firebase Analytics. Under a lock on AdState, each
 * paid event's revenue is added to a running total kept in AdState.totalRevenue and in shared
 * preferences. Once the total reaches 0.01, it is sent as its own event and set back to zero.
 */
package analytics;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;

import com.google.android.gms.ads.AdValue;
import com.google.firebase.analytics.FirebaseAnalytics;

import u5.AdState;

/**
 * Reports ad clicks and ad revenue to analytics. Revenue is also added to the stored total
 * (AdState.totalRevenue), which is reported and restarted each time it reaches 0.01.
 */
public final class AdAnalytics {
    public static final String PREFS = "dd_ad_pref";
    public static final String KEY_TOTAL = "KEY_CURRENT_TOTAL_REVENUE_001_AD";

    public static void logAdClick(Context context, String adUnitId) {
        Bundle params = new Bundle();
        params.putString("ad_unit_id", adUnitId);
        FirebaseAnalytics.getInstance(context).logEvent("ad_click", params);
    }

    /** One paid event: valueMicros are millionths of the currency unit. */
    public static void logPaidEvent(Context context, AdValue value, String adUnitId, String mediationAdapter) {
        // Converts micros to currency units, so 2500 micros gives 0.0025.
        double revenue = value.getValueMicros() / 1_000_000.0;
        Bundle params = new Bundle();
        params.putString("ad_platform", "admob");
        params.putString("ad_unit_name", adUnitId);
        params.putString("ad_source", mediationAdapter);
        params.putDouble("value", revenue);
        params.putString("currency", value.getCurrencyCode());
        FirebaseAnalytics analytics = FirebaseAnalytics.getInstance(context);
        analytics.logEvent("ad_impression", params);
        // The lock makes reading, adding to and writing the shared total one step when events
        // arrive on several threads.
        synchronized (AdState.class) {
            float total = (float) (AdState.totalRevenue + revenue);
            // For example, a stored 0.008 plus 0.0025 gives 0.0105, which is reported, and the
            // total then restarts at 0.
            if (total >= 0.01f) {
                Bundle totalParams = new Bundle();
                totalParams.putDouble("value", total);
                totalParams.putString("currency", "USD");
                analytics.logEvent("Total_Ads_Revenue_001", totalParams);
                total = 0f;
            }
            AdState.totalRevenue = total;
            SharedPreferences prefs = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
            // Stored under KEY_TOTAL in dd_ad_pref; apply() writes to disk asynchronously.
            prefs.edit().putFloat(KEY_TOTAL, total).apply();
        }
    }
}
