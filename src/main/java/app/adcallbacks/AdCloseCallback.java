package app.adcallbacks;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

import ads.loader.AdCompletionListener;
import ads.loader.AdManager;
import app.ads.AppOpenManager;

/**
 * The language screen's interstitial (kind 2): once it is closed, or cannot be shown, the used ad
 * is dropped, app-open ads are allowed again and the screen goes on.
 */
public final class AdCloseCallback extends FullScreenContentCallback {
    public final AdCompletionListener next;
    public final int kind;

    public AdCloseCallback(AdCompletionListener next, int kind) {
        this.next = next;
        this.kind = kind;
    }

    @Override
    public void onAdDismissedFullScreenContent() {
        closed();
    }

    @Override
    public void onAdFailedToShowFullScreenContent(AdError error) {
        closed();
    }

    private void closed() {
        AdManager.interstitialAd = null;
        AppOpenManager.getInstance().adsEnabled = true;
        next.onComplete2();
    }
}
