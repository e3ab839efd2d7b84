/*
 * Click listener that routes every click to the photo editor's onBackPressed, giving an on-screen
 * button the same handling as the back key.
 */
package app.editor.actions;

import android.view.View;

import belnonor.galdatia.PhotoEditor.Activity.Activity_PhotoEditor;

public final class PhotoEditorBackListener implements View.OnClickListener {

    public final Activity_PhotoEditor activity;

    public PhotoEditorBackListener(Activity_PhotoEditor activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.onBackPressed();
    }
}
