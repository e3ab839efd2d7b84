// Stand-in for Firebase Messaging's FirebaseMessagingService. Nothing delivers push messages here:
// a message arrives as an intent started on the service (as Firebase delivers it), so the start
// command can hand one to the app's subclass.
package com.google.firebase.messaging;

import android.app.Service;
import android.content.Intent;
import android.os.Bundle;
import android.os.IBinder;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import v4.MenuHost;

/**
 * Receives message and token intents and hands each to onMessageReceived / onNewToken on a
 * background thread, then stops itself once no intent is left.
 */
public abstract class FirebaseMessagingService extends Service {
    public static final String ACTION_MESSAGE = "com.google.firebase.MESSAGING_EVENT";
    public static final String ACTION_TOKEN = "com.google.firebase.messaging.NEW_TOKEN";
    public final ExecutorService executor = Executors.newSingleThreadExecutor(r -> {
        // A daemon thread, so a pending task never keeps the process alive.
        Thread t = new Thread(r, "messaging");
        t.setDaemon(true);
        return t;
    });

    public abstract void onMessageReceived(MenuHost message);

    public abstract void onNewToken(String token);

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        executor.execute(() -> {
            handleIntent(intent);
            stopSelfResult(startId);
        });
        return START_NOT_STICKY;
    }

    /** Handles one delivered intent on the calling thread. */
    public void handleIntent(Intent intent) {
        if (intent == null) return;
        if (ACTION_TOKEN.equals(intent.getAction())) {
            onNewToken(intent.getStringExtra("token"));
        } else if (ACTION_MESSAGE.equals(intent.getAction())) {
            Bundle extras = intent.getExtras();
            onMessageReceived(new MenuHost(extras == null ? new Bundle() : extras));
        }
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onDestroy() {
        executor.shutdown();
        super.onDestroy();
    }
}
