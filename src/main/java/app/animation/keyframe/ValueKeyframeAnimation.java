package app.animation.keyframe;

import com.airbnb.lottie.animation.keyframe.BaseKeyframeAnimation;
import com.airbnb.lottie.animation.keyframe.ColorKeyframeAnimation;
import com.airbnb.lottie.animation.keyframe.IntegerKeyframeAnimation;
import com.airbnb.lottie.animation.keyframe.TextKeyframeAnimation;

import java.util.List;

/**
 * Animates a single value: kind 0 a colour, 1 an integer, any other a text document (the kinds
 * TypedKeyframeFactory gives its colour, integer and text types).
 */
public class ValueKeyframeAnimation extends KeyframeAnimation {
    public ValueKeyframeAnimation(int kind, List keyframes) {
        super(create(kind, keyframes));
    }

    private static BaseKeyframeAnimation create(int kind, List keyframes) {
        switch (kind) {
            case 0:
                return new ColorKeyframeAnimation(keyframes);
            case 1:
                return new IntegerKeyframeAnimation(keyframes);
            default:
                return new TextKeyframeAnimation(keyframes);
        }
    }
}
