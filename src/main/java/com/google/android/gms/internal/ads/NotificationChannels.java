package com.google.android.gms.internal.ads;

import android.app.NotificationChannel;
import android.media.AudioAttributes;
import android.media.RingtoneManager;

import C1.ChannelHelper;

/**
 * One-line NotificationChannel calls of the push-message service (API 26+), each applying one of
 * the ChannelHelper settings; the id and the name of the channel are the same string.
 */
public final class NotificationChannels {
    public static NotificationChannel c(String name) {
        return new NotificationChannel(name, name, ChannelHelper.importance);
    }

    public static void t(NotificationChannel channel) {
        channel.enableLights(true);
    }

    public static void z(NotificationChannel channel) {
        channel.setLightColor(ChannelHelper.lightColor);
    }

    public static void A(NotificationChannel channel) {
        channel.enableVibration(true);
    }

    public static void B(NotificationChannel channel) {
        channel.setShowBadge(true);
    }

    public static void C(NotificationChannel channel) {
        channel.setLockscreenVisibility(ChannelHelper.lockscreenVisibility);
    }

    /** The channel plays the default notification sound, like the notification itself. */
    public static void D(NotificationChannel channel) {
        channel.setSound(RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION), new AudioAttributes.Builder()
                .setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION).setUsage(AudioAttributes.USAGE_NOTIFICATION).build());
    }
}
