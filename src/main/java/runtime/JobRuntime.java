package runtime;

/** Runtime that sends the app's queued jobs; its name labels the dispatcher's log. */
public final class JobRuntime {
}
