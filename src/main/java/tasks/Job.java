package tasks;

import executor.TaskExecutor;

/**
 * One image load of the engine, made with the executors it may run on (disk cache, source,
 * unlimited source, animation), whom it tells about its end and the pool it returns to.
 */
public final class Job {
    public final TaskExecutor diskExecutor;
    public final TaskExecutor sourceExecutor;
    public final TaskExecutor unlimitedExecutor;
    public final TaskExecutor animationExecutor;
    public final JobListener listener;
    public final ScaleHandler resourceListener;
    public final JobPool pool;

    public Job(TaskExecutor diskExecutor, TaskExecutor sourceExecutor, TaskExecutor unlimitedExecutor,
               TaskExecutor animationExecutor, JobListener listener, ScaleHandler resourceListener, JobPool pool) {
        this.diskExecutor = diskExecutor;
        this.sourceExecutor = sourceExecutor;
        this.unlimitedExecutor = unlimitedExecutor;
        this.animationExecutor = animationExecutor;
        this.listener = listener;
        this.resourceListener = resourceListener;
        this.pool = pool;
    }
}
