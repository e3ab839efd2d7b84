// Stand-in for the Facebook app-events logger (not served): events are kept in memory only and
// never sent anywhere.
package com.facebook.appevents;

import android.os.Bundle;

import java.util.ArrayList;

/** f(params, name) records an event. */
public final class k {
    public final ArrayList<String> events = new ArrayList<>();

    public void f(Bundle params, String name) {
        events.add(name + " " + params);
    }
}
