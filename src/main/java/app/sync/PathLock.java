package app.sync;

import java.util.concurrent.locks.ReentrantLock;

/** Lets one thread at a time trim paths through {@link app.paths.PathOps}. */
public final class PathLock extends ReentrantLock {
}
