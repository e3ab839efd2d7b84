/*
 * Opens an image picker from the free photo screen, choosing the route by Android API level, then
 * hides the header, the bottom bar and the bottom layout on both routes.
 */
package app.events;

import android.content.Intent;
import android.os.Build;
import android.view.View;

import app.ads.AppOpenManager;
import belnonor.galdatia.FreeStyle.Activity.AlbumSelectActivity;
import belnonor.galdatia.FreeStyle.Activity.FreePhotoActivity;

public final class PickAlbumClick implements View.OnClickListener {
    public final FreePhotoActivity activity;
    public PickAlbumClick(FreePhotoActivity freePhotoActivity) {
        activity=freePhotoActivity;
    }

    @Override
    public void onClick(View view) {
        FreePhotoActivity freePhotoActivity = activity;
        int i = Build.VERSION.SDK_INT;
        // API 29 and below use AlbumSelectActivity, with the activity's enabled value passed as
        // the "limit" extra; its result returns to onActivityResult under request code 2000.
        if (i <= 29) {
            Intent intent = new Intent(freePhotoActivity, AlbumSelectActivity.class);
            intent.putExtra("limit", freePhotoActivity.enabled);
            freePhotoActivity.startActivityForResult(intent, 2000);
        } else {
            f.ResultLauncher launcher = freePhotoActivity.pickerLauncher;

            f.PickMediaRequest request = new f.PickMediaRequest();
            request.a = g.ImagesOnly.a;
            launcher.a(request);
            // Only this newer-API branch turns off adsEnabled on the AppOpenManager singleton.
            AppOpenManager.getInstance().adsEnabled = false;
        }
        freePhotoActivity.headerLayout.setVisibility(View.GONE);
        freePhotoActivity.bottomBar.setVisibility(View.GONE);
        freePhotoActivity.bottomLayout.setVisibility(View.GONE);
    }
}
