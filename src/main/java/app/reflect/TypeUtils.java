package app.reflect;

import com.google.gson.internal.$Gson$Types;

import java.lang.reflect.Type;

/** Gson's type utilities under the names TypeToken uses. */
public final class TypeUtils {
    private TypeUtils() { }

    /** An equal type built from Gson's own serializable implementations. */
    public static Type normalize(Type type) {
        return $Gson$Types.canonicalize(type);
    }

    public static Class toRawClass(Type type) {
        return $Gson$Types.getRawType(type);
    }

    public static boolean typesEqual(Type a, Type b) {
        return $Gson$Types.equals(a, b);
    }

    public static String typeToString(Type type) {
        return $Gson$Types.typeToString(type);
    }
}
