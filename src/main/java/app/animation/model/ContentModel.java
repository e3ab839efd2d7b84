package app.animation.model;

import app.animation.content.Content;
import app.animation.drawable.AnimatedDrawable;
import app.animation.drawable.AnimationComposition;
import app.animation.layer.BaseLayer;

/** A parsed Lottie model that can build the content drawn for it, or null when it draws nothing. */
public interface ContentModel {
    Content createContent(AnimatedDrawable drawable, AnimationComposition composition, BaseLayer layer);
}
