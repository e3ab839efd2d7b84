package l5;

import H3.FirebaseApp;
import y4.RemoteConfigProvider;

/** Start-up load run off the main thread: readies the remote config values before the fetch. */
public final class LoadTask implements Runnable {
    @Override
    public void run() {
        ((RemoteConfigProvider) FirebaseApp.getInstance().get(RemoteConfigProvider.class)).getClient().ensureInitialized();
    }
}
