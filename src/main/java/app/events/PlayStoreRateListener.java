/*
 * Rating entry in the drawer. It animates createOptionLayout, clears AppOpenManager's adsEnabled
 * flag, then opens the app's store listing by package name. When no app handles the market scheme,
 * it falls back to a web listing. The drawer is closed after the launch attempt.
 */
package app.events;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.animation.AnimationUtils;

import androidx.core.view.GravityCompat;
import app.ads.AppOpenManager;
import belnonor.galdatia.FreeStyle.Activity.MainActivity;
import belnonor.galdatia.R;

public final class PlayStoreRateListener implements View.OnClickListener {
    public final MainActivity activity;

    public PlayStoreRateListener(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    public void onClick(View view) {
        MainActivity mainActivity = this.activity;
        mainActivity.createOptionLayout.startAnimation(AnimationUtils.loadAnimation(mainActivity.getApplicationContext(), R.anim.text_anim));
        AppOpenManager.getInstance().adsEnabled = false;
        // The id comes from getPackageName at click time, so the listing matches the running
        // package.
        Uri parse = Uri.parse("market://details?id=" + mainActivity.getPackageName());
        Intent intent = new Intent("android.intent.action.VIEW", parse);
        // The store opens in its own task and leaves no history entry.
        intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY | Intent.FLAG_ACTIVITY_NEW_DOCUMENT | Intent.FLAG_ACTIVITY_MULTIPLE_TASK);
        try {
            mainActivity.startActivity(intent);
        } catch (ActivityNotFoundException unused) {
            // This fallback Intent carries none of the flags set above, so it starts as an
            // ordinary activity launch.
            mainActivity.startActivity(new Intent("android.intent.action.VIEW", Uri.parse("http://play.google.com/store/apps/details?id=" + mainActivity.getPackageName())));
        }
        if (mainActivity.drawerLayout.isDrawerOpen(GravityCompat.START)) {
            mainActivity.drawerLayout.closeDrawer(GravityCompat.START);
        }
    }
}
