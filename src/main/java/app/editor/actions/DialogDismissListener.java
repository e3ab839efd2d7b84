/*
 * Click listener that closes the dialog it was built with, whichever view in that dialog it is
 * attached to.
 */
package app.editor.actions;

import android.app.Dialog;
import android.view.View;

public final class DialogDismissListener
implements View.OnClickListener {
    public final Dialog dialog;

    public DialogDismissListener(Dialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        this.dialog.dismiss();
    }
}
