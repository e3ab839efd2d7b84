package deferred;

/**
 * Hands out an instance that may only become available later; get() gives what is there now.
 */
public interface DeferredProvider {
    Object get();
}
