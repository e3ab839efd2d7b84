package inject;

/**
 * Hands out an instance when asked (a dependency-injection provider).
 */
public interface InstanceProvider {
    Object get();
}
