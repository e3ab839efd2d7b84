package ads.loader;

import android.app.Activity;
import android.content.Context;
import android.database.Cursor;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.provider.MediaStore;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * App-wide ad state: the ad unit ids filled from remote config (empty means that ad is off), the
 * click counters that space out interstitials, and the interstitial held for the next show.
 */
public class AdManager {
    public static AdManager instance;

    public static String adUnitId = "";
    public static String adUnitIdSeptenary = "";
    public static String adUnitIdBackup = "";
    public static String adUnitIdExtra = "";
    public static String adUnitIdSecondary = "";
    public static String adUnitIdFallback = "";
    /** Banner unit of the blur and background editors; empty hides their banner. */
    public static String bannerAdId = "";
    public static String adUnitIdSenary = "";
    public static String adUnitIdQuinary = "";
    public static String adUnitIdQuaternary = "";
    public static String adUnitIdTertiary = "";

    /** Interstitials are shown on every failThreshold-th click; retryCount clicks come first. */
    public static int retryCount;
    public static int failThreshold;
    public static int failCount;

    /** isLoadingAd: remote config turned ads on. adDisabled: ads are off for this run. */
    public static boolean isLoadingAd;
    public static boolean adDisabled;
    public static boolean hasPendingLoad;

    public static LoadedInterstitial adCache = new LoadedInterstitial();
    public static InterstitialAd interstitialAd;

    public static AdManager getInstance() {
        if (instance == null) {
            instance = new AdManager();
        }
        return instance;
    }

    public static boolean isNetworkAvailable(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    /** Ads are shown only online, when remote config turned them on and nothing disabled them. */
    public static boolean canShowAds(Context context) {
        return isLoadingAd && !adDisabled && isNetworkAvailable(context);
    }

    /**
     * Shows the held interstitial through app.ads.AdManager.showInterstitial, which spaces the
     * shows by the click counters and daily limits; the screen goes on when it says so.
     */
    public static void showInterstitial(Activity activity, String adUnitId, AdCompletionListener listener) {
        if (adUnitId == null || adUnitId.isEmpty() || !canShowAds(activity)) {
            listener.onComplete();
            return;
        }
        show(activity, adCache, listener);
    }

    /** Hands the held interstitial (or none) on to be shown, and loads the next one after it. */
    public static void show(Activity activity, LoadedInterstitial holder, AdCompletionListener listener) {
        InterstitialAd ad = holder == null ? null : holder.ad;
        app.ads.AdManager.getInstance().showInterstitial(activity, ad, new app.ads.AdCallback() {
            @Override
            public void onNextAction() {
                listener.onComplete();
            }

            @Override
            public void onAdShown() {
                holder.ad = null;
                load(activity.getApplicationContext(), ad.getAdUnitId(), holder);
            }

            // With keepDialog (initAds sets it) the full-screen callback hands on through these
            // instead of onNextAction.
            @Override
            public void onAdClosed() {
                if (app.ads.AdManager.getInstance().keepDialog) listener.onComplete();
            }

            @Override
            public void onAdFailedToShow(com.google.android.gms.ads.AdError error) {
                if (app.ads.AdManager.getInstance().keepDialog) listener.onComplete();
            }
        });
    }

    /** Loads an interstitial into holder; hasPendingLoad is cleared when the load ends. */
    public static LoadedInterstitial load(Context context, String adUnitId, LoadedInterstitial holder) {
        InterstitialAd.load(context, adUnitId, new AdRequest.Builder().build(), new InterstitialAdLoadCallback() {
            @Override
            public void onAdLoaded(InterstitialAd ad) {
                holder.ad = ad;
                hasPendingLoad = false;
            }

            @Override
            public void onAdFailedToLoad(LoadAdError error) {
                hasPendingLoad = false;
            }
        });
        return holder;
    }

    /**
     * A file path for a picked image: the media store's path when it has one, else a copy of the
     * content in the cache folder.
     */
    public static String getFilePathFromUri(Context context, Uri uri) {
        if ("file".equals(uri.getScheme())) {
            return uri.getPath();
        }
        try (Cursor cursor = context.getContentResolver().query(uri, new String[]{MediaStore.Images.Media.DATA}, null, null, null)) {
            if (cursor != null && cursor.moveToFirst()) {
                String path = cursor.getString(0);
                if (path != null && new File(path).canRead()) {
                    return path;
                }
            }
        } catch (RuntimeException ignored) {
        }
        File copy = new File(context.getCacheDir(), "picked_" + Math.abs(uri.toString().hashCode()) + ".jpg");
        try (InputStream in = context.getContentResolver().openInputStream(uri);
             OutputStream out = new FileOutputStream(copy)) {
            byte[] buffer = new byte[8192];
            for (int n; (n = in.read(buffer)) > 0; ) {
                out.write(buffer, 0, n);
            }
            return copy.getPath();
        } catch (Exception e) {
            return null;
        }
    }
}
