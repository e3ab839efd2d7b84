/*
 * Click handler that passes a tap on its view to the profile-frame activity's onBackPressed, so
 * the activity's own back handling decides what happens.
 */
package app.editor.actions;

import android.view.View;

import belnonor.galdatia.PhotoEditor.Activity.Activity_ProfileFrame;

public final class ProfileFrameBackListener implements View.OnClickListener {
    public final Activity_ProfileFrame activity;

    public ProfileFrameBackListener(Activity_ProfileFrame activity_ProfileFrame) {
        this.activity = activity_ProfileFrame;
    }

    @Override
    public final void onClick(View view) {
        this.activity.onBackPressed();
    }
}
