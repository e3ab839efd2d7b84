package launcher;

import java.util.HashSet;
import java.util.Set;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

/**
 * Runs launches one after another on its own thread and keeps those not yet finished. counter
 * counts the launches finished by all queues.
 */
public final class LoadQueue {
    public static int counter;
    public final Executor executor = Executors.newSingleThreadExecutor();
    public final Set<LoadOptions> pending = new HashSet<>();

    public static synchronized void finish(LoadQueue queue, LoadOptions options) {
        queue.pending.remove(options);
        counter++;
    }
}
