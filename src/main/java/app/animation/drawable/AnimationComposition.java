package app.animation.drawable;

import com.airbnb.lottie.LottieComposition;

/** The parsed Lottie animation that content belongs to. */
public class AnimationComposition extends LottieComposition {
}
