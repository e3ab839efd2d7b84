package ads.interstitial;

import android.content.Context;

import ads.loader.AdManager;
import ads.loader.LoadedInterstitial;

/**
 * Starts the load of the interstitial held for the next show.
 */
public final class InterstitialAdLoader {
    private static InterstitialAdLoader instance;

    public static synchronized InterstitialAdLoader getInstance() {
        if (instance == null) {
            instance = new InterstitialAdLoader();
        }
        return instance;
    }

    /** Returns a new holder at once; the ad arrives in it when the load ends. */
    public static LoadedInterstitial load(Context context, String adUnitId) {
        return AdManager.load(context, adUnitId, new LoadedInterstitial());
    }
}
