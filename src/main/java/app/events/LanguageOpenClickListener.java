/*
 * Handles the drawer's language item by animating it, closing the drawer and moving to
 * LanguageActivity.
 */
package app.events;

import android.content.Intent;
import android.view.View;
import android.view.animation.AnimationUtils;

import androidx.core.view.GravityCompat;
import belnonor.galdatia.FreeStyle.Activity.LanguageActivity;
import belnonor.galdatia.FreeStyle.Activity.MainActivity;
import belnonor.galdatia.R;
import config.ServerConfig;

/** Drawer item: opens the language screen as an in-app visit (openedFrom 25). */
public final class LanguageOpenClickListener implements View.OnClickListener {
    public final MainActivity activity;

    public LanguageOpenClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // The option layout plays the text animation as tap feedback.
        activity.languageOptionLayout.startAnimation(AnimationUtils.loadAnimation(activity.getApplicationContext(), R.anim.text_anim));
        // The drawer is closed only if it is open on the start side.
        if (activity.drawerLayout.isDrawerOpen(GravityCompat.START)) {
            activity.drawerLayout.closeDrawer(GravityCompat.START);
        }
        // The shared static value is set before the new screen is started.
        ServerConfig.openedFrom = 25;
        activity.startActivity(new Intent(activity, LanguageActivity.class));
    }
}
