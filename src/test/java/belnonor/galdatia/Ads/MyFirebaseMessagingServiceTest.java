/*
 * Drives the app's messaging service with push messages, built as intents or bundles, and checks
 * the notification it posts by reading the Robolectric shadow of the notification manager.
 * Pictures are PNG files in the cache directory, passed as file URLs, so no network is involved.
 * The helpers build a message from key and value pairs, write the picture, and fetch the single
 * notification the tests expect. The first test sends a message through onStartCommand and polls
 * for the result. The second calls onMessageReceived directly and checks the picture failures, the
 * running count and the data map.
 */
package belnonor.galdatia.Ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;

import belnonor.galdatia.R;
import v4.MenuHost;

/** Push messages as Firebase delivers them: an intent started on the app's messaging service. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MyFirebaseMessagingServiceTest {
    /**
     * Shared by the helpers: the picture is written into this application's cache directory, and
     * notifications are read back from its manager.
     */
    final Application app = RuntimeEnvironment.getApplication();
    /**
     * The shadow of this manager records each posted notification, which is how both only() and
     * the polling loop see what the service posted.
     */
    final NotificationManager manager = app.getSystemService(NotificationManager.class);

    /** A picture the message links to, as a file URL (no network here). */
    String picture() throws Exception {
        // A 64 by 32 image filled green gives two facts to check on the decoded big picture: a
        // width of 64 and a green pixel at (10, 10).
        Bitmap b = Bitmap.createBitmap(64, 32, Bitmap.Config.ARGB_8888);
        b.eraseColor(Color.GREEN);
        File f = new File(app.getCacheDir(), "pic.png");
        // The try block closes the stream before the URL is returned, so the service reads a
        // complete file.
        try (FileOutputStream out = new FileOutputStream(f)) {
            b.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // The file URI string ends in pic.png, which the tap-intent assertion relies on.
        return f.toURI().toString();
    }

    /**
     * Builds the intent the messaging service receives from alternating key and value arguments,
     * so message("a", "1", "b", "2") puts a=1 and b=2 as string extras. An odd count would throw
     * ArrayIndexOutOfBoundsException on the last key, so every caller here passes pairs.
     */
    static Intent message(String... kv) {
        Intent intent = new Intent("com.google.firebase.MESSAGING_EVENT");
        for (int i = 0; i < kv.length; i += 2) intent.putExtra(kv[i], kv[i + 1]);
        return intent;
    }

    /**
     * Fails unless exactly one notification is showing, then returns it. Later messages in the
     * second test still find one, because each post is expected to replace the previous one.
     */
    Notification only() {
        assertEquals(1, shadowOf(manager).size());
        return shadowOf(manager).getAllNotifications().get(0);
    }

    @Test
    public void messagePostsNotificationWithTitleBodyAndPicture() throws Exception {
        Intent intent = message("gcm.n.e", "1", "gcm.n.title", "Sale", "gcm.n.body", "New stickers",
                "picture", picture(), "from", "sender", "google.message_id", "m1");
        // onStartCommand is expected to handle the message away from the test thread, so the loop
        // below polls for the notification instead of checking at once.
        MyFirebaseMessagingService service = Robolectric.buildService(MyFirebaseMessagingService.class, intent).create().get();
        service.onStartCommand(intent, 0, 1);
        // Polls up to 100 times at 50 ms, about five seconds, and stops once the shadow manager
        // holds a notification; only() then fails if none arrived.
        for (int i = 0; i < 100 && shadowOf(manager).size() == 0; i++) Thread.sleep(50);

        Notification n = only();
        // The channel id is expected to equal the channel_name string resource, and that channel
        // must exist on the manager.
        String channel = app.getString(R.string.channel_name);
        assertEquals(channel, n.getChannelId());
        assertNotNull(manager.getNotificationChannel(channel));
        assertEquals("Sale", n.extras.getCharSequence(Notification.EXTRA_TITLE).toString());
        assertEquals("New stickers", n.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
        // Its width and pixel colour prove the bitmap was decoded from the file picture() wrote,
        // not made up.
        Bitmap big = n.extras.getParcelable(Notification.EXTRA_PICTURE);
        assertNotNull("big picture from the picture entry", big);
        assertEquals(64, big.getWidth());
        assertEquals(Color.GREEN, big.getPixel(10, 10));
        // With the big picture expanded, the body text is expected to stand in as the big title.
        assertEquals("New stickers", n.extras.getCharSequence(Notification.EXTRA_TITLE_BIG).toString());
        // Auto-cancel dismisses the notification when it is tapped.
        assertTrue((n.flags & Notification.FLAG_AUTO_CANCEL) != 0);
        // A tap opens the splash screen with the picture and the title.
        Intent tap = shadowOf(n.contentIntent).getSavedIntent();
        assertEquals(SplashActivity.class.getName(), tap.getComponent().getClassName());
        assertEquals("Sale", tap.getStringExtra("notificationname"));
        assertTrue(tap.getStringExtra("picture").endsWith("pic.png"));
    }

    @Test
    public void notificationRebuiltFromLongKeysAndPictureFailuresStillPost() throws Exception {
        // Built without an intent. onMessageReceived is called directly, and the assertions follow
        // at once, so the handling is expected to finish within the call.
        MyFirebaseMessagingService service = Robolectric.buildService(MyFirebaseMessagingService.class).create().get();
        // Long-form keys; a picture that cannot be read (IOException) leaves a plain notification.
        Bundle extras = message("gcm.notification.e", "1", "gcm.notification.title", "T1", "gcm.notification.body", "B1",
                "picture", new File(app.getCacheDir(), "missing.png").toURI().toString(), "from", "s",
                "collapse_key", "c", "message_type", "x", "google.sent_time", "1", "gcm.n.e", "0", "tag", "t").getExtras();
        // The wrapper takes the bundle extras; its data map is checked below.
        MenuHost msg = new MenuHost(extras);
        service.onMessageReceived(msg);
        Notification n = only();
        assertEquals("T1", n.extras.getCharSequence(Notification.EXTRA_TITLE).toString());
        assertEquals("B1", n.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
        // The missing file makes the picture load fail, yet the notification is still posted, only
        // without EXTRA_PICTURE.
        assertNull(n.extras.getParcelable(Notification.EXTRA_PICTURE));
        // number is the running count of messages shown, starting at 1 with this first message.
        assertEquals(1, n.number);
        // The data map keeps the app's own string entries only.
        assertEquals(2, msg.data.size());
        // Of the ten keys sent, only picture and tag are kept. The gcm.notification.*, gcm.n.e,
        // from, collapse_key, message_type and google.sent_time entries are all left out of data.
        assertTrue(msg.data.containsKey("picture") && msg.data.containsKey("tag"));

        // A second message replaces the first (one id) and counts up; data that is no image gives
        // no big picture.
        File text = new File(app.getCacheDir(), "note.txt");
        // This file reads without error but does not decode as an image, a different failure from
        // the missing file above.
        try (FileOutputStream out = new FileOutputStream(text)) {
            out.write("not an image".getBytes());
        }
        service.onMessageReceived(new MenuHost(message("gcm.n.e", "1", "gcm.n.title", "T2", "gcm.n.body", "B2",
                "picture", text.toURI().toString()).getExtras()));
        n = only();
        assertEquals("T2", n.extras.getCharSequence(Notification.EXTRA_TITLE).toString());
        // The same single notification now shows number 2, so the count carries across messages on
        // one service instance.
        assertEquals(2, n.number);
        assertNull(n.extras.getParcelable(Notification.EXTRA_PICTURE));
        // The tap intent is rebuilt for the new message and carries T2, not T1.
        assertEquals("T2", shadowOf(n.contentIntent).getSavedIntent().getStringExtra("notificationname"));

        // A data-only message has no notification part, so nothing new is shown.
        service.onMessageReceived(new MenuHost(message("picture", "", "from", "s").getExtras()));
        // Still one notification with number 2, so the message without title and body neither
        // posts nor raises the count.
        assertEquals(2, only().number);
    }
}
