package app.tasks;

/**
 * A pooled decode job: reads through the disk cache its provider gives and goes back to its pool
 * once released.
 */
public final class Job {
    public final CacheProvider cacheProvider;
    public final JobPool pool;

    public Job(CacheProvider cacheProvider, JobPool pool) {
        this.cacheProvider = cacheProvider;
        this.pool = pool;
    }
}
