/*
 * Dialog button handler that detaches view from its parent ViewGroup and then calls onViewRemoved
 * on decorateView.
 */
package app.collage.editor;

import android.content.DialogInterface;
import android.view.View;
import android.view.ViewGroup;

public final class RemoveViewClickListener implements DialogInterface.OnClickListener {

    public final View view;

    public final DecorateView decorateView;

    public RemoveViewClickListener(DecorateView decorateView, View view) {
        this.decorateView = decorateView;
        this.view = view;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        DecorateView decorateView = this.decorateView;
        decorateView.getClass();
        View view = this.view;
        ViewGroup viewGroup = (ViewGroup) view.getParent();
        // A view without a parent is left alone and onViewRemoved is not called, so a second click
        // does nothing.
        if (viewGroup != null) {
            viewGroup.removeView(view);
            decorateView.onViewRemoved();
        }
    }
}
