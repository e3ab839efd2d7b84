/*
 * On each click, starts a new image export task in mode 2, passing it the drip editor and an empty
 * string array.
 */
package app.editor.actions;

import android.view.View;

import belnonor.galdatia.PhotoEditor.Activity.Activity_DripEditor;

public final class StartTaskClickListener implements View.OnClickListener {

    public final Activity_DripEditor activity;

    public StartTaskClickListener(final Activity_DripEditor activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(final View view) {
        new ImageExportTask(this.activity, 2)
                .execute(new String[0]);
    }
}
