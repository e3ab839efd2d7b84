package app.animation.content;

/** A piece of drawable Lottie content built from a model. */
public interface Content extends com.airbnb.lottie.animation.content.Content {
}
