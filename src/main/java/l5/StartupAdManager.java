package l5;

import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.appopen.AppOpenAd;

import ads.loader.AdManager;
import belnonor.galdatia.Ads.SplashActivity;

/**
 * The splash screen's ad: once remote config is in, the splash app-open ad is loaded and shown,
 * and the next screen opens when it closes. No ad id, a failed load or the time limit (counted
 * from start) go straight on. The screen's loading flag makes sure it goes on only once.
 */
public final class StartupAdManager {
    public static final long TIME_LIMIT_MS = 10000L;
    public final SplashActivity activity;
    public final Handler handler = new Handler(Looper.getMainLooper());
    public final Runnable timeout = this::next;

    public StartupAdManager(SplashActivity activity) {
        this.activity = activity;
    }

    public void start() {
        handler.postDelayed(timeout, TIME_LIMIT_MS);
    }

    public void onConfigReady() {
        String adUnitId = AdManager.adUnitIdSeptenary;
        if (adUnitId.isEmpty() || !AdManager.canShowAds(activity)) {
            next();
            return;
        }
        AppOpenAd.load(activity, adUnitId, new AdRequest.Builder().build(), AppOpenAd.APP_OPEN_AD_ORIENTATION_PORTRAIT,
                new AppOpenAd.AppOpenAdLoadCallback() {
                    @Override
                    public void onAdLoaded(AppOpenAd ad) {
                        if (activity.loading.get() || activity.isFinishing()) {
                            return;
                        }
                        handler.removeCallbacks(timeout);
                        activity.appOpenAd = ad;
                        ad.setFullScreenContentCallback(new FullScreenContentCallback() {
                            @Override
                            public void onAdDismissedFullScreenContent() {
                                next();
                            }

                            @Override
                            public void onAdFailedToShowFullScreenContent(AdError error) {
                                next();
                            }
                        });
                        ad.show(activity);
                    }

                    @Override
                    public void onAdFailedToLoad(LoadAdError error) {
                        next();
                    }
                });
    }

    /** Opens the next screen and closes the splash, once. */
    public void next() {
        handler.removeCallbacks(timeout);
        if (activity.loading.compareAndSet(false, true) && !activity.isFinishing()) {
            activity.openNextScreen();
            activity.finish();
        }
    }
}
