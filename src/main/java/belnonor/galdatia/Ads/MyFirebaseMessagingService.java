/*
 * Turns each incoming Firebase message into a system notification and saves refreshed registration
 * tokens. onMessageReceived makes sure the message has a notification part and a string data map,
 * builds a PendingIntent back to SplashActivity, and configures a NotificationBuilder and its
 * underlying Notification. It then optionally downloads the image named by the "picture" data key,
 * creates the channel on Android O and later, and posts the result.
 */
package belnonor.galdatia.Ads;

import C1.ChannelHelper;

import F.AudioAttributesBuilder;
import F.NotificationBuilder;
import F.PictureStyle;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.media.RingtoneManager;
import android.os.Build;
import android.os.Bundle;

import androidx.core.graphics.drawable.IconCompat;

import com.google.android.gms.internal.ads.NotificationChannels;
import com.google.firebase.messaging.FirebaseMessagingService;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.net.URLConnection;

import belnonor.galdatia.R;

import app.notification.NotificationPayload;

import u.ArrayMap;
import u.SimpleArrayMap;

import v4.MenuHost;
import v4.RemoteNotification;

public class MyFirebaseMessagingService extends FirebaseMessagingService {
    /**
     * Message counter for this service instance only; it is incremented before use, so the first
     * notification shows number 1.
     */
    public int notificationId = 0;

    @Override
    public final void onMessageReceived(MenuHost notification) {
        RemoteNotification notificationCompat = notification.notification;
        Bundle extras = notification.originalData;

        // A message with no notification part gets one built from its extras only if
        // NotificationPayload.isFlagSet accepts them; otherwise nothing is shown.
        if (notificationCompat == null && NotificationPayload.isFlagSet(extras)) {
            notification.notification = new RemoteNotification(new NotificationPayload(extras));
        }

        RemoteNotification parsedNotification = notification.notification;
        if (parsedNotification == null) {
            return;
        }
        String messageFrom = extras.getString("from");

        // Built once and cached on the message. Only String values are kept, and keys starting
        // with "google." or "gcm." are dropped, as are from, message_type and collapse_key. Extras
        // {picture: String, gcm.n.title: String, count: Integer} yield {picture}.
        if (notification.data == null) {
            ArrayMap data = new ArrayMap();
            for (String key : extras.keySet()) {

                Object value = extras.get(key);

                if ((value instanceof String)
                        && !key.startsWith("google.") && !key.startsWith("gcm.")
                        && !key.equals("from") && !key.equals("message_type") && !key.equals("collapse_key")) {
                    data.put(key, (String) value);
                }
            }
            notification.data = data;
        }
        SimpleArrayMap data = notification.data;
        RemoteNotification remoteNotification = parsedNotification;
        Bundle extras1 = new Bundle();
        extras1.putString("picture", (String) data.getOrDefault("picture", null));
        Intent intent = new Intent(this, SplashActivity.class);
        intent.putExtras(extras1);
        // An existing SplashActivity in the task receives the intent instead of a new instance
        // being created, and activities above it are cleared.
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.putExtra("notificationname", remoteNotification.title);

        PendingIntent pendingIntent;
        // Android 12 and later require an explicit mutability flag. Request code 0 with
        // FLAG_UPDATE_CURRENT makes each message overwrite the extras of the previous pending
        // intent.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S)
            pendingIntent = PendingIntent.getActivity(this, 0, intent, PendingIntent.FLAG_MUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);
        else
            pendingIntent = PendingIntent.getActivity(this, 0, intent, PendingIntent.FLAG_ONE_SHOT | PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);

        NotificationBuilder notificationBuilder = new NotificationBuilder(this, getString(R.string.channel_name));
        Notification notification1 = notificationBuilder.notification;
        notificationBuilder.contentTitle = NotificationBuilder.toCharSequence(remoteNotification.title);
        notificationBuilder.contentText = NotificationBuilder.toCharSequence(remoteNotification.body);
        notificationBuilder.setAutoCancel(true);
        notification1.sound = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
        notification1.audioStreamType = -1;


        notification1.audioAttributes = AudioAttributesBuilder.build(
                AudioAttributesBuilder.setUsage(
                        AudioAttributesBuilder.setContentType(AudioAttributesBuilder.createBuilder(), 4), 5));

        notificationBuilder.contentIntent = pendingIntent;
        notificationBuilder.ticker = NotificationBuilder.toCharSequence("Hello");
        notificationBuilder.setLargeIcon(BitmapFactory.decodeResource(getResources(), R.mipmap.main_icon));
        notificationBuilder.color = getResources().getColor(R.color.color012);
        // Red LED, 1000 ms on and 300 ms off; FLAG_SHOW_LIGHTS below is what enables it on
        // versions before Android O.
        notification1.ledARGB = Color.RED;
        notification1.ledOnMS = 1000;
        notification1.ledOffMS = 300;


        notification1.flags |= Notification.FLAG_SHOW_LIGHTS;
        notificationBuilder.setPriority(2);
        notificationId++;
        notificationBuilder.number = notificationId;


        notification1.icon = R.mipmap.main_icon;

        String imageUrl = (String) data.getOrDefault("picture", null);

        try {
            // The download runs synchronously; a null or empty URL skips it, and a plain
            // notification is posted.
            if (imageUrl != null && !"".equals(imageUrl)) {

                URLConnection conn = new URL(imageUrl).openConnection();

                // Reading input stream
                Bitmap bmp;
                try (InputStream in = conn.getInputStream()) {
                    bmp = BitmapFactory.decodeStream(in);
                }


                PictureStyle pictureStyle = new PictureStyle();
                // decodeStream yields null for data it cannot decode, which leaves largeIcon null.
                pictureStyle.largeIcon = (bmp != null) ? IconCompat.createWithBitmap(bmp) : null;
                pictureStyle.title = NotificationBuilder.toCharSequence(remoteNotification.body);

                pictureStyle.showBigPicture = true;
                notificationBuilder.setStyle(pictureStyle);


            }

        } catch (IOException e) {
            // Only IOException is caught; the notification is still posted, just without the
            // picture style.
            e.printStackTrace();
        }

        NotificationManager notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);

        // Re-creating an existing channel updates only its name and description, so the other
        // settings apply only when the channel is first created.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {

            ChannelHelper.init();


            NotificationChannel channel = NotificationChannels.c(getString(R.string.channel_name));
            NotificationChannels.t(channel);
            NotificationChannels.z(channel);
            NotificationChannels.A(channel);
            NotificationChannels.B(channel);
            NotificationChannels.C(channel);
            NotificationChannels.D(channel);
            // Values alternate off and on durations in milliseconds: wait 100, vibrate 200, wait
            // 300, vibrate 400, wait 500.
            channel.setVibrationPattern(new long[]{100, 200, 300, 400, 500});
            notificationManager.createNotificationChannel(channel);
        }

        // With the fixed id 0, each new message replaces the notification already shown.
        notificationManager.notify(0, notificationBuilder.build());
    }


    @Override
    public final void onNewToken(String token) {
        // Saved asynchronously under key "fb" in the private preferences file "_", overwriting the
        // previous token.
        getSharedPreferences("_", MODE_PRIVATE).edit().putString("fb", token).apply();
    }
}
