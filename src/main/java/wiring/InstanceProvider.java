package wiring;

import di.Provider;

/**
 * Supplies one fixed instance: the value it was made with.
 */
public final class InstanceProvider implements Provider {
    public final Object instance;

    public InstanceProvider(Object instance) {
        this.instance = instance;
    }

    @Override
    public Object get() {
        return instance;
    }
}
