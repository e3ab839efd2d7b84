package B0;

import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;

import Q1.ConsentHolder;
import belnonor.galdatia.Ads.SplashActivity;

/**
 * Waits on a worker thread. Kind 23: waits for the splash screen's start-up load (target a
 * ConsentHolder, value its Future), then has the splash screen fetch remote config on the main
 * thread, whether the load succeeded or not.
 */
public final class WaitRunnable implements Runnable {
    public final int kind;
    public final Object target;
    public final Object value;

    public WaitRunnable(int kind, Object target, Object value) {
        this.kind = kind;
        this.target = target;
        this.value = value;
    }

    @Override
    public void run() {
        ConsentHolder holder = (ConsentHolder) target;
        try {
            ((Future<?>) value).get();
        } catch (ExecutionException ignored) {
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
        holder.executor.shutdown();
        SplashActivity activity = (SplashActivity) holder.delegate.target;
        activity.runOnUiThread(activity::fetchRemoteConfig);
    }
}
