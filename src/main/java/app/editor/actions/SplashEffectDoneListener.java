/*
 * Done-button handler for the splash effect: publishes the rendered bitmap through the static
 * BitmapHelper.previewBitmap, then finishes with RESULT_OK and an intent whose MESSAGE extra is
 * "done".
 */
package app.editor.actions;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.view.View;

import belnonor.galdatia.PhotoEditor.Activity.Activity_PhotoEditor;
import belnonor.galdatia.PhotoEditor.Activity.Activity_SplashEffect;

import app.effects.BitmapHelper;

public final class SplashEffectDoneListener implements View.OnClickListener {
    public final Activity_SplashEffect activity;

    public SplashEffectDoneListener(Activity_SplashEffect activity_SplashEffect) {
        this.activity = activity_SplashEffect;
    }

    @Override
    public final void onClick(View view) {
        Bitmap resultBitmap = Activity_SplashEffect.splashView.resultBitmap;
        // A null result keeps whatever preview bitmap was stored before, yet the activity still
        // returns OK.
        if (resultBitmap != null) {
            BitmapHelper.previewBitmap = resultBitmap;
        }
        Activity_SplashEffect activity_SplashEffect = this.activity;
        // This intent starts nothing; it only carries the extra back through setResult.
        Intent intent = new Intent(activity_SplashEffect, Activity_PhotoEditor.class);
        intent.putExtra("MESSAGE", "done");
        // The caller checks for MESSAGE "done".
        activity_SplashEffect.setResult(Activity.RESULT_OK, intent);
        activity_SplashEffect.finish();
    }
}
