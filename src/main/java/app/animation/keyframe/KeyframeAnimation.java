package app.animation.keyframe;

import com.airbnb.lottie.animation.keyframe.BaseKeyframeAnimation;

/**
 * An animation over a keyframe list, as the keyframe sources create it: a handle on the Lottie
 * keyframe animation that interpolates the values.
 */
public class KeyframeAnimation {
    public final BaseKeyframeAnimation animation;

    public KeyframeAnimation(BaseKeyframeAnimation animation) {
        this.animation = animation;
    }
}
