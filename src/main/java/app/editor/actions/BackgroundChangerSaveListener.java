package app.editor.actions;

import android.view.View;

import belnonor.galdatia.PhotoEditor.Activity.Activity_BackgroundChanger;

/**
 * Export the current layout to a bitmap via {@link ImageExportTask} (mode 0)
 * and return to the photo editor.
 */
public final class BackgroundChangerSaveListener implements View.OnClickListener {

    private final Activity_BackgroundChanger activity;

    public BackgroundChangerSaveListener(Activity_BackgroundChanger activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Mode 0 does the capture. The task's onPostExecute sets the result and finishes this
        // activity, so nothing else follows the click.
        new ImageExportTask(activity, 0).execute();
    }
}
