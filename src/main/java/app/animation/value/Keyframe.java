package app.animation.value;

/** Lottie's keyframe, with the name the keyframe sources ask a static one by. */
public class Keyframe<T> extends com.airbnb.lottie.value.Keyframe<T> {
    /** A keyframe that holds one value for the whole animation. */
    public Keyframe(T value) {
        super(value);
    }

    /** True when start and end value are the same, so the value never changes. */
    public boolean hasStaticValue() {
        return isStatic();
    }
}
