/*
 * On each click, has AdManager show an interstitial over the neon editor, using a MultiTypeHandler
 * made from this listener and the value 28 as its listener.
 */
package app.editor.actions;

import android.view.View;

import ads.loader.AdManager;
import app.galdatia.util.MultiTypeHandler;
import belnonor.galdatia.PhotoEditor.Activity.Activity_NeonPhotoEditor;

/**
 * Shows an ad before continuing with the action.
 */
public final class NeonActionClickListener implements View.OnClickListener {

    // ── Collections & framework references ────────────────────────────────────
    public final Activity_NeonPhotoEditor editor;

    public NeonActionClickListener(Activity_NeonPhotoEditor editor) {
        this.editor = editor;
    }

    @Override
    public void onClick(View v) {
        // Read from the static field at click time, so a later change to it applies on the next
        // click.
        String adUnitId = AdManager.adUnitIdExtra;
        MultiTypeHandler listener = new MultiTypeHandler(this, 28);
        AdManager.showInterstitial(editor, adUnitId, listener);
    }
}
