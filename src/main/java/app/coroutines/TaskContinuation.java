package app.coroutines;

/** A suspended caller waiting for a task: resumed with its result, or cancelled. */
public interface TaskContinuation<T> extends kotlin.coroutines.Continuation<T> {
    boolean cancel(Throwable cause);
}
