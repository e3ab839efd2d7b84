/*
 * Wraps one MainActivity in a final field that the constructor sets once.
 */
package app.events;

import belnonor.galdatia.FreeStyle.Activity.MainActivity;

public final class ActivityHolder {
    public final MainActivity activity;

    public ActivityHolder(MainActivity mainActivity) {
        this.activity = mainActivity;
    }
}
