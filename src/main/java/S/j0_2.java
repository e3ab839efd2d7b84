package S;

import android.view.animation.Interpolator;

/**
 * A window-insets animation: its interpolator and length, and how far it has run (fraction).
 */
public final class j0_2 {
    public final Interpolator interpolator;
    public final long durationMillis;
    public float fraction;

    public j0_2(Interpolator interpolator, long durationMillis) {
        this.interpolator = interpolator;
        this.durationMillis = durationMillis;
    }
}
