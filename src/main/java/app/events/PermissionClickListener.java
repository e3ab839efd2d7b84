/*
 * Click handler for the collage entry point. It closes the navigation drawer if it is open,
 * animates moreAppsText, then either shows the extra interstitial or asks for permissions. The SDK
 * level decides both the permission set and which ad completion callback runs. Each request passes
 * the activity's collageRequestCode, so the activity's permission result handling receives that
 * code.
 */
package app.events;

import android.os.Build;
import android.view.View;
import android.view.animation.AnimationUtils;

import ads.loader.AdManager;
import androidx.core.view.GravityCompat;
import app.library.MultiTask;
import belnonor.galdatia.FreeStyle.Activity.MainActivity;
import belnonor.galdatia.R;

public final class PermissionClickListener implements View.OnClickListener {
    public final MainActivity activity;

    public PermissionClickListener(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    public void onClick(View view) {
        MainActivity mainActivity = this.activity;
        // The drawer is closed first, so it is out of the way whether an ad or a permission prompt
        // follows.
        if (mainActivity.drawerLayout.isDrawerOpen(GravityCompat.START)) {
            mainActivity.drawerLayout.closeDrawer(GravityCompat.START);
        }
        mainActivity.moreAppsText.startAnimation(AnimationUtils.loadAnimation(mainActivity.getApplicationContext(), R.anim.text_anim));
        String[] strArr = {"android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE"};
        String[] strArr2 = {"android.permission.READ_MEDIA_IMAGES", "android.permission.POST_NOTIFICATIONS"};
        // API 33 and up checks media images (notifications are requested but optional), while
        // older levels check the external storage pair.
        if (Build.VERSION.SDK_INT >= 33) {
            if (mainActivity.hasPermissions(new String[]{strArr2[0]})) {
                AdManager.showInterstitial(mainActivity, AdManager.adUnitIdExtra, new PermissionAdCallback(this, 0));
            } else {
                // Both entries of strArr2 are requested together. For example, on API 34 with
                // image access denied, the system prompt covers images and notifications.
                mainActivity.requestPermissions(strArr2, mainActivity.collageRequestCode);
            }
        } else if (mainActivity.hasPermissions(strArr)) {
            // API 29 and below finish the ad through MultiTask type 11. API 30 to 32 use
            // PermissionAdCallback type 1.
            if (Build.VERSION.SDK_INT <= 29) {
                AdManager.showInterstitial(mainActivity, AdManager.adUnitIdExtra, new MultiTask(this, 11));
            } else {
                AdManager.showInterstitial(mainActivity, AdManager.adUnitIdExtra, new PermissionAdCallback(this, 1));
            }
        } else {
            // Below API 33, a missing read or write grant sends both storage permissions to the
            // prompt.
            mainActivity.requestPermissions(strArr, mainActivity.collageRequestCode);
        }
    }
}
