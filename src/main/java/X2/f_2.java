package X2;

import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

/** Closes the bottom sheet dialog once its sheet is swiped away (hidden). */
public final class f_2 extends BottomSheetBehavior.BottomSheetCallback {
    public final h_2 dialog;

    public f_2(h_2 dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onStateChanged(View sheet, int newState) {
        if (newState == BottomSheetBehavior.STATE_HIDDEN) {
            dialog.cancel();
        }
    }

    @Override
    public void onSlide(View sheet, float slideOffset) {
    }
}
