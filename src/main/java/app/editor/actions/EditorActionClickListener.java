/*
 * Click listener that forwards every click to the photo editor's showBrushOptions, holding only
 * the activity passed to its constructor.
 */
package app.editor.actions;

import android.view.View;

import belnonor.galdatia.PhotoEditor.Activity.Activity_PhotoEditor;

public final class EditorActionClickListener implements View.OnClickListener {

    public final Activity_PhotoEditor activity;

    public EditorActionClickListener(Activity_PhotoEditor activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.showBrushOptions();
    }
}
