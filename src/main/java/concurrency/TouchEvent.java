package concurrency;

import java.util.concurrent.Executor;

/** The scope tasks are launched in: the executor that runs them. */
public class TouchEvent {
    public final Executor executor;

    public TouchEvent(Executor executor) {
        this.executor = executor;
    }
}
