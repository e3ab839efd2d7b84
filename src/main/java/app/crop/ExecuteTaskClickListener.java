package app.crop;

import app.editor.actions.ImageExportTask;

import android.view.View;

public final class ExecuteTaskClickListener implements View.OnClickListener{
    public final CropDialogFragment fragment;

    public ExecuteTaskClickListener(CropDialogFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        // Builds a new task with code 5 for this fragment on every click.
        new ImageExportTask(fragment, 5).execute();
    }
}
