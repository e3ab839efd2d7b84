/*
 * Builds readable constructor descriptions and holds one shared RecordAccess used to detect record
 * classes.
 */
package reflection;

import java.lang.reflect.Constructor;

import records.RecordAccess;

/**
 * Reflection helpers for Gson's object constructors.
 */
public final class ReflectionUtils {
    public static final RecordAccess recordAccess = new RecordAccess();

    /** For example "com.example.Item#Item(int, java.lang.String)". */
    public static String constructorToString(Constructor constructor) {
        // The simple name serves as the constructor's name, so a nested class gives, for example,
        // Outer$Inner#Inner(...).
        StringBuilder sb = new StringBuilder(constructor.getDeclaringClass().getName()).append('#')
                .append(constructor.getDeclaringClass().getSimpleName()).append('(');
        Class[] types = constructor.getParameterTypes();
        for (int i = 0; i < types.length; i++) {
            // The separator goes before every type except the first, and zero parameters give
            // "()".
            sb.append(i > 0 ? ", " : "").append(types[i].getName());
        }
        return sb.append(')').toString();
    }
}
