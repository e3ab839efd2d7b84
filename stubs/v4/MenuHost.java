// Stand-in for Firebase Messaging's RemoteMessage, under the name the code uses.
package v4;

import android.os.Bundle;

import u.SimpleArrayMap;

/**
 * One received message: the extras it came with, its notification part (when the sender gave
 * one) and the data map, which the receiver builds from the extras on first use.
 */
public final class MenuHost {
    public final Bundle originalData;
    public RemoteNotification notification;
    public SimpleArrayMap data;

    public MenuHost(Bundle extras) {
        this.originalData = extras;
    }
}
