package app.animation.drawable;

import com.airbnb.lottie.LottieDrawable;

/** The Lottie drawable that content is built for. */
public class AnimatedDrawable extends LottieDrawable {
}
