package app.tasks;

import androidx.core.util.Pools;

/**
 * Thread-safe pool the decode jobs return to when they finish, so they can be reused.
 */
public final class JobPool extends Pools.SynchronizedPool {
    public JobPool(int maxSize) {
        super(maxSize);
    }
}
