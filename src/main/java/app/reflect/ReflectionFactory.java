package app.reflect;

/** Gives the KClassRef of a Java class. */
public final class ReflectionFactory {
    public static KClassRef kClass(Class cls) {
        return new KClassRef(cls);
    }
}
