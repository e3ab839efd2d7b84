/*
 * Wraps a Java class and keeps a static table, filled once when the class loads, giving the Kotlin
 * name for eight primitive names and five java.lang class names.
 */
package app.reflect;

import java.util.HashMap;

/** A class seen with its Kotlin name; kotlinNames maps Java names to the Kotlin ones. */
public final class KClassRef {
    public static final HashMap<String, String> kotlinNames = new HashMap<>();

    static {
        // Primitive and boxed names share one Kotlin name; for example, both int and
        // java.lang.Integer give kotlin.Int. Unlisted names such as java.lang.Short get no entry.
        String[][] pairs = {{"boolean", "kotlin.Boolean"}, {"char", "kotlin.Char"}, {"byte", "kotlin.Byte"},
                {"short", "kotlin.Short"}, {"int", "kotlin.Int"}, {"float", "kotlin.Float"},
                {"long", "kotlin.Long"}, {"double", "kotlin.Double"}, {"java.lang.Object", "kotlin.Any"},
                {"java.lang.String", "kotlin.String"}, {"java.lang.Integer", "kotlin.Int"},
                {"java.lang.Boolean", "kotlin.Boolean"}, {"java.lang.Long", "kotlin.Long"}};
        for (String[] pair : pairs) kotlinNames.put(pair[0], pair[1]);
    }

    public final Class jClass;

    public KClassRef(Class jClass) {
        this.jClass = jClass;
    }
}
