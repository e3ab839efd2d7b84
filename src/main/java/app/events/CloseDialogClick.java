/*
 * Click listener that dismisses the Dialog given at construction, whichever view was clicked.
 */
package app.events;

import android.app.Dialog;
import android.view.View;

public final class CloseDialogClick implements View.OnClickListener {
    public final Dialog dialog;
    public CloseDialogClick(Dialog dlg) {
        dialog=dlg;
    }

    @Override
    public void onClick(View view) {
        dialog.dismiss();
    }
}
