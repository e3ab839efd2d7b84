package K5;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

import app.keyframes.CallbackWrapper;
import belnonor.galdatia.Ads.SplashActivity;
import belnonor.galdatia.Ads.application.MyApplication;

/**
 * Kind 27: the splash screen's remote config fetch is done. The values are read into the ad ids
 * the way the application reads its own fetch (CallbackWrapper kind 8, on the same client), then
 * the splash ad step runs.
 */
public final class HandlerCompat implements OnCompleteListener<Boolean> {
    public final SplashActivity activity;
    public final int kind;

    public HandlerCompat(SplashActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onComplete(Task<Boolean> task) {
        MyApplication app = MyApplication.instance;
        app.remoteConfig = activity.remoteConfig;
        new CallbackWrapper(app, 8).onComplete(task);
        activity.startupAdManager.onConfigReady();
    }
}
