package tasks;

/**
 * Whom a Job tells when it has finished or was cancelled (the engine).
 */
public interface JobListener {
}
