/*
 * Handles a tap on the drawer's privacy item. It plays the text animation on the item and closes
 * the drawer if it is open. It switches app-open ads off, then opens ServerConfig.privacyUrl in a
 * browser; if no app can open the address, it shows the address in a toast.
 */
package app.events;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.Toast;

import androidx.core.view.GravityCompat;
import app.ads.AppOpenManager;
import belnonor.galdatia.FreeStyle.Activity.MainActivity;
import belnonor.galdatia.R;
import config.ServerConfig;

/** Drawer item: opens the privacy policy page in the browser. */
public final class SiteLinkClickListener implements View.OnClickListener {
    public final MainActivity activity;

    public SiteLinkClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.privacyOptionLayout.startAnimation(AnimationUtils.loadAnimation(activity.getApplicationContext(), R.anim.text_anim));
        if (activity.drawerLayout.isDrawerOpen(GravityCompat.START)) {
            activity.drawerLayout.closeDrawer(GravityCompat.START);
        }
        // Cleared before the browser starts, so the flag is already off when this activity goes to
        // the background.
        AppOpenManager.getInstance().adsEnabled = false;
        try {
            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(ServerConfig.privacyUrl)));
        } catch (ActivityNotFoundException e) {
            // Reached when no app handles ACTION_VIEW for the address; the address itself is shown
            // so the user still sees it.
            Toast.makeText(activity, ServerConfig.privacyUrl, Toast.LENGTH_SHORT).show();
        }
    }
}
