package app.events;

import android.content.DialogInterface;

/**
 * Negative answer of a dialog: closes it and does nothing else. mode only tells the dialogs apart
 * (0 permission, 1 delete creation, 3 remove sticker, 4 unsupported image).
 */
public final class DismissCancelListener implements DialogInterface.OnClickListener {
    public final int mode;

    public DismissCancelListener(int mode) {
        this.mode = mode;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.cancel();
    }
}
