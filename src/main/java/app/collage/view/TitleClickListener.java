package app.collage.view;

import android.view.View;

import belnonor.galdatia.Collage.Activity.Activity_GalleryPhoto;

/**
 * The album title of the photo picker works like the arrow beside it.
 */
public final class TitleClickListener implements View.OnClickListener {
    public final Activity_GalleryPhoto activity;

    public TitleClickListener(Activity_GalleryPhoto activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        new ToggleClickListener(activity).onClick(view);
    }
}
