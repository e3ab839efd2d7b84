package app.events;

import ads.loader.AdCompletionListener;
import app.ads.AppOpenManager;
import belnonor.galdatia.FreeStyle.Activity.MainActivity;

/**
 * Ad completion hook for MainActivity. It posts an f.k event carrying g.d_2.a to collageLauncher,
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
        // Both type branches run the same steps.
        switch (i) {
            case 0: {
                f.e_2 eventBus = mainActivity.collageLauncher;
                g.d_2 action = g.d_2.a;
                f.k event = new f.k();
                event.a = action;
                eventBus.a(event);
                AppOpenManager.getInstance().adsEnabled = false;
                return;
            }
            default: {
                f.e_2 eventBus2 = mainActivity.collageLauncher;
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
