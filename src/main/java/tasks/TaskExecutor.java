package tasks;

/** WorkManager's task executor: runs work in the background and posts to the main thread. */
public interface TaskExecutor extends androidx.work.impl.utils.taskexecutor.TaskExecutor {
}
