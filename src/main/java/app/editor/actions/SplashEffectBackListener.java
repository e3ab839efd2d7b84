/*
 * Click handler that runs the splash-effect activity's back handling and then calls finish, so the
 * screen closes even if onBackPressed alone would leave it open.
 */
package app.editor.actions;

import android.view.View;

import belnonor.galdatia.PhotoEditor.Activity.Activity_SplashEffect;

public final class SplashEffectBackListener implements View.OnClickListener {
    public final Activity_SplashEffect activity;

    public SplashEffectBackListener(Activity_SplashEffect activity_SplashEffect) {
        this.activity = activity_SplashEffect;
    }

    @Override
    public final void onClick(View view) {
        Activity_SplashEffect splashEffect = this.activity;
        splashEffect.onBackPressed();
        splashEffect.finish();
    }
}
