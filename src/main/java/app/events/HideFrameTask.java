/*
 * Task that hides a FrameLayout when executed by setting it to GONE. The mode value given at
 * construction picks a switch case, but each case and the default do the same thing, so every mode
 * gives the same result.
 */
package app.events;

import android.view.View;
import android.widget.FrameLayout;

import tasks.BaseTask;

public final class HideFrameTask extends BaseTask {
    public final int mode;
    public final FrameLayout layout;

    public HideFrameTask(FrameLayout frameLayout, int switchcase) {
        super();
        layout=frameLayout;
        mode=switchcase;
    }

    @Override
    public final void execute() {
        // Any int, negative ones included, reaches either a case or the default and still hides
        // the layout; no path leaves it visible.
        switch (mode) {
            case 0:
                layout.setVisibility(View.GONE);
                break;
            case 1:
                layout.setVisibility(View.GONE);
                break;
            case 2:
                layout.setVisibility(View.GONE);
                break;
            case 3:
                layout.setVisibility(View.GONE);
                break;
            case 4:
                layout.setVisibility(View.GONE);
                break;
            case 5:
                layout.setVisibility(View.GONE);
                break;
            case 6:
                layout.setVisibility(View.GONE);
                break;
            case 7:
                layout.setVisibility(View.GONE);
                break;
            case 8:
                layout.setVisibility(View.GONE);
                break;
            default:
                layout.setVisibility(View.GONE);
                break;
        }
    }
}
