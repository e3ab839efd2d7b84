package b6;

/** Kotlin's Reflection holder under the name the code uses: a is its reflection factory. */
public final class ReflectionFactoryHolder {
    public static final kotlin.jvm.internal.ReflectionFactory a = new kotlin.jvm.internal.ReflectionFactory();
}
