package app.collage.view;

import android.view.View;

import ads.loader.AdManager;
import app.keyframes.CallbackWrapper;
import belnonor.galdatia.Collage.Activity.Activity_GalleryPhoto;

/**
 * Done button of the photo picker: after the interstitial step, CallbackWrapper opens the collage
 * editor with the picked photos (GalleryActionHandler).
 */
public final class DoneClickListener implements View.OnClickListener {
    public final Activity_GalleryPhoto activity;

    public DoneClickListener(Activity_GalleryPhoto activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        AdManager.showInterstitial(activity, AdManager.adUnitId, new CallbackWrapper(new GalleryActionHandler(activity), 0));
    }
}
