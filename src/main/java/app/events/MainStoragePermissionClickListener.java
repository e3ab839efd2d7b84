package app.events;

import android.view.View;

import belnonor.galdatia.FreeStyle.Activity.MainActivity;

/**
 * Home's collage option: the activity checks the storage permissions, then opens the gallery
 * picker after an interstitial, or asks for them.
 */
public final class MainStoragePermissionClickListener implements View.OnClickListener {
    public final MainActivity activity;

    public MainStoragePermissionClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.collageclick(view);
    }
}
