package b6;

/** Reference to a class for the session rules; Kotlin's ClassReference does the reflection. */
public final class k implements g6.c_2 {
    public final kotlin.jvm.internal.ClassReference reference;

    public k(Class<?> type) {
        reference = new kotlin.jvm.internal.ClassReference(type);
    }
}
