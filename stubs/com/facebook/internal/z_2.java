// Stand-in for the Firebase Remote Config task body (setConfigSettingsAsync) run on the client's
// executor.
package com.facebook.internal;

import java.util.concurrent.Callable;

import y4.RemoteConfigClient;
import y4.RemoteConfigSettings;

/** kind 4 applies settings to a remote config client off the main thread. */
public final class z_2 implements Callable<Void> {
    public final int kind;
    public final Object target;
    public final Object value;

    public z_2(int kind, Object target, Object value) {
        this.kind = kind;
        this.target = target;
        this.value = value;
    }

    @Override
    public Void call() {
        if (kind == 4) {
            ((RemoteConfigClient) target).setConfigSettings((RemoteConfigSettings) value);
            return null;
        }
        throw new IllegalStateException("Unknown task kind " + kind);
    }
}
