package S;

import android.view.animation.Interpolator;

/**
 * A window-insets animation: its interpolator and length, and how far it has run (fraction).
 */
public final class InsetsAnimation {
    public final Interpolator interpolator;
    public final long durationMillis;
    public float fraction;

    public InsetsAnimation(Interpolator interpolator, long durationMillis) {
        this.interpolator = interpolator;
        this.durationMillis = durationMillis;
    }
}
