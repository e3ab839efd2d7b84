/*
 * Routes a click on whatever view it is attached to into the drip editor's own back-press
 * handling, so that view acts like the system back key.
 */
package app.editor.actions;

import android.view.View;

import belnonor.galdatia.PhotoEditor.Activity.Activity_DripEditor;

public final class BackPressClickListener implements View.OnClickListener {

    public final Activity_DripEditor activity;

    public BackPressClickListener(final Activity_DripEditor activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(final View view) {
        this.activity.onBackPressed();
    }

}
