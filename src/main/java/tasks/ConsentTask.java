package tasks;

import android.net.Uri;
import android.widget.Toast;

import androidx.activity.result.ActivityResultCallback;

import java.util.List;

import ads.loader.AdManager;
import app.ads.AppOpenManager;
import belnonor.galdatia.FreeStyle.Activity.FreePhotoActivity;
import belnonor.galdatia.R;

/**
 * Activity-result callback of the free-style screens. Mode 1 (Creation_Activity) only welcomes the
 * user back; mode 2 (FreePhotoActivity) puts the images picked in the system picker on the canvas,
 * the first with the hint toast. Both switch app-open ads back on, which the screens turn off
 * before leaving for another app.
 */
public final class ConsentTask implements ActivityResultCallback<Object> {
    public final Object owner;
    public final int mode;

    public ConsentTask(Object owner, int mode) {
        this.owner = owner;
        this.mode = mode;
    }

    @Override
    public void onActivityResult(Object result) {
        AppOpenManager.getInstance().adsEnabled = true;
        if (mode != 2) {
            return;
        }
        FreePhotoActivity activity = (FreePhotoActivity) owner;
        boolean first = true;
        for (Object uri : (List<?>) result) {
            String path = AdManager.getFilePathFromUri(activity, (Uri) uri);
            if (path == null || path.isEmpty()) {
                Toast.makeText(activity, activity.getResources().getString(R.string.file_broken), Toast.LENGTH_SHORT).show();
                continue;
            }
            activity.loadPhoto(Uri.parse(path), first);
            first = false;
        }
    }
}
