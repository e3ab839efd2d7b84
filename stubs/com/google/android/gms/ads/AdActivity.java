// Stand-in for Google Mobile Ads' AdActivity, the screen full-screen ads run in (the app only
// compares activity class names with it).
package com.google.android.gms.ads;

import android.app.Activity;
import android.os.Bundle;

/** Full-screen ad host: shows the plain ad. */
public class AdActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(StandIn.plainView(this));
    }
}
