package C1;

import android.app.Notification;
import android.app.NotificationManager;
import android.graphics.Color;

/**
 * Settings of the push-message channel (Android O and later). init() fixes them before the channel
 * is built, since the NotificationManager constants only mean something from O.
 */
public final class ChannelHelper {
    public static int importance = NotificationManager.IMPORTANCE_DEFAULT;
    public static int lightColor = Color.WHITE;
    public static int lockscreenVisibility = Notification.VISIBILITY_PRIVATE;

    /** Push messages pop up (high importance), blink red and show on the lock screen. */
    public static void init() {
        importance = NotificationManager.IMPORTANCE_HIGH;
        lightColor = Color.RED;
        lockscreenVisibility = Notification.VISIBILITY_PUBLIC;
    }
}
