package tasks;

/**
 * Whom a Job tells when its resource is let go by its last user (the engine's cache).
 */
public interface ScaleHandler {
}
