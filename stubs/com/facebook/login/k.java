// Stand-in for Facebook Login's login dialog fragment (the SDK cannot be had): j() is its cancel.
package com.facebook.login;

import android.app.Activity;

/** The login screen: j() ends the login as cancelled and closes it. */
public final class k {
    public final Activity activity;

    public k(Activity activity) {
        this.activity = activity;
    }

    public void j() {
        activity.setResult(Activity.RESULT_CANCELED);
        activity.finish();
    }
}
