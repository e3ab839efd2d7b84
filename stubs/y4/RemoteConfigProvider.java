// Stand-in for Firebase Remote Config's component (RemoteConfigComponent), under the name the code
// uses.
package y4;

/** Holds the single remote config client of the default app. */
public final class RemoteConfigProvider {
    public final RemoteConfigClient client = new RemoteConfigClient();

    public RemoteConfigClient getClient() {
        return client;
    }
}
