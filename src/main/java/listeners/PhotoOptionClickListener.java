/*
 * Drawer share item: a tap animates the item, closes the drawer if it is open and opens the system
 * chooser with a text message holding the app's store page.
 */
package listeners;

import android.content.Intent;
import android.view.View;
import android.view.animation.AnimationUtils;

import androidx.core.view.GravityCompat;
import app.ads.AppOpenManager;
import belnonor.galdatia.FreeStyle.Activity.MainActivity;
import belnonor.galdatia.R;

/** Drawer item: shares the app's store link through the share sheet. */
public final class PhotoOptionClickListener implements View.OnClickListener {
    public final MainActivity activity;

    public PhotoOptionClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.photoOptionLayout.startAnimation(AnimationUtils.loadAnimation(activity.getApplicationContext(), R.anim.text_anim));
        if (activity.drawerLayout.isDrawerOpen(GravityCompat.START)) {
            activity.drawerLayout.closeDrawer(GravityCompat.START);
        }
        // Plain text with the app name as subject, so the chooser offers any app that accepts
        // shared text.
        Intent share = new Intent(Intent.ACTION_SEND).setType("text/plain");
        share.putExtra(Intent.EXTRA_SUBJECT, activity.getString(R.string.app_name));
        // getPackageName gives this app's own id, so the link follows the installed package.
        share.putExtra(Intent.EXTRA_TEXT, "https://play.google.com/store/apps/details?id=" + activity.getPackageName());
        // Leaving for the share sheet must not bring an app-open ad on return.
        AppOpenManager.getInstance().adsEnabled = false;
        activity.startActivity(Intent.createChooser(share, activity.getString(R.string.app_name)));
    }
}
