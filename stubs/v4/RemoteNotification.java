// Stand-in for Firebase Messaging's RemoteMessage.Notification, under the name the code uses.
package v4;

import app.notification.NotificationPayload;

/** The notification part of a message: title and body, read from the "gcm.n." extras. */
public final class RemoteNotification {
    public final String title;
    public final String body;
    public final String imageUrl;

    public RemoteNotification(NotificationPayload payload) {
        title = payload.getValue("gcm.n.title");
        body = payload.getValue("gcm.n.body");
        imageUrl = payload.getValue("gcm.n.image");
    }
}
