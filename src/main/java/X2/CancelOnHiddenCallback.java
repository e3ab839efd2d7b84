/*
 * Listens to a bottom sheet's state and cancels the owning dialog when the sheet becomes hidden;
 * slide positions are ignored.
 */
package X2;

import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;

/** Closes the bottom sheet dialog once its sheet is swiped away (hidden). */
public final class CancelOnHiddenCallback extends BottomSheetBehavior.BottomSheetCallback {
    public final BottomSheetDialog dialog;

    public CancelOnHiddenCallback(BottomSheetDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onStateChanged(View sheet, int newState) {
        if (newState == BottomSheetBehavior.STATE_HIDDEN) {
            // cancel rather than dismiss, so the dialog's cancel listener runs, as it does on a
            // back press.
            dialog.cancel();
        }
    }

    @Override
    public void onSlide(View sheet, float slideOffset) {
    }
}
