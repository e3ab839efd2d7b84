package app.editor.actions;

import android.content.Intent;

import ads.loader.AdCompletionListener;
import app.effects.BitmapHelper;
import belnonor.galdatia.R;
import belnonor.galdatia.PhotoEditor.Activity.Activity_DripEditor;
import belnonor.galdatia.PhotoEditor.Activity.Activity_PhotoEditor;
import belnonor.galdatia.PhotoEditor.Activity.Activity_ProfileFrame;

/**
 * Runs after the interstitial of a PhotoEditorTask: kind 1 opens the drip editor, kind 2 the
 * profile frame editor, each on the current image and for request 900, whose "done" result the
 * photo editor loads back.
 */
public final class PostAdCallback implements AdCompletionListener {
    public final PhotoEditorTask task;
    public final int kind;

    public PostAdCallback(PhotoEditorTask task, int kind) {
        this.task = task;
        this.kind = kind;
    }

    @Override
    public void onComplete() {
        Activity_PhotoEditor editor = task.editor;
        // The bitmap travels through the editor's static field, so it is set before the start.
        Class target;
        if (kind == 1) {
            Activity_DripEditor.sourceBitmap = Activity_PhotoEditor.editorView.getCurrentBitmap();
            // The drip editor cuts the person out of the cached original, as neon and background
            // do: a new original, and no cut-out of the last one.
            BitmapHelper.saveCropResult(editor, null);
            BitmapHelper.saveCropMaskResult(editor, null);
            BitmapHelper.saveBitmapPng(editor, Activity_DripEditor.sourceBitmap, "temp_original_bitmap.png");
            target = Activity_DripEditor.class;
        } else {
            Activity_ProfileFrame.sourceBitmap = Activity_PhotoEditor.editorView.getCurrentBitmap();
            target = Activity_ProfileFrame.class;
        }
        editor.startActivityForResult(new Intent(editor, target), 900);
        editor.overridePendingTransition(R.anim.anim_right_in, R.anim.anim_out_right);
        editor.setInputBlocked(false);
    }
}
