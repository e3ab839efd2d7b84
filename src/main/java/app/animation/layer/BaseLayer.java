package app.animation.layer;

/**
 * The layer content is built into: a handle on Lottie's layer, whose constructor Lottie keeps to
 * itself, so it cannot be extended here.
 */
public final class BaseLayer {
    public final com.airbnb.lottie.model.layer.BaseLayer layer;

    public BaseLayer(com.airbnb.lottie.model.layer.BaseLayer layer) {
        this.layer = layer;
    }
}
