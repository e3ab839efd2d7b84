package app.events;

import android.view.View;

import belnonor.galdatia.FreeStyle.Activity.FreePhotoActivity;

/**
 * Opens the free-style bottom panel (background blur bar and sticker list) and hides the header
 * and the tools bar; ShowPanelClick goes back.
 */
public final class FreePhotoAddClickListener implements View.OnClickListener {
    public final FreePhotoActivity activity;

    public FreePhotoAddClickListener(FreePhotoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.bottomLayout.setVisibility(View.VISIBLE);
        activity.bottomBar.setVisibility(View.GONE);
        activity.headerLayout.setVisibility(View.GONE);
    }
}
