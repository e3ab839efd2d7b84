/*
 * Returns from the blur editor to the photo editor. It publishes the blur view's edited bitmap
 * through the shared BitmapHelper.previewBitmap field and reports RESULT_OK with "done" under
 * "MESSAGE".
 */
package app.editor.actions;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.view.View;

import app.effects.BitmapHelper;
import belnonor.galdatia.PhotoEditor.Activity.Activity_BlurEditor;
import belnonor.galdatia.PhotoEditor.Activity.Activity_PhotoEditor;

/** Save / return path from the blur toolbar. */
public final class BlurEditorSaveListener implements View.OnClickListener {

    private final Activity_BlurEditor editor;

    public BlurEditorSaveListener(Activity_BlurEditor editor) {
        this.editor = editor;
    }

    @Override
    public void onClick(View v) {
        Bitmap edited = Activity_BlurEditor.blurView.editedBitmap;
        // A null edited bitmap leaves whatever preview bitmap was set earlier untouched; the
        // result is RESULT_OK either way.
        if (edited != null) {
            BitmapHelper.previewBitmap = edited;
        }
        Activity_BlurEditor a = this.editor;
        Intent intent = new Intent(a, Activity_PhotoEditor.class);
        intent.putExtra("MESSAGE", "done");
        // The same result and extra the export task sends.
        a.setResult(Activity.RESULT_OK, intent);
        a.finish();
    }
}
