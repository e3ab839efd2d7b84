package app.collage.editor;

/**
 * Decides where a decorate view goes in its parent's drawing order.
 */
public interface OrderCallback {
    void applyOrder(DecorateView view);
}
