package com.facebook.internal;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import ads.loader.AdManager;
import belnonor.galdatia.Ads.application.MyApplication;
import belnonor.galdatia.FreeStyle.Activity.MainActivity;

/**
 * Connectivity receiver registered when a screen starts offline. Once a network is back, kind 6
 * (the application) fetches remote config, which was skipped offline; kind 1 (home) closes its
 * no-internet dialog. Either then stops listening.
 */
public final class ConnectivityReceiver extends BroadcastReceiver {
    public final Object owner;
    public final int kind;

    public ConnectivityReceiver(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (!AdManager.isNetworkAvailable(context)) {
            return;
        }
        if (kind == 6) {
            MyApplication app = (MyApplication) owner;
            MyApplication.initRemoteConfig(app);
            app.unregisterReceiver(this);
            app.networkReceiver = null;
        } else {
            MainActivity activity = (MainActivity) owner;
            if (activity.promptDialog != null && activity.promptDialog.isShowing()) {
                activity.promptDialog.dismiss();
            }
            activity.unregisterReceiver(this);
            activity.networkReceiver = null;
        }
    }
}
