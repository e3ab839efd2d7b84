/*
 * Routes each click to the splash editor's resetEffect and passes the clicked view along, so one
 * instance can serve any view it is registered on.
 */
package app.editor.actions;

import android.view.View;

import belnonor.galdatia.PhotoEditor.Activity.Activity_SplashEffect;

/**
 * Forwards clicks to {@link Activity_SplashEffect#resetEffect(View)}.
 */
public final class SplashEffectClickDelegate implements View.OnClickListener {

    private final Activity_SplashEffect activity;

    public SplashEffectClickDelegate(Activity_SplashEffect activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        this.activity.resetEffect(v);
    }
}
