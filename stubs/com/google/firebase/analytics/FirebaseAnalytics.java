// Stand-in for Firebase Analytics: there is no analytics service here, so events are checked as
// the SDK checks them and then dropped (analytics records nothing).
package com.google.firebase.analytics;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;

/** Event logger of the app; an event with an invalid name is refused, any other is dropped. */
public final class FirebaseAnalytics {
    public static FirebaseAnalytics instance;

    public static synchronized FirebaseAnalytics getInstance(Context context) {
        if (instance == null) instance = new FirebaseAnalytics();
        return instance;
    }

    /** Names are 1-40 letters, digits or underscores and start with a letter. */
    public void logEvent(String name, Bundle params) {
        if (name == null || !name.matches("[A-Za-z][A-Za-z0-9_]{0,39}")) {
            Log.w("FA", "Invalid event name: " + name);
        }
    }
}
