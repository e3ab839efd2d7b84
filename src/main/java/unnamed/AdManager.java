package unnamed;

import android.app.Activity;

/** The exit screen's name for ads.loader.AdManager; show(activity) is its closing ad. */
public final class AdManager extends ads.loader.AdManager {
    /** Shows the held interstitial, then closes the screen (at once when none is loaded). */
    public static void show(Activity activity) {
        show(activity, adCache, new ads.loader.AdCompletionListener() {
            @Override
            public void onComplete() {
                activity.finish();
            }
        });
    }
}
