/*
 * Confirms a delete: it removes the collage's selected item, closes the dialog, then lowers the
 * activity's stickerCount by one.
 */
package app.events;

import android.app.Dialog;
import android.view.View;

import belnonor.galdatia.FreeStyle.Activity.FreePhotoActivity;

public final class ConfirmDeleteClick implements View.OnClickListener {
    public final TouchGestureListener holder;
    public final Dialog dialog;
    public ConfirmDeleteClick(TouchGestureListener detector, Dialog dlg) {
        holder =detector;
        dialog=dlg;

    }

    @Override
    public void onClick(View arg0) {
        ((FreePhotoActivity)holder.target).collageView.deleteSelected();
        // Both casts of holder.target need the gesture listener's target to be a
        // FreePhotoActivity; any other type throws ClassCastException before the dialog is
        // dismissed.
        dialog.dismiss();
        FreePhotoActivity freePhotoActivity6 = ((FreePhotoActivity)holder.target);
        freePhotoActivity6.stickerCount--;
    }
}
