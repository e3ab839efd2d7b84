/*
 * Click handler that starts a new ImageExportTask in mode 4 for the profile-frame activity on each
 * tap, calling execute with an empty string array.
 */
package app.editor.actions;

import android.view.View;

import belnonor.galdatia.PhotoEditor.Activity.Activity_ProfileFrame;

public final class ProfileFrameLoadListener implements View.OnClickListener {
    public final Activity_ProfileFrame activity;

    public ProfileFrameLoadListener(Activity_ProfileFrame activity_ProfileFrame) {
        this.activity = activity_ProfileFrame;
    }

    @Override
    public final void onClick(View view) {
        new ImageExportTask(this.activity, 4).execute(new String[0]);
    }
}
