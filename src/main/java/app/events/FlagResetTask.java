/*
 * Bridges an ad-completion callback back to the activity, reached through a MultiTypeHandler whose
 * target is a StickerLoadCallback. The type chosen at construction does not change the outcome,
 * because each switch branch runs the same steps.
 */
package app.events;

import ads.loader.AdCompletionListener;
import app.ads.AppOpenManager;
import app.galdatia.util.MultiTypeHandler;

/**
 * Ad completion hook. It posts an f.PickMediaRequest event carrying g.ImagesOnly.a to the activity's collageLauncher,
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
        switch (this.type) {
            case 0: {
                // The handler's target must be a StickerLoadCallback; any other target makes this
                // cast throw ClassCastException.
                f.ResultLauncher eventBus = ((StickerLoadCallback) this.handler.target).activity.collageLauncher;
                g.ImagesOnly action = g.ImagesOnly.a;
                f.PickMediaRequest event = new f.PickMediaRequest();
                event.a = action;
                eventBus.a(event);
                // The flag is cleared only after the launcher call, so if that call throws,
                // adsEnabled keeps its earlier value.
                AppOpenManager.getInstance().adsEnabled = false;
                return;
            }
            default: {
                f.ResultLauncher eventBus2 = ((StickerLoadCallback) this.handler.target).activity.collageLauncher;
                g.ImagesOnly action2 = g.ImagesOnly.a;
                f.PickMediaRequest event2 = new f.PickMediaRequest();
                event2.a = action2;
                eventBus2.a(event2);
                AppOpenManager.getInstance().adsEnabled = false;
                return;
            }
        }
    }
}
