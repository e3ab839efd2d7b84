package app.callbacks;

import com.google.android.ump.ConsentInformation;
import com.google.android.ump.FormError;

import belnonor.galdatia.Ads.SplashActivity;

/**
 * The end of the splash screen's consent step. Kind 23 (owner the SplashActivity) opens the next
 * screen; kind 22 (owner another ConsentTask) is the failure listener, which goes on the same way,
 * as the app works without consent information.
 */
public final class ConsentTask implements ConsentInformation.OnConsentInfoUpdateFailureListener {
    public final Object owner;
    public final int kind;

    public ConsentTask(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    public void run() {
        if (kind == 22) ((ConsentTask) owner).run();
        else ((SplashActivity) owner).openNextScreen();
    }

    @Override
    public void onConsentInfoUpdateFailure(FormError error) {
        run();
    }
}
