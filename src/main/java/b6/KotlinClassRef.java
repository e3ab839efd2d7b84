package b6;

/** Reference to a class for the session rules; Kotlin's ClassReference does the reflection. */
public final class KotlinClassRef implements g6.ClassRef {
    public final kotlin.jvm.internal.ClassReference reference;

    public KotlinClassRef(Class<?> type) {
        reference = new kotlin.jvm.internal.ClassReference(type);
    }
}
