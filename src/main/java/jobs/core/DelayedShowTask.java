package jobs.core;

import android.app.Activity;
import android.content.Context;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.ProcessLifecycleOwner;

import com.google.android.gms.ads.interstitial.InterstitialAd;

import app.ads.AdManager;
import callbacks.AdCallback;

/**
 * Shows an interstitial once the loading dialog has been up a moment. If the app left the
 * foreground meanwhile, the dialog goes and the screen goes on without the ad.
 */
public final class DelayedShowTask implements Runnable {
    public final int kind;
    public final AdManager manager;
    public final Context context;
    public final AdCallback callback;
    public final InterstitialAd ad;

    public DelayedShowTask(AdManager manager, Context context, AdCallback callback, InterstitialAd ad, int kind) {
        this.manager = manager;
        this.context = context;
        this.callback = callback;
        this.ad = ad;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (context instanceof Activity && ProcessLifecycleOwner.get().getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.RESUMED)) {
            ad.show((Activity) context);
            return;
        }
        if (manager.loadingDialog != null) manager.loadingDialog.dismiss();
        callback.onNextAction();
    }
}
