package instances;

import com.google.gson.internal.ObjectConstructor;

/**
 * Gson's object constructor under the name its implementors use: createInstance makes the object
 * Gson then fills.
 */
public interface InstanceFactory extends ObjectConstructor<Object> {
    Object createInstance();

    @Override
    default Object construct() {
        return createInstance();
    }
}
