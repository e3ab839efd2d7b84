package di;

/**
 * Supplies an instance when asked (dependency injection's provider).
 */
public interface Provider {
    Object get();
}
