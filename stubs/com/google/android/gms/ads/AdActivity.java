// Stand-in for Google Mobile Ads' AdActivity, the screen full-screen ads run in (the app only
// compares activity class names with it).
package com.google.android.gms.ads;

import android.app.Activity;

/** Full-screen ad host (the stand-in shows its ads without it). */
public class AdActivity extends Activity {
}
