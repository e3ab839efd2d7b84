package b6;

/** Kotlin's Lambda base under the name the code uses. */
public abstract class i_2 extends kotlin.jvm.internal.Lambda<Object> {
    public i_2(int arity) {
        super(arity);
    }
}
