/*
 * Wraps a reflective Type as a comparable key. The type is normalized once, and its raw class and
 * hash are cached. Equality is decided by TypeUtils.typesEqual on the normalized types.
 */
package app.typeinfo;

import app.reflect.TypeUtils;

import java.lang.reflect.Type;
import java.util.Objects;

public final class TypeToken {
    public final Type type;
    public final Class rawType;
    public final int hash;

    public TypeToken(Type paramType) {
        // A null type fails here with NullPointerException before anything is cached.
        this.type = TypeUtils.normalize(Objects.requireNonNull(paramType));
        this.rawType = TypeUtils.toRawClass(this.type);
        this.hash = this.type.hashCode();
    }

    @Override
    public final boolean equals(Object paramObject) {
        if ((paramObject instanceof TypeToken)) {
            return TypeUtils.typesEqual(this.type, ((TypeToken) paramObject).type);
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return this.hash;
    }

    @Override
    public final String toString() {
        return TypeUtils.typeToString(this.type);
    }
}
