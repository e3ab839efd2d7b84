package executor;

import java.util.concurrent.Executor;

/**
 * An engine executor (disk cache, source, unlimited source or animation work) as the job factory
 * holds it.
 */
public interface TaskExecutor extends Executor {
}
