package tasks;

import java.util.ArrayDeque;

/**
 * Finished jobs kept for reuse, so loading many images makes few new Job objects.
 */
public final class JobPool {
    public final ArrayDeque<Job> free = new ArrayDeque<>();
}
