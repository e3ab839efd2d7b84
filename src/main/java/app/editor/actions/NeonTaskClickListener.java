/*
 * Each click starts a new ImageExportTask for the neon editor with task code 3 and an empty string
 * array. A new task is built per click because an AsyncTask instance can execute only once.
 */
package app.editor.actions;

import android.view.View;

import belnonor.galdatia.PhotoEditor.Activity.Activity_NeonPhotoEditor;

public final class NeonTaskClickListener
implements View.OnClickListener {
    public final Activity_NeonPhotoEditor activity;

    public NeonTaskClickListener(Activity_NeonPhotoEditor activity_NeonPhotoEditor) {
        this.activity = activity_NeonPhotoEditor;
    }

    @Override
    public void onClick(View view) {
        new ImageExportTask(this.activity, 3).execute(new String[0]);
    }
}
