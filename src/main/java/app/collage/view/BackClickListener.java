package app.collage.view;

import android.view.View;

import belnonor.galdatia.Collage.Activity.Activity_GalleryPhoto;

/**
 * Back arrow of the photo picker: acts like the back key.
 */
public final class BackClickListener implements View.OnClickListener {
    public final Activity_GalleryPhoto activity;

    public BackClickListener(Activity_GalleryPhoto activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        activity.onBackPressed();
    }
}
