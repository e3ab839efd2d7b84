package app.events;

import ads.loader.AdCompletionListener;
import app.ads.AppOpenManager;
import app.galdatia.util.MultiTypeHandler;

/**
 * Ad completion hook. It posts an f.k event carrying g.d_2.a to the activity's collageLauncher,
 * then clears AppOpenManager's adsEnabled flag.
 */
public final class FlagResetTask implements AdCompletionListener {
    public final int type;
    public final MultiTypeHandler handler;

    public FlagResetTask(MultiTypeHandler multiTypeHandler, int i) {
        this.type = i;
        this.handler = multiTypeHandler;
    }

    @Override
    public final void onComplete() {
        // Every type value takes the same steps.
        switch (this.type) {
            case 0: {
                // handler.target must be a StickerLoadCallback, or the cast throws
                // ClassCastException.
                f.e_2 eventBus = ((StickerLoadCallback) this.handler.target).activity.collageLauncher;
                g.d_2 action = g.d_2.a;
                f.k event = new f.k();
                event.a = action;
                eventBus.a(event);
                AppOpenManager.getInstance().adsEnabled = false;
                return;
            }
            default: {
                f.e_2 eventBus2 = ((StickerLoadCallback) this.handler.target).activity.collageLauncher;
                g.d_2 action2 = g.d_2.a;
                f.k event2 = new f.k();
                event2.a = action2;
                eventBus2.a(event2);
                AppOpenManager.getInstance().adsEnabled = false;
                return;
            }
        }
    }
}
