package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;

import ads.loader.AdManager;

/**
 * Settings of the older start screens: where the app lists come from (the content server, see
 * app.config.ServerConfig), their ad unit ids (none set: those ads stay off) and the picture they
 * saved last.
 */
public final class AppConfig {
    public static String moreAppsUrl = app.config.ServerConfig.baseUrl + "moreapps.json";
    public static String listUrl = moreAppsUrl;
    public static String privacyPolicyUrl = app.config.ServerConfig.baseUrl + "privacy.html";
    public static String bannerAdUnitId = "";
    public static String interstitialAdUnitId = "";
    public static String interstitialAdId = "";
    public static String interstitialSplashAdId = "";
    public static String nativeAdId = "";
    public static String folderName = "Galdatia";
    public static Bitmap savedBitmap;
    public static String savedPath;
    public static Uri savedUri;

    public static boolean isNetworkAvailable(Context context) {
        return AdManager.isNetworkAvailable(context);
    }

    public static boolean isConnected(Context context) {
        return AdManager.isNetworkAvailable(context);
    }

    public static boolean isOnline(Context context) {
        return AdManager.isNetworkAvailable(context);
    }
}
