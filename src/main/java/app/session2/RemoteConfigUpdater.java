package app.session2;

import kotlin.Unit;

/** Brings the session settings up to date, one update at a time. */
public final class RemoteConfigUpdater {
    public final ConfigSettings settings = new ConfigSettings();
    public final s6.Mutex mutex = new s6.AtomicMutex();

    public Object updateConfig(StateContinuation continuation) {
        if (!mutex.tryLock(this)) return Unit.INSTANCE;
        try {
            return settings.updateSettings(null);
        } finally {
            mutex.unlock(this);
        }
    }
}
