package app.animation.keyframe;

import java.util.List;

/** Animates a shape outline between keyframed shapes. */
public class ShapeKeyframeAnimation extends KeyframeAnimation {
    public ShapeKeyframeAnimation(List keyframes) {
        super(new com.airbnb.lottie.animation.keyframe.ShapeKeyframeAnimation(keyframes));
    }
}
