/*
 * Task that hides a RelativeLayout and sets the save screen's sharing flag; once sharing is true,
 * ShowPreviewDialogClick and DismissActionHandler keep their ad layout GONE.
 */
package app.events;

import android.view.View;
import android.widget.RelativeLayout;

import tasks.BaseTask;
import belnonor.galdatia.FreeStyle.Activity.SaveImageActivity;

public final class HideLayoutTask extends BaseTask {
    public final SaveImageActivity activity;
    public final RelativeLayout layout;
    public HideLayoutTask(SaveImageActivity saveImageActivity, RelativeLayout relativeLayout) {
        activity = saveImageActivity;
        layout = relativeLayout;

    }

    @Override
    public final void execute() {
        layout.setVisibility(View.GONE);
        activity.sharing = true;
    }
}
