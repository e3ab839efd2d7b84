package holders;

/**
 * What the engine's job factory builds each Job from: the four executors, the job and resource
 * listeners and the pool of spare jobs.
 */
public final class EngineArgs {
    public Object diskExecutor;
    public Object sourceExecutor;
    public Object unlimitedExecutor;
    public Object animationExecutor;
    public Object jobListener;
    public Object resourceListener;
    public Object pool;
}
