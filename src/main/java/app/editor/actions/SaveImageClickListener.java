/*
 * On click, plays a click animation on the title and saves the editor's current bitmap as a PNG in
 * a folder under the public Pictures directory. The bitmap and the target file are also stored in
 * the activity's pendingBitmap and tempFile fields. A UiThreadRunnable carrying the file path is
 * posted only after the write succeeds. Encoding and writing happen inside onClick, on the calling
 * thread.
 */
package app.editor.actions;

import android.graphics.Bitmap;
import android.icu.text.SimpleDateFormat;
import android.os.Environment;
import android.view.View;
import android.view.animation.AnimationUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Date;

import belnonor.galdatia.PhotoEditor.Activity.Activity_PhotoEditor;
import tasks.UiThreadRunnable;

public final class SaveImageClickListener implements View.OnClickListener {

    public final Activity_PhotoEditor activity;

    public SaveImageClickListener(Activity_PhotoEditor activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Activity_PhotoEditor current = activity;

        current.titleView.startAnimation(
                AnimationUtils.loadAnimation(
                        current.getApplicationContext(),
                        belnonor.galdatia.R.anim.save_click
                )
        );

        Bitmap modifiedBitmap = Activity_PhotoEditor.editorView.getCurrentBitmap();
        // pendingBitmap is updated even when the bitmap is null, before the null check returns.
        current.pendingBitmap = modifiedBitmap;

        if (modifiedBitmap == null) {
            return;
        }

        // The folder name string is appended straight after the Pictures path with no separator
        // added, so it must begin with one to name a subfolder.
        String folder = Environment
                .getExternalStoragePublicDirectory(
                        Environment.DIRECTORY_PICTURES
                )
                .toString() + current.getString(belnonor.galdatia.R.string.foldername);

        File dir = new File(folder);

        if (!dir.exists()) {
            dir.mkdirs();
        }

        // Names have one-second resolution, so two saves within the same second map to the same
        // file, and the delete below lets the later save replace the earlier one.
        String timeStamp = new SimpleDateFormat("yyyy-MM-dd HH-mm-ss")
                .format(new Date());

        String name = "Photo Editor " + timeStamp + ".png";

        current.tempFile = new File(folder, name);

        System.out.println("pathhhh====" + current.tempFile);

        String path = current.tempFile.getPath();

        if (current.tempFile.exists()) {
            current.tempFile.delete();
        }

        // Write failures are logged, and the UI runnable below is then not posted.
        try (FileOutputStream out = new FileOutputStream(path)) {

            // PNG is lossless, so the quality argument 100 has no effect on the output.
            current.pendingBitmap.compress(Bitmap.CompressFormat.PNG, 100, out);

            out.flush();

        } catch (Exception e) {
            e.printStackTrace();
            return;
        }

        current.runOnUiThread(
                new UiThreadRunnable(this, path, 5, false)
        );
    }
}
