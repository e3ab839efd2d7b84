package a6;

/** Kotlin's Function2 under the name the code uses, with invoke named e. */
public interface BinaryFunction extends kotlin.jvm.functions.Function2<Object, Object, Object> {
    Object e(Object a, Object b);

    @Override
    default Object invoke(Object a, Object b) {
        return e(a, b);
    }
}
