package X2;

import android.content.Context;

import com.google.android.material.bottomsheet.BottomSheetDialog;

/** Material's bottom sheet dialog under the name home's exit sheet uses. */
public class RateSheetDialog extends BottomSheetDialog {
    public RateSheetDialog(Context context, int theme) {
        super(context, theme);
    }
}
