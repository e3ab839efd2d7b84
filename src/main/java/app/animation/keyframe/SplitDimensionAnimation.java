package app.animation.keyframe;

import com.airbnb.lottie.animation.keyframe.SplitDimensionPathKeyframeAnimation;

/** Animates a point whose x and y each follow their own float animation. */
public class SplitDimensionAnimation extends KeyframeAnimation {
    public SplitDimensionAnimation(FloatKeyframeAnimation x, FloatKeyframeAnimation y) {
        super(new SplitDimensionPathKeyframeAnimation(x.animation, y.animation));
    }
}
