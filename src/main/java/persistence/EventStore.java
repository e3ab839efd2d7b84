package persistence;

/** Where pending reports wait until the scheduler sends them; the scheduler is built on one. */
public interface EventStore {
}
