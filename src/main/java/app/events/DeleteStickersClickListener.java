package app.events;

import android.app.Dialog;
import android.view.View;

import belnonor.galdatia.FreeStyle.Activity.FreePhotoActivity;

/**
 * Delete button of the free-style "delete stickers" dialog: removes every photo placed on the
 * collage, resets the count and closes the dialog.
 */
public final class DeleteStickersClickListener implements View.OnClickListener {
    public final TouchGestureListener listener;
    public final Dialog dialog;

    public DeleteStickersClickListener(TouchGestureListener listener, Dialog dialog) {
        this.listener = listener;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        FreePhotoActivity activity = (FreePhotoActivity) listener.target;
        activity.collageView.items.clear();
        activity.stickerCount = 0;
        activity.collageView.invalidate();
        dialog.dismiss();
    }
}
