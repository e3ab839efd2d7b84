package app.animation.keyframe;

import com.airbnb.lottie.animation.keyframe.BaseKeyframeAnimation;
import com.airbnb.lottie.animation.keyframe.GradientColorKeyframeAnimation;
import com.airbnb.lottie.animation.keyframe.PointKeyframeAnimation;
import com.airbnb.lottie.animation.keyframe.ScaleKeyframeAnimation;

import java.util.List;

/**
 * Animates a multi-part value: kind 0 a gradient, 1 a point, any other a scale. The kinds follow
 * TypedKeyframeFactory's types in alphabetical order of the values (colour, gradient, integer,
 * point, scale, shape, text); a position that holds still is animated as a point (kind 1).
 */
public class VectorIcon extends KeyframeAnimation {
    public VectorIcon(int kind, List keyframes) {
        super(create(kind, keyframes));
    }

    private static BaseKeyframeAnimation create(int kind, List keyframes) {
        switch (kind) {
            case 0:
                return new GradientColorKeyframeAnimation(keyframes);
            case 1:
                return new PointKeyframeAnimation(keyframes);
            default:
                return new ScaleKeyframeAnimation(keyframes);
        }
    }
}
