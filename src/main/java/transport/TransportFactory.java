package transport;

/**
 * What the session reporter gets from its deferred provider: the maker of transports
 * (dispatch.MenuHost).
 */
public interface TransportFactory {
}
