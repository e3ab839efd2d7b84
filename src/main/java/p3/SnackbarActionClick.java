package p3;

import android.view.View;

/** A snackbar's action: runs the action's listener, then dismisses the snackbar. */
public final class SnackbarActionClick implements View.OnClickListener {
    public final ContentSnackbar snackbar;
    public final View.OnClickListener listener;

    public SnackbarActionClick(ContentSnackbar snackbar, View.OnClickListener listener) {
        this.snackbar = snackbar;
        this.listener = listener;
    }

    @Override
    public void onClick(View view) {
        listener.onClick(view);
        snackbar.dismissForAction();
    }
}
