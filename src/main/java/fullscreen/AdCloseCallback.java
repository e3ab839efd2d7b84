package fullscreen;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

import app.ads.AppOpenManager;

/**
 * Full-screen events of the app-open ad shown by AppOpenManager: while it is up the manager knows
 * an ad is showing; once it is gone the used ad is dropped and the next one loads.
 */
public final class AdCloseCallback extends FullScreenContentCallback {
    public final int kind;
    public final AppOpenManager manager;

    public AdCloseCallback(AppOpenManager manager, int kind) {
        this.manager = manager;
        this.kind = kind;
    }

    @Override
    public void onAdShowedFullScreenContent() {
        AppOpenManager.isShowingAd = true;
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
        manager.primaryAd = null;
        AppOpenManager.isShowingAd = false;
        manager.loadAd(false);
    }
}
