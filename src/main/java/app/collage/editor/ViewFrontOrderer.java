/*
 * Applies an ordering request by calling bringToFront on the given view, whatever order value it
 * was built with.
 */
package app.collage.editor;

import android.view.ViewGroup;

public final class ViewFrontOrderer implements OrderCallback {
    public final int order;
    public final ViewGroup container;

    public ViewFrontOrderer(ViewGroup container, int order) {
        this.order = order;
        this.container = container;
    }

    @Override
    public final void applyOrder(DecorateView view) {
        if (order == 0) {
            view.bringToFront();
        } else {
            view.bringToFront();
        }
    }
}
