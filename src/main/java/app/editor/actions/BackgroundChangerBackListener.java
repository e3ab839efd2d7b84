/*
 * Click handler that forwards any tap on the view it is attached to into the background-changer
 * activity's onBackPressed, so the screen's normal back logic runs.
 */
package app.editor.actions;

import android.view.View;

import belnonor.galdatia.PhotoEditor.Activity.Activity_BackgroundChanger;

public final class BackgroundChangerBackListener implements View.OnClickListener {
    public final Activity_BackgroundChanger activity;

    public BackgroundChangerBackListener(Activity_BackgroundChanger activity_BackgroundChanger) {
        this.activity = activity_BackgroundChanger;
    }

    @Override
    public final void onClick(View view) {
        this.activity.onBackPressed();
    }
}
