package app.animation.keyframe;

import java.util.List;

/** Animates one float, such as a rotation or an opacity. */
public class FloatKeyframeAnimation extends KeyframeAnimation {
    public FloatKeyframeAnimation(List keyframes) {
        super(new com.airbnb.lottie.animation.keyframe.FloatKeyframeAnimation(keyframes));
    }
}
