package p3;

import android.view.View;

/** A snackbar's action: runs the action's listener, then dismisses the snackbar. */
public final class h_2 implements View.OnClickListener {
    public final i_2 snackbar;
    public final View.OnClickListener listener;

    public h_2(i_2 snackbar, View.OnClickListener listener) {
        this.snackbar = snackbar;
        this.listener = listener;
    }

    @Override
    public void onClick(View view) {
        listener.onClick(view);
        snackbar.dismissForAction();
    }
}
