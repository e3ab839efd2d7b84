package recycler;

import android.animation.ValueAnimator;
import android.view.View;

/**
 * Fast-scroll bar of a list: animationState is 0 hidden, 1 showing, 2 shown, 3 hiding, and
 * showHideAnimator drives the bar's alpha, which is applied to the bar's view.
 */
public final class ScrollbarController {
    public int animationState;
    public final ValueAnimator showHideAnimator = ValueAnimator.ofFloat(0f, 1f);

    public ScrollbarController(View bar) {
        showHideAnimator.addUpdateListener(animation -> bar.setAlpha((Float) animation.getAnimatedValue()));
    }
}
