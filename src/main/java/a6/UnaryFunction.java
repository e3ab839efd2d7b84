package a6;

/** Kotlin's Function1 under the name the code uses. */
public interface UnaryFunction extends kotlin.jvm.functions.Function1<Object, Object> {
}
