package jobs.core;

/** Hands jobs on to be sent. */
public interface Dispatcher {
}
