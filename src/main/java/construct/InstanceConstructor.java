package construct;

import com.google.gson.internal.ObjectConstructor;

/**
 * Gson's ObjectConstructor under the name the EnumSet maker uses: createEnumSet() is construct().
 */
public interface InstanceConstructor extends ObjectConstructor<Object> {
    Object createEnumSet();

    @Override
    default Object construct() {
        return createEnumSet();
    }
}
