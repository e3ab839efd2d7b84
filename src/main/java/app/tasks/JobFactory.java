package app.tasks;

/**
 * What new decode jobs share: the disk cache provider and the pool they return to.
 */
public final class JobFactory {
    public final Object cacheProvider;
    public final Object pool;

    public JobFactory(CacheProvider cacheProvider, JobPool pool) {
        this.cacheProvider = cacheProvider;
        this.pool = pool;
    }
}
