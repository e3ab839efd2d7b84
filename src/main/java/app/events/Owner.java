package app.events;

import belnonor.galdatia.FreeStyle.Activity.MainActivity;

/** Gives an ad callback the home screen whose collage picker it opens. */
public final class Owner {
    public final MainActivity activity;

    public Owner(MainActivity activity) {
        this.activity = activity;
    }
}
