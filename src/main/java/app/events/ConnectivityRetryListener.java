/*
 * Click handler for a retry control. It plays the text animation on its TextView, then checks the
 * network through AdManager using the host activity. With no network it shows a short
 * checkInternet toast and leaves the dialog open. With a network it dismisses the activity's
 * promptDialog.
 */
package app.events;

import android.app.Activity;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.TextView;
import android.widget.Toast;

import ads.loader.AdManager;
import belnonor.galdatia.FreeStyle.Activity.MainActivity;
import belnonor.galdatia.R;

public final class ConnectivityRetryListener implements View.OnClickListener {
    public final MainActivity activity;
    public final Activity host;
    public final TextView textView;

    /**
     * The host activity is used for the network check and the toast, while mainActivity supplies
     * resources, the animation context and promptDialog.
     */
    public ConnectivityRetryListener(MainActivity mainActivity, TextView textView2, Activity activity2) {
        this.activity = mainActivity;
        this.textView = textView2;
        this.host = activity2;
    }

    public void onClick(View view) {
        MainActivity mainActivity = this.activity;
        Animation loadAnimation = AnimationUtils.loadAnimation(mainActivity.getApplicationContext(), R.anim.text_anim);
        this.textView.startAnimation(loadAnimation);
        Activity activity2 = this.host;
        if (!AdManager.isNetworkAvailable(activity2)) {
            Toast.makeText(activity2, mainActivity.getResources().getString(R.string.checkInternet), Toast.LENGTH_SHORT).show();
        } else {
            mainActivity.promptDialog.dismiss();
        }
    }
}
