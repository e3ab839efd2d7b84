package app.listeners;

import com.google.android.ump.ConsentInformation;

import app.callbacks.ConsentTask;
import app.consent.ConsentHolder;

/**
 * Success listener of a consent information update (kind 8): the holder's information is now up
 * to date and the screen's consent step ends (task).
 */
public final class AdPaidEventListener implements ConsentInformation.OnConsentInfoUpdateSuccessListener {
    public final int kind;
    public final ConsentHolder holder;
    public final ConsentTask task;

    public AdPaidEventListener(int kind, ConsentHolder holder, ConsentTask task) {
        this.kind = kind;
        this.holder = holder;
        this.task = task;
    }

    @Override
    public void onConsentInfoUpdateSuccess() {
        task.run();
    }
}
