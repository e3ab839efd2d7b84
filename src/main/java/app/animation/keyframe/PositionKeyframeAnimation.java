package app.animation.keyframe;

import com.airbnb.lottie.animation.keyframe.PathKeyframeAnimation;

import java.util.List;

/** Animates a position along the curved path its keyframes describe. */
public class PositionKeyframeAnimation extends KeyframeAnimation {
    public PositionKeyframeAnimation(List keyframes) {
        super(new PathKeyframeAnimation(keyframes));
    }
}
