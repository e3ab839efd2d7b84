/*
 * Loads and shows interstitial ads and adaptive banner ads. loadInterstitial sends its result to
 * InterstitialLoadCallback, which passes the loaded ad to the caller's AdCallback. The caller then
 * hands the ad back to showInterstitial. That method keeps day-scoped counters in shared
 * preferences, applies the AdConfig.failCount gate, shows a LoadingDialog and posts a
 * DelayedShowTask. InterstitialFullScreenCallback reads the singleton's loadingDialog, keepDialog
 * and skipNextResume fields when the ad closes, fails to show or is clicked.
 */
package app.ads;

import static android.view.View.VISIBLE;

import android.animation.ValueAnimator;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences.Editor;
import android.content.res.Resources;
import android.graphics.Paint;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.View;
import android.widget.FrameLayout;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.ProcessLifecycleOwner;

import com.facebook.shimmer.ShimmerDrawable;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.interstitial.InterstitialAd;

import callbacks.AdCallback;
import config.AdConfig;
import dialogs.LoadingDialog;
import jobs.core.DelayedShowTask;

public final class AdManager {
    public static AdManager instance;
    /**
     * Shared with InterstitialFullScreenCallback, which dismisses it when the ad is dismissed or
     * fails to show.
     */
    public LoadingDialog loadingDialog;
    public boolean skipNextResume;
    /**
     * When true, InterstitialFullScreenCallback does not call onNextAction after a dismissal or a
     * show failure.
     */
    public boolean keepDialog;
    public Context appContext;

    /**
     * Creates the shared instance on first use with both flags false, and returns that same object
     * on later calls.
     */
    public static AdManager getInstance() {
        if (instance == null) {
            AdManager manager = new AdManager();
            manager.skipNextResume = false;
            manager.keepDialog = false;
            instance = manager;
        }

        return instance;
    }

    public static void loadInterstitial(Context context, String adUnitId, AdCallback adCallback) {
        AdRequest adRequest = (new AdRequest.Builder()).build();
        InterstitialAd.load(context, adUnitId, adRequest, new InterstitialLoadCallback(adCallback, context));
    }

