package concurrency;

/** Starts tasks in a scope. */
public final class Launcher {
    private Launcher() { }

    public static void launch(TouchEvent scope, Runnable task) {
        scope.executor.execute(task);
    }
}
