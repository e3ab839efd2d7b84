/*
 * Opens MainActivity's navigation drawer from the start edge on click, first starting the
 * anim_rotate animation on the menu icon.
 */
package app.events;

import android.view.View;
import android.view.animation.AnimationUtils;

import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;

import belnonor.galdatia.FreeStyle.Activity.MainActivity;
import belnonor.galdatia.R;

public final class DrawerClickListener implements View.OnClickListener {
    public final MainActivity activity;

    public DrawerClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        MainActivity mainActivity = this.activity;
        mainActivity.menuIcon.startAnimation(AnimationUtils.loadAnimation(mainActivity.getApplicationContext(), R.anim.anim_rotate));
        DrawerLayout drawerLayout = mainActivity.drawerLayout;
        // START follows layout direction, so the drawer opens from the right in right-to-left
        // layouts. DrawerLayout throws if no drawer sits at that edge.
        drawerLayout.openDrawer(GravityCompat.START);
    }
}
