/*
 * Shows the free photo screen's header and hides its bottom layout and bottom bar;
 * StartProcessClick and PickAlbumClick set these same three views differently.
 */
package app.events;

import android.view.View;

import belnonor.galdatia.FreeStyle.Activity.FreePhotoActivity;

public final class ShowPanelClick implements View.OnClickListener {
    public final FreePhotoActivity activity;
    public ShowPanelClick(FreePhotoActivity freePhotoActivity) {
        activity=freePhotoActivity;
    }

    @Override
    public void onClick(View view) {
        activity.headerLayout.setVisibility(View.VISIBLE);
        activity.bottomLayout.setVisibility(View.GONE);
        activity.bottomBar.setVisibility(View.GONE);
    }
}
