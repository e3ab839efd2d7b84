package app.animation.base;

import app.animation.value.Keyframe;
import app.keyframes.KeyframeSource;

import java.util.Collections;
import java.util.List;

/**
 * A keyframe source over one keyframe list. The constructor takes either that list or a single
 * value, which becomes one static keyframe; kind tells the two constructor forms apart where the
 * data came from and is not needed once value is a list.
 */
public abstract class BaseAnimatableValue implements KeyframeSource {
    public final Object value;

    public BaseAnimatableValue(Object value, int kind) {
        this.value = value instanceof List ? value : Collections.singletonList(new Keyframe<>(value));
    }

    @Override
    public List getKeyframes() {
        return (List) value;
    }

    /** Static when there is no keyframe, or one that holds its value. */
    @Override
    public boolean isStatic() {
        List keyframes = (List) value;
        return keyframes.isEmpty()
                || keyframes.size() == 1 && ((com.airbnb.lottie.value.Keyframe) keyframes.get(0)).isStatic();
    }
}
