// Stand-in for Play Core's PlayCoreDialogWrapperActivity: shows the store's confirmation screen
// and reports back through the result receiver.
package com.google.android.play.core.common;

import android.app.Activity;
import android.app.PendingIntent;
import android.content.Intent;
import android.content.IntentSender;
import android.os.Bundle;
import android.os.ResultReceiver;

/** Starts confirmation_intent, then sends its result code to result_receiver and closes. */
public class PlayCoreDialogWrapperActivity extends Activity {
    public ResultReceiver receiver;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        receiver = getIntent().getParcelableExtra("result_receiver");
        PendingIntent confirmation = getIntent().getParcelableExtra("confirmation_intent");
        if (savedInstanceState != null) {
            return;
        }
        try {
            startIntentSenderForResult(confirmation.getIntentSender(), 0, null, 0, 0, 0);
        } catch (IntentSender.SendIntentException | NullPointerException e) {
            report(Activity.RESULT_CANCELED);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        report(resultCode);
    }

    public void report(int resultCode) {
        if (receiver != null) {
            receiver.send(resultCode == Activity.RESULT_OK ? 1 : 2, new Bundle());
        }
        finish();
    }
}
