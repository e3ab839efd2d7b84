package F;

import android.app.Notification;
import android.content.Context;

import androidx.core.app.NotificationCompat;

/**
 * NotificationCompat.Builder whose content fields and base notification are set directly; build()
 * hands them to the real builder and keeps the sound, lights, icon and flags set on notification.
 */
public class NotificationBuilder extends NotificationCompat.Builder {
    public final Notification notification = new Notification();
    public CharSequence contentTitle;
    public CharSequence contentText;
    public CharSequence ticker;
    public android.app.PendingIntent contentIntent;
    public int color;
    public int number;

    public NotificationBuilder(Context context, String channelId) {
        super(context, channelId);
        notification.when = System.currentTimeMillis();
        notification.audioStreamType = Notification.STREAM_DEFAULT;
    }

    /** Caps the text length as the builder does for every text it shows. */
    public static CharSequence toCharSequence(CharSequence text) {
        return limitCharSequenceLength(text);
    }

    @Override
    public Notification build() {
        Notification n = notification;
        setContentTitle(contentTitle).setContentText(contentText).setTicker(ticker).setContentIntent(contentIntent)
                .setColor(color).setNumber(number).setSmallIcon(n.icon).setWhen(n.when)
                .setLights(n.ledARGB, n.ledOnMS, n.ledOffMS).setSound(n.sound);
        Notification built = super.build();
        // The builder's own sound attributes give way to the ones set on notification.
        if (n.audioAttributes != null) built.audioAttributes = n.audioAttributes;
        built.audioStreamType = n.audioStreamType;
        built.flags |= n.flags;
        return built;
    }
}
