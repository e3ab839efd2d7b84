package wiring;

import di.Provider;

/**
 * Supplies a dependency built on first request from its factory and kept for later requests.
 */
public final class DependencyProvider implements Provider {
    public final Provider factory;
    private volatile Object instance;

    public DependencyProvider(Provider factory) {
        this.factory = factory;
    }

    @Override
    public Object get() {
        Object value = instance;
        if (value == null) {
            synchronized (this) {
                value = instance;
                if (value == null) {
                    value = factory.get();
                    instance = value;
                }
            }
        }
        return value;
    }
}
