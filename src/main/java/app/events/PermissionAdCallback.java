package app.events;

import ads.loader.AdCompletionListener;
import app.ads.AppOpenManager;

/**
 * After the collage interstitial (API 30 and up; kind 0 is API 33+, 1 is API 30-32, both alike):
 * opens the photo picker for the collage images. App-open ads stay off while it is open.
 */
public final class PermissionAdCallback implements AdCompletionListener {
    public final PermissionClickListener listener;
    public final int kind;

    public PermissionAdCallback(PermissionClickListener listener, int kind) {
        this.listener = listener;
        this.kind = kind;
    }

    @Override
    public void onComplete() {
        f.PickMediaRequest request = new f.PickMediaRequest();
        request.a = g.ImagesOnly.a;
        listener.activity.collageLauncher.a(request);
        AppOpenManager.getInstance().adsEnabled = false;
    }
}
