/*
 * Handles a click in the blur editor by setting the shared blur view's state to 1 and restyling
 * the toolbar. The eraser button is made to look active, and the save and undo buttons are given
 * the plain style.
 */
package app.editor.actions;

import android.view.View;

import belnonor.galdatia.PhotoEditor.Activity.Activity_BlurEditor;
import belnonor.galdatia.R;

public final class BlurEditorClickListener implements View.OnClickListener {

    public final Activity_BlurEditor activity;

    public BlurEditorClickListener(final Activity_BlurEditor activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(final View view) {
        // blurView is static, so this state change is shared by every Activity_BlurEditor instance
        // rather than held by this one.
        Activity_BlurEditor.blurView.state = 1;

        @SuppressWarnings("deprecation") final var color = this.activity
                .getResources()
                .getColor(R.color.raw);

        final var editor = this.activity;

        // [A] Update erase button state
        editor.eraserButton
                .setBackgroundResource(R.drawable.btn_filled_theme);

        // The eraser's tint is the raw colour fetched above, while the save and undo buttons below
        // are tinted with textPrimary instead.
        editor.eraserButton.setColorFilter(color);

        // [B] Update save and undo button state
        editor.saveButton.setColorFilter(
                this.activity.getResources().getColor(R.color.textPrimary));

        editor.undoButton.setColorFilter(
                this.activity.getResources().getColor(R.color.textPrimary));

        editor.saveButton.setBackgroundResource(R.drawable.btn_primary);

        editor.undoButton.setBackgroundResource(R.drawable.btn_primary);
    }

}
