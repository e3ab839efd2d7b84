/*
 * Reacts to an ad finishing by posting an Event, whose action is the shared Action.INSTANCE, on
 * the owner activity's collageLauncher bus, then clearing the adsEnabled flag on the
 * AppOpenManager singleton. The owner is fixed at construction and read again on every callback.
 */
package app.events;

import ads.loader.AdCompletionListener;
import app.ads.AppOpenManager;
import app.contracts.Action;
import app.results.Event;
import app.results.EventBus;

public final class ActionCallback implements AdCompletionListener {

    public final int type;

    public final Owner owner;

    public ActionCallback(Owner owner, int type) {

        this.type = type;
        this.owner = owner;
    }

    @Override
    public final void onComplete2() {

        switch (type){

            case 0:

                Owner owner = this.owner;

                Action action = Action.INSTANCE;

                EventBus collageLauncher = owner.activity.collageLauncher;

                Event event = new Event();

                event.action = action;

                collageLauncher.post(event);

                // The flag is cleared only after the event has been posted, and this happens for
                // every type value.
                AppOpenManager.getInstance().adsEnabled = false;

                break;

            default:

                owner = this.owner;

                action = Action.INSTANCE;

                collageLauncher = owner.activity.collageLauncher;

                event = new Event();

                event.action = action;

                collageLauncher.post(event);

                AppOpenManager.getInstance().adsEnabled = false;
        }

    }
}
