package ads.loader;

import com.google.android.gms.ads.interstitial.InterstitialAd;

/** The interstitial held for the next show: empty until a load delivers its ad. */
public final class LoadedInterstitial {
    public InterstitialAd ad;

    public boolean isLoaded() {
        return ad != null;
    }
}