    public final void loadBanner(Activity activity, String adUnitId, FrameLayout adContainer, ShimmerFrameLayout shimmerLayout, AdCallback adCallback) {
        shimmerLayout.setVisibility(VISIBLE);
        // Start the shimmer only if it is not running yet and the drawable is attached
        shimmerLayout.startShimmer();

        try {
            AdView adView = new AdView(activity);
            adView.setAdUnitId(adUnitId);
            adContainer.addView(adView);
            Display display = activity.getWindowManager().getDefaultDisplay();
            DisplayMetrics outMetrics = new DisplayMetrics();
            display.getMetrics(outMetrics);
            // Converts the screen width from pixels to dp for the adaptive size. For example, 1080
            // px at density 2.75 gives 392 after truncation.
            int adWidth = (int)((float)outMetrics.widthPixels / outMetrics.density);
            AdSize adSize = AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(activity, adWidth);
            int heightAdaptiveBannerInPixels = adSize.getHeight();
            Resources res = Resources.getSystem();

            final float density = res.getDisplayMetrics().density;
            // The ad size height is multiplied by the system density and rounded half up. For
            // example, 62 × 2.75 = 170.5, plus 0.5 gives 171. This lets the placeholder reserve
            // the banner's space before the ad loads.
            shimmerLayout.getLayoutParams().height = (int)((float)heightAdaptiveBannerInPixels * density + 0.5F);
            adView.setAdSize(adSize);
            adView.setLayerType(View.LAYER_TYPE_SOFTWARE, (Paint)null);
            // The listener stops and hides the shimmer when the ad loads and also when it fails.
            BannerAdListener adListener = new BannerAdListener(this, adCallback, shimmerLayout, adContainer, adView, adUnitId);
            adView.setAdListener(adListener);
            AdRequest adRequest = (new AdRequest.Builder()).build();
            adView.loadAd(adRequest);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    public final void showInterstitial(Context context, InterstitialAd ad, AdCallback adCallback) {
        // The IS_FIRST_OPEN flag records whether the day window in setting_admod.pref has ever
        // been started.
        boolean isFirstOpen = context.getSharedPreferences("setting.pref", 0).getBoolean("IS_FIRST_OPEN", false);
        Editor editor;
        if (!isFirstOpen) {
            editor = context.getSharedPreferences("setting_admod.pref", 0).edit();
            long currentKeyFirstTime = System.currentTimeMillis();
            editor.putLong("KEY_FIRST_TIME", currentKeyFirstTime).apply();
            context.getSharedPreferences("setting.pref", 0).edit().putBoolean("IS_FIRST_OPEN", true).apply();
        } else {
            long currentFirstTime = context.getSharedPreferences("setting_admod.pref", 0).getLong("KEY_FIRST_TIME", System.currentTimeMillis());
            // Reset the stored counters once a day has passed
            if (System.currentTimeMillis() - currentFirstTime >= 24 * 60 * 60 * 1000) {
                // Clearing removes every key in that file, including the per-ad-unit counts read
                // below, before a fresh start time is written.
                context.getSharedPreferences("setting_admod.pref", 0).edit().clear().apply();
                Editor newEditor = context.getSharedPreferences("setting_admod.pref", 0).edit();
                long currentKeyFirstTime = System.currentTimeMillis();
                newEditor.putLong("KEY_FIRST_TIME", currentKeyFirstTime).apply();
            }
        }

        if (ad == null) {
            // With no loaded ad, the caller proceeds at once and the dialog and counters are left
            // untouched.
            adCallback.onNextAction();
        } else {
            // Attached before any early return below, so a later show of this ad object reports to
            // this callback.
            ad.setFullScreenContentCallback(new InterstitialFullScreenCallback(this, adCallback, context, ad));
            String adUnitId = ad.getAdUnitId();
            // Per-ad-unit count within the day window. At 100 or more the ad is skipped and the
            // caller proceeds.
            int shownCount = context.getSharedPreferences("setting_admod.pref", 0).getInt(adUnitId, 0);
            if (shownCount < 100) {
                ++AdConfig.failCount;
                // The first failThreshold calls after a reset skip showing. With a threshold of 2,
                // calls 1 and 2 return here and call 3 goes on to show.
                // InterstitialFullScreenCallback sets failCount back to 0 on dismissal.
                if (AdConfig.failCount <= AdConfig.failThreshold) {
                    Dialog dialog = this.loadingDialog;
                    if (dialog != null) {
                        dialog.dismiss();
                    }

                    adCallback.onNextAction();
                    return;
                }

                Lifecycle.State appState = ProcessLifecycleOwner.get().getLifecycle().getCurrentState();
                Lifecycle.State resumed = Lifecycle.State.RESUMED;
                // If the app is below RESUMED, this returns without calling onNextAction and
                // without showing anything.
                if (appState.compareTo(resumed) < 0) {

                    return;
                }

                try {
                    // Any dialog still showing is dismissed before it is replaced.
                    if (this.loadingDialog != null && this.loadingDialog.isShowing()) {
                        this.loadingDialog.dismiss();
                    }

                    this.loadingDialog = new LoadingDialog(context, 2131952327);
                    this.loadingDialog.setCancelable(false);

                    try {
                        adCallback.onBeforeShow();
                        this.loadingDialog.show();
                    } catch (Exception e) {
                        adCallback.onNextAction();
                        return;
                    }
                } catch (Exception ex) {
                    // If creating the dialog fails, loadingDialog is left null, but execution
                    // still falls through and schedules the show.
                    this.loadingDialog = null;
                    ex.printStackTrace();
                }


                final int delay = 800;
                // new Handler() binds to the calling thread's Looper, so this method must run on a
                // thread that has one, normally the main thread.
                new Handler().postDelayed(new DelayedShowTask(this, context, adCallback, ad, 3), delay);
                return;
            }

            adCallback.onNextAction();
        }

    }
}
