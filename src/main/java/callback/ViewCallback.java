package callback;

import android.view.View;

/**
 * Redraws the view it belongs to when run (kind 5 is the collage view).
 */
public final class ViewCallback implements Runnable {
    public final View view;
    public final int kind;

    public ViewCallback(View view, int kind) {
        this.view = view;
        this.kind = kind;
    }

    @Override
    public final void run() {
        view.postInvalidate();
    }
}
