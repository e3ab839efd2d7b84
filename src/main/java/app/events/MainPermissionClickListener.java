package app.events;

import android.Manifest;
import android.os.Build;
import android.view.View;

import ads.loader.AdCompletionListener;
import ads.loader.AdManager;
import app.ads.AppOpenManager;
import app.library.MultiTask;
import belnonor.galdatia.FreeStyle.Activity.MainActivity;

/**
 * Home's free-style option. With the storage permissions held it shows an interstitial and then
 * opens the picker: the in-app album screen up to API 29 (MultiTask type 13), the system picker
 * after. Without them it asks under albumRequestCode, whose answer opens the same pickers.
 */
public final class MainPermissionClickListener implements View.OnClickListener {
    public final MainActivity activity;

    public MainPermissionClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        String[] permissions = Build.VERSION.SDK_INT >= 33
                ? new String[]{Manifest.permission.READ_MEDIA_IMAGES}
                : new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};
        if (!activity.hasPermissions(permissions)) {
            activity.requestPermissions(permissions, activity.albumRequestCode);
        } else if (Build.VERSION.SDK_INT <= 29) {
            AdManager.showInterstitial(activity, AdManager.adUnitIdExtra, new MultiTask(this, 13));
        } else {
            AdManager.showInterstitial(activity, AdManager.adUnitIdExtra, new AdCompletionListener() {
                @Override
                public void onAdCompleted() {
                    activity.albumLauncher.a(new f.PickMediaRequest());
                    AppOpenManager.getInstance().adsEnabled = false;
                }
            });
        }
    }
}
