package app.collage.view;

import android.view.View;

import belnonor.galdatia.Collage.Activity.Activity_GalleryPhoto;
import belnonor.galdatia.R;

/**
 * Opens or closes the album panel of the photo picker, turning the arrow with it.
 */
public final class ToggleClickListener implements View.OnClickListener {
    public final Activity_GalleryPhoto activity;

    public ToggleClickListener(Activity_GalleryPhoto activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        boolean open = activity.bucketPanel.getVisibility() == View.VISIBLE;
        activity.bucketPanel.setVisibility(open ? View.GONE : View.VISIBLE);
        activity.toggleButton.setImageResource(open ? R.drawable.button_up_white : R.drawable.button_down_white);
    }
}
