package P;

import android.app.Activity;

import K5.DelegateAdapter;

/**
 * API 31+ splash handling: the system draws the splash itself, so besides applying the theme the
 * system splash view is removed as soon as the first frame is ready, leaving the app's own one.
 */
public final class ThemeHelper extends DelegateAdapter {
    public ThemeHelper(Activity activity) {
        super(activity);
    }

    @Override
    public void applyTheme() {
        super.applyTheme();
        activity.getSplashScreen().setOnExitAnimationListener(view -> view.remove());
    }
}
