package transport;

/**
 * How soon a reported event should go out; the scheduler has a config for each.
 */
public enum Priority {
    DEFAULT,
    VERY_LOW,
    HIGHEST
}
