package app.editor.actions;

import android.view.animation.Animation;

/**
 * Listener of the photo editor's panel slides: kind 1 slide down, kind 0 slide up. The views'
 * visibility is set before the animation starts, so nothing is left to do when it starts or
 * repeats; at its end the animation is reset so the shared instance starts clean next time.
 */
public final class SlideAnimationListener implements Animation.AnimationListener {
    public final int kind;

    public SlideAnimationListener(int kind) {
        this.kind = kind;
    }

    @Override
    public void onAnimationStart(Animation animation) {
        // Visibility was already set by slideUp/slideDown.
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        animation.reset();
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
        // Slides do not repeat.
    }
}
