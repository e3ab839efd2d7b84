package ads.loader;

import android.view.View;

import belnonor.galdatia.FreeStyle.Activity.Creation_Activity;

/**
 * What a screen does when its native ad cannot be shown. Mode 2 (My Creations) hides the ad's
 * place so the list takes the room.
 */
public final class AdResultHandler extends C6.BaseTask {
    public final Object owner;
    public final int mode;

    public AdResultHandler(Object owner, int mode) {
        this.owner = owner;
        this.mode = mode;
    }

    @Override
    public void handleAdFailure() {
        if (mode == 2) {
            ((Creation_Activity) owner).adLayout.setVisibility(View.GONE);
        }
    }
}
