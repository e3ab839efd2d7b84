package refs;

import java.lang.ref.ReferenceQueue;
import java.util.HashMap;

import app.tasks.TaskRunner;
import app.tasks.TrackedReference;

/**
 * Tracks resources in use through weak references. A daemon thread (TaskRunner kind 0) waits on
 * the queue and drops the entry of each resource that has been collected.
 */
public final class ReferenceCleaner {
    public final ReferenceQueue<Object> queue = new ReferenceQueue<>();
    public final HashMap<Object, TrackedReference> active = new HashMap<>();

    public ReferenceCleaner() {
        Thread thread = new Thread(new TaskRunner(this, 0), "reference-cleaner");
        thread.setDaemon(true);
        thread.start();
    }

    /** Drops the entry only while it still holds this reference, not a newer one for the key. */
    public synchronized void release(TrackedReference reference) {
        if (active.get(reference.key) == reference) {
            active.remove(reference.key);
        }
    }
}
