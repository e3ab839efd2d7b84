/*
 * Ad-completion bridge like FlagResetTask, but it holds MainActivity directly instead of reaching
 * it through a handler target, so no cast is involved. The switch reads the type field, yet both
 * branches perform identical steps.
 */
package app.events;

import ads.loader.AdCompletionListener;
import app.ads.AppOpenManager;
import belnonor.galdatia.FreeStyle.Activity.MainActivity;

/**
 * Ad completion hook for MainActivity. It posts an f.PickMediaRequest event carrying g.ImagesOnly.a to collageLauncher,
 * then clears AppOpenManager's adsEnabled flag.
 */
public final class MainFlagResetTask implements AdCompletionListener {
    public final int type;
    public final MainActivity activity;

    public MainFlagResetTask(MainActivity mainActivity, int i) {
        this.type = i;
        this.activity = mainActivity;
    }

    @Override
    public final void onComplete() {
        int i = this.type;
        MainActivity mainActivity = this.activity;
        switch (i) {
            case 0: {
                // collageLauncher is read when the ad completes, not at construction, so the
                // launcher the activity holds at that moment receives the request.
                f.ResultLauncher eventBus = mainActivity.collageLauncher;
                g.ImagesOnly action = g.ImagesOnly.a;
                f.PickMediaRequest event = new f.PickMediaRequest();
                event.a = action;
                eventBus.a(event);
                // The flag is cleared after posting; if posting throws, adsEnabled keeps its
                // earlier value.
                AppOpenManager.getInstance().adsEnabled = false;
                return;
            }
            default: {
                f.ResultLauncher eventBus2 = mainActivity.collageLauncher;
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
