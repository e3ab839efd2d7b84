/*
 * Click listener that sends every click to the neon photo editor's onBackPressed, so an on-screen
 * control follows the same path as the back key.
 */
package app.editor.actions;

import android.view.View;

import belnonor.galdatia.PhotoEditor.Activity.Activity_NeonPhotoEditor;

public final class NeonEditorBackListener implements View.OnClickListener {

    public final Activity_NeonPhotoEditor activity;

    public NeonEditorBackListener(Activity_NeonPhotoEditor activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.onBackPressed();
    }
}
