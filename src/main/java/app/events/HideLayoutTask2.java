/*
 * Hides its RelativeLayout with View.GONE when the BaseTask hide() hook runs, so the layout stops
 * taking space. Mode 0, mode 1 and every other value lead to that same call.
 */
package app.events;

import android.view.View;
import android.widget.RelativeLayout;

import app.base.BaseTask;

public final class HideLayoutTask2 extends BaseTask {

    public final int mode;
    public final RelativeLayout layout;

    public HideLayoutTask2(RelativeLayout layout, int mode) {

        super();
        this.mode = mode;
        this.layout = layout;
    }

    @Override
    public final void hide() {

        switch (this.mode) {

            case 0:

                this.layout.setVisibility(View.GONE);

                return;

            case 1:

                this.layout.setVisibility(View.GONE);

                return;

            default:

                this.layout.setVisibility(View.GONE);
        }
    }
}
