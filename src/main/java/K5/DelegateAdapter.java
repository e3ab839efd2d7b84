package K5;

import android.app.Activity;
import android.util.TypedValue;

import belnonor.galdatia.R;

/**
 * Holds the splash screen for the helpers working on it. Made with an Activity, applyTheme swaps
 * the launch theme for the one the theme names as postSplashScreenTheme (pre-API 31 path). Made
 * with any object, it only carries that object (target) to the consent loader.
 */
public class DelegateAdapter {
    public final Activity activity;
    public final Object target;

    public DelegateAdapter(Activity activity) {
        this.activity = activity;
        this.target = activity;
    }

    public DelegateAdapter(Object target) {
        this.activity = target instanceof Activity ? (Activity) target : null;
        this.target = target;
    }

    /** A theme without postSplashScreenTheme keeps the theme the activity started with. */
    public void applyTheme() {
        TypedValue value = new TypedValue();
        if (activity.getTheme().resolveAttribute(R.attr.postSplashScreenTheme, value, true) && value.resourceId != 0) {
            activity.setTheme(value.resourceId);
        }
    }
}
