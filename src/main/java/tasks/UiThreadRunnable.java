package tasks;

import android.content.Intent;
import android.media.MediaScannerConnection;

import app.editor.actions.SaveImageClickListener;
import belnonor.galdatia.FreeStyle.Activity.SaveImageActivity;
import belnonor.galdatia.PhotoEditor.Activity.Activity_PhotoEditor;

/**
 * Step run on the UI thread once the photo editor has written its image (kind 5): the file is
 * handed to the media scanner and the save screen opens on it.
 */
public final class UiThreadRunnable implements Runnable {
    public final Object owner;
    public final Object task;
    public final int kind;

    public UiThreadRunnable(Object owner, Object task, int kind, boolean unused) {
        this.owner = owner;
        this.task = task;
        this.kind = kind;
    }

    @Override
    public void run() {
        Activity_PhotoEditor editor = ((SaveImageClickListener) owner).activity;
        String path = (String) task;
        MediaScannerConnection.scanFile(editor, new String[]{path}, null, null);
        Intent intent = new Intent(editor, SaveImageActivity.class);
        intent.putExtra("img_path", path);
        editor.startActivity(intent);
    }
}
